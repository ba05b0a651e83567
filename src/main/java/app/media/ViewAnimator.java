/*
 * Animates a view's height to collapse it to GONE or to expand it from zero to a target height.
 * Each animation frame sets the layout height and requests a new layout. The duration scales with
 * the distance in dp: collapse uses speedRatio milliseconds per dp, expand uses three.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewAnimator {

    public static void collapse(final View view, int speedRatio) {
        final int initialHeight = view.getMeasuredHeight();

        Animation anim = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden rather than set to height 0. Its layout
                // height stays at the last intermediate value, which is why expand resets it to 0
                // first.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // speedRatio ms/dp
        anim.setDuration((int) (initialHeight * speedRatio / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(anim);
    }

    public static void expand(final View view, final int targetHeight) {
        // Starting from height 0 before the view becomes visible avoids a frame drawn at its old
        // height.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame uses targetHeight itself, because truncating the product could
                // leave the view a pixel short.
                view.getLayoutParams().height = interpolatedTime == 1 ? targetHeight : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 3ms/dp
        a.setDuration((int) (targetHeight * 3 / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    public static void collapse(final View view) {
        collapse(view, 3);
    }

}
