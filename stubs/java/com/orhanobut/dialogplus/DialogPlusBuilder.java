// Stand-in for DialogPlus' DialogPlusBuilder.
package com.orhanobut.dialogplus;

import android.content.Context;

public class DialogPlusBuilder {
    final Context context;
    ViewHolder holder;
    boolean cancelable = true;
    int backgroundRes;
    OnDismissListener onDismiss;
    OnCancelListener onCancel;
    OnBackPressListener onBackPress;

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setContentHolder(ViewHolder holder) {
        this.holder = holder;
        return this;
    }

    public DialogPlusBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Background colour resource of the sheet. */
    public DialogPlusBuilder setContentBackgroundResource(int colourRes) {
        this.backgroundRes = colourRes;
        return this;
    }

    public DialogPlusBuilder setOnDismissListener(OnDismissListener listener) {
        onDismiss = listener;
        return this;
    }

    public DialogPlusBuilder setOnCancelListener(OnCancelListener listener) {
        onCancel = listener;
        return this;
    }

    public DialogPlusBuilder setOnBackPressListener(OnBackPressListener listener) {
        onBackPress = listener;
        return this;
    }

    /**
     * The library falls back to a list holder when none is set; here setContentHolder must come
     * first, or the DialogPlus constructor throws a NullPointerException.
     */
    public DialogPlus create() {
        return new DialogPlus(this);
    }
}
