// Stand-in for a custom-view dialog library's dialog and builder; a framework Dialog showing an inflated layout.
package c.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class d_2 extends Dialog {
    private final View view;

    d_2(Context context, int layoutRes, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);
        setCancelable(cancelable);
    }

    /** The custom view. */
    public View f() {
        return view;
    }

    public static class d_3 {
        private final Context context;
        private int layoutRes;
        private boolean cancelable = true;

        public d_3(Context context) {
            this.context = context;
        }

        public d_3 a(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public d_3 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public d_2 a() {
            return new d_2(context, layoutRes, cancelable);
        }
    }
}
