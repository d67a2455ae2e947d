package customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A RadioButton in the MovistarRegular font, loaded from assets/fonts/MovistarRegular.ttf.
 */
public class RadioButtonMovistarRegular extends AppCompatRadioButton {

    /** Used by code that builds the radio buttons itself. */
    public RadioButtonMovistarRegular(Context context) {
        this(context, null);
    }

    public RadioButtonMovistarRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MovistarRegular.ttf"));
    }
}
