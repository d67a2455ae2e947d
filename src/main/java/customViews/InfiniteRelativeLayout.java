package customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that can grow past its parent's bounds. The wave rings are animated by setting
 * their layout params' width and height to up to 1.5 screen widths; a plain RelativeLayout would
 * be clipped to what its parent offers. A fixed size in the layout params is taken as it is (a
 * parent RelativeLayout would cap it at its own size), and only wrap_content and match_parent are
 * measured against the parent.
 */
public class InfiniteRelativeLayout extends RelativeLayout {

    public InfiniteRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp.width >= 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        }
        if (lp.height >= 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
