// Stand-in for the Android support library's ActionBarDrawerToggle (called members only); hands on to the framework's android.widget.Toolbar navigation button.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes, closeRes;
    private final DrawerArrowDrawable icon;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        this.icon = new DrawerArrowDrawable(activity);
    }

    /** Gives the toolbar the drawer button. */
    public void syncState() {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(drawer.isDrawerOpen(Gravity.LEFT) ? closeRes : openRes);
        // The support library hooks this click in its constructor; in this stub it exists only
        // once syncState runs, and the left drawer is used instead of the start one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
    }

    public DrawerArrowDrawable getDrawerArrowDrawable() {
        return icon;
    }

    @Override
    public void onDrawerOpened(View view) {
        toolbar.setNavigationContentDescription(closeRes);
    }

    @Override
    public void onDrawerClosed(View view) {
        toolbar.setNavigationContentDescription(openRes);
    }
}
