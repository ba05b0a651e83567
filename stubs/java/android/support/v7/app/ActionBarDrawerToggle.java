// Stand-in for the Android support library's ActionBarDrawerToggle (called members only); hands on to the framework's android.widget.Toolbar navigation button.
package android.support.v7.app;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Toolbar;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** The drawer button's icon: a small square in one colour. */
    public static class Icon extends GradientDrawable {
        Icon() {
            setSize(48, 48);
            setColor(0xff000000);
        }

        public void a(int colour) {
            setColor(colour);
        }
    }

    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes, closeRes;
    private final Icon icon = new Icon();

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
    }

    /** Gives the toolbar the drawer button. */
    public void c() {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(drawer.isOpen() ? closeRes : openRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isOpen()) {
                    drawer.a(3);
                } else {
                    drawer.open();
                }
            }
        });
    }

    public Icon a() {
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
