// Stand-in for the Android support library's DrawerArrowDrawable (called members only); hands on to the framework's GradientDrawable: the drawer button's icon, a small square in one colour.
package android.support.v7.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class DrawerArrowDrawable extends GradientDrawable {

    public DrawerArrowDrawable(Context context) {
        setSize(48, 48);
        setColor(0xff000000);
    }
}
