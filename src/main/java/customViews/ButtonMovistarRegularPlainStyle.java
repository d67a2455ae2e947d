/*
 * A button built from a layout whose constructor sets its typeface from a font file in the app's
 * assets, loaded anew for each instance.
 */
package customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A Button in the MovistarRegular font, loaded from assets/fonts/MovistarRegular.ttf.
 */
public class ButtonMovistarRegularPlainStyle extends AppCompatButton {

    public ButtonMovistarRegularPlainStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MovistarRegular.ttf"));
    }
}
