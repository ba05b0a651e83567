// Stand-in for the Android support library's RecyclerView (called members only); hands on to the framework's FrameLayout, ScrollView/HorizontalScrollView and LinearLayout.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {

    public static class LayoutManager {
        int orientation = LinearLayout.VERTICAL;
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    private LayoutManager layoutManager;
    private Adapter adapter;
    /** The rows' parent, inside the scroll view. */
    private LinearLayout rows;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        buildRows();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        buildRows();
    }

    @SuppressWarnings("unchecked")
    private void buildRows() {
        removeAllViews();
        // With no layout manager the rows still show, stacked vertically, whereas the support
        // library lays out nothing then.
        boolean horizontal = layoutManager != null && layoutManager.orientation == LinearLayout.HORIZONTAL;
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(rows, horizontal
                ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adapter == null) {
            return;
        }
        // Every item is created and bound at once, with view type 0; the support library binds
        // only the visible items and recycles their views.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
    }
}
