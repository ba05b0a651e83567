// Stand-in for Material Dialogs' MaterialDialog and MaterialDialog.Builder (custom-view dialogs); a framework Dialog
// showing an inflated layout.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class MaterialDialog extends Dialog {
    private final View view;

    MaterialDialog(Context context, int layoutRes, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);
        setCancelable(cancelable);
    }

    public View getCustomView() {
        return view;
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The stand-in never wraps the view in a scroll view; the app passes false. */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(context, layoutRes, cancelable);
        }
    }
}
