/*
 * Tracks one gesture at a time through onTouch. An accepted ACTION_DOWN records the raw start X
 * and obtains a VelocityTracker, whose presence marks a gesture in progress for the other cases.
 * MOVE events set the swiping flag once the finger passes the touch slop, then move and fade the
 * view. UP chooses between sliding out and springing back, and CANCEL always springs back. UP and
 * CANCEL both finish through reset, which recycles the tracker and clears the flag.
 */
package customViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user swipe a view sideways to dismiss it. The view follows the finger and fades; when
 * released past half its width, or flung fast enough, it slides out and the callbacks' onDismiss
 * is called, otherwise it slides back.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    /** Decides whether the view may be swiped away and is told when it was. */
    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }

    private final View mView;
    private final Object mToken;
    private final DismissCallbacks mCallbacks;
    /**
     * Pixels the finger must travel sideways before a move counts as a swipe, scaled for the
     * screen density.
     */
    private final int mSlop;
    /**
     * Pixels per second: the platform minimum fling speed times 16, so a minimum of 50 px/s
     * becomes 800 px/s and only sharp flicks count as flings.
     */
    private final int mMinFlingVelocity;
    /**
     * Milliseconds used for both the slide-out and the slide-back animations.
     */
    private final long mAnimationTime;

    /**
     * Raw screen X, not view-relative X, so translating the view while dragging does not shift the
     * reference point.
     */
    private float mDownX;
    private boolean mSwiping;
    /**
     * Null between gestures and after a refused ACTION_DOWN, so the other cases test it to ignore
     * gestures they never started.
     */
    private VelocityTracker mVelocityTracker;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        mView = view;
        mToken = token;
        mCallbacks = callbacks;
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        mSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mAnimationTime = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A view that may not be dismissed lets the touch pass on.
                if (!mCallbacks.canDismiss(mToken)) {
                    return false;
                }
                mDownX = event.getRawX();
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(event);
                // Returning false hands the down event on to the view's own handling, so a plain
                // tap can still act as a click.
                return false;

            case MotionEvent.ACTION_MOVE: {
                if (mVelocityTracker == null) {
                    return false;
                }
                mVelocityTracker.addMovement(event);
                // Example: down at 300 and a move to 340 give deltaX 40; with a slop of 24 that
                // starts the swipe.
                float deltaX = event.getRawX() - mDownX;
                if (Math.abs(deltaX) > mSlop) {
                    mSwiping = true;
                }
                if (mSwiping) {
                    mView.setTranslationX(deltaX);
                    // Alpha falls linearly with distance: on a 400 px wide view, a 100 px drag
                    // gives 0.75, and max keeps it at 0 beyond a full width.
                    mView.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / mView.getWidth()));
                    // Moves are consumed only while swiping, so the view's own click handling does
                    // not see the drag.
                    return true;
                }
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (mVelocityTracker == null) {
                    return false;
                }
                float deltaX = event.getRawX() - mDownX;
                mVelocityTracker.addMovement(event);
                // Units of 1000 give pixels per second, the same unit as mMinFlingVelocity.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                boolean dismissRight = deltaX > 0;
                // Past half the width dismisses at any speed: 201 px on a 400 px view dismisses,
                // and 200 px does not.
                boolean dismiss = Math.abs(deltaX) > mView.getWidth() / 2f;
                // A fast fling in the direction of the swipe dismisses even a short swipe.
                if (!dismiss && mSwiping && Math.abs(velocityX) >= mMinFlingVelocity
                        && (velocityX > 0) == dismissRight) {
                    // The velocity sign must match the drag side, so a drag to the right that ends
                    // with a flick back to the left is not dismissed.
                    dismiss = true;
                }
                if (dismiss) {
                    // Slides a full width towards the swipe side; onDismiss runs only when the
                    // animation ends, so the view is already off-screen and transparent by then.
                    mView.animate()
                            .translationX(dismissRight ? mView.getWidth() : -mView.getWidth())
                            .alpha(0f)
                            .setDuration(mAnimationTime)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mCallbacks.onDismiss(mView, mToken);
                                }
                            });
                } else if (mSwiping) {
                    // The view's animator is reused, so clearing the listener stops a listener set
                    // by an earlier slide-out from firing onDismiss at the end of this
                    // spring-back.
                    mView.animate().translationX(0f).alpha(1f).setDuration(mAnimationTime).setListener(null);
                }
                // A tap without movement returns false here, leaving it to the view as a click.
                boolean consumed = mSwiping || dismiss;
                reset();
                return consumed;
            }

            case MotionEvent.ACTION_CANCEL:
                if (mVelocityTracker == null) {
                    return false;
                }
                // A cancelled gesture never dismisses, even if it had passed half the width.
                mView.animate().translationX(0f).alpha(1f).setDuration(mAnimationTime).setListener(null);
                reset();
                return false;
        }
        return false;
    }

    private void reset() {
        // Every caller checks the tracker for null first; nulling it here makes later MOVE and UP
        // events inert until the next accepted ACTION_DOWN.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        mSwiping = false;
    }
}
