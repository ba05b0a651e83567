// Stand-in for DialogPlus' OnDismissListener, called when the sheet is dismissed (any way).
package com.orhanobut.dialogplus;

public interface OnDismissListener {
    void onDismiss(DialogPlus dialog);
}
