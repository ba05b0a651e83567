/*
 * A GridView that reports the full height of all its rows instead of scrolling inside a limited
 * height, which lets it sit inside a scrolling parent.
 */
package pitb.gov.labore.ralbevia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrappedGridView extends GridView {
    public WrappedGridView(Context context) {
        super(context);
    }

    public WrappedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrappedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measure with a practically unbounded height so every row is laid out.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the remaining 30
        // bits. MAX_VALUE >> 2 (536870911) fits, and AT_MOST lets the grid take as much height as
        // its content needs up to that size.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST );
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
