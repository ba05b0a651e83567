// Stand-in for the Android support library's NavigationView (called members only); hands on to the framework's LinearLayout, PopupMenu menu and MenuInflater.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import pitb.gov.labore.ralbevia.R;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Only visible top-level items become plain text rows here; the library also lays out
        // icons, group headers and submenu items.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener's return value is ignored here, whereas in the library a
                        // true result marks the clicked item checked.
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the item with this id checked (the others unchecked), and its row activated. */
    public void setCheckedItem(int id) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() != id) {
                menu.getItem(i).setChecked(false);
            }
        }
        MenuItem checked = menu.findItem(id);
        if (checked != null) {
            checked.setCheckable(true).setChecked(true);
        }
        for (int i = 0; i < menu.size(); i++) {
            View row = findViewById(menu.getItem(i).getItemId());
            if (row != null) {
                row.setActivated(menu.getItem(i).isChecked());
            }
        }
    }
}
