package customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF drawable in a loop. The view takes the GIF's own size times the scale the
 * caller passes, so callers pick the scale from the screen density.
 */
public class GifImageView extends View {

    private Movie movie;
    private float scale = 1f;
    private long movieStart;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie only draws on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Shows the GIF in resource resId (a .gif under res/drawable) at the given scale and restarts
     * its animation.
     */
    public void setGifImageResourceAndScale(int resId, float scale) {
        this.scale = scale;
        InputStream is = getResources().openRawResource(resId);
        try {
            movie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
                // The movie has already been decoded.
            }
        }
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a GIF is set the view measures like a plain View.
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension((int) (movie.width() * scale), (int) (movie.height() * scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // A single-frame GIF has duration 0 and stays on its first frame.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        // Draws the next frame on the next pass.
        invalidate();
    }
}
