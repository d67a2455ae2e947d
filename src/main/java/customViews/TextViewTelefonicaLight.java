/*
 * A light-weight font file is read from the app's assets and set as the typeface in the XML
 * constructor, once for every instance built.
 */
package customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the TelefonicaLight font, loaded from assets/fonts/TelefonicaLight.ttf.
 */
public class TextViewTelefonicaLight extends AppCompatTextView {

    public TextViewTelefonicaLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/TelefonicaLight.ttf"));
    }
}
