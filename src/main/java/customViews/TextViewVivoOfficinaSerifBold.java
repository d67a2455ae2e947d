/*
 * On each inflation from XML, the constructor reads a bold serif font file from the app's assets
 * and sets it as the text's typeface.
 */
package customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the VivoOfficinaSerifBold font, loaded from assets/fonts/VivoOfficinaSerifBold.ttf.
 */
public class TextViewVivoOfficinaSerifBold extends AppCompatTextView {

    public TextViewVivoOfficinaSerifBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/VivoOfficinaSerifBold.ttf"));
    }
}
