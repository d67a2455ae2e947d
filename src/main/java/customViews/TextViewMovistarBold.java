/*
 * Whenever the view is inflated from XML, through its only constructor, a bold font file is loaded
 * from the app's assets and set as its typeface.
 */
package customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the MovistarBold font, loaded from assets/fonts/MovistarBold.ttf.
 */
public class TextViewMovistarBold extends AppCompatTextView {

    public TextViewMovistarBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MovistarBold.ttf"));
    }
}
