// Stand-in for DialogPlus' DialogPlus (a sheet showing a view holder's layout); a framework Dialog filling the width
// at the bottom of the screen. The app calls findViewById, show and dismiss, which it inherits from Dialog.
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogPlus extends Dialog {
    private final OnBackPressListener onBackPress;

    DialogPlus(final DialogPlusBuilder b) {
        super(b.context);
        onBackPress = b.onBackPress;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = LayoutInflater.from(b.context).inflate(b.holder.layoutRes, null);
        setContentView(content);
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.cancelable);
        Window w = getWindow();
        // The resource is read as a colour, so only colour resources work; the library sets it as
        // the content's background resource, which may also be a drawable.
        w.setBackgroundDrawable(new ColorDrawable(b.backgroundRes == 0 ? 0 : b.context.getResources().getColor(b.backgroundRes)));
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (b.onDismiss != null) {
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    b.onDismiss.onDismiss(DialogPlus.this);
                }
            });
        }
        if (b.onCancel != null) {
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    b.onCancel.onCancel(DialogPlus.this);
                }
            });
        }
    }

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    @Override
    public void onBackPressed() {
        if (onBackPress != null) {
            onBackPress.onBackPressed(this);
        }
        super.onBackPressed();
    }
}
