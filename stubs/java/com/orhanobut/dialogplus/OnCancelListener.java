// Stand-in for DialogPlus' OnCancelListener, called when the sheet is cancelled (back press, tap outside, or cancel()).
package com.orhanobut.dialogplus;

public interface OnCancelListener {
    void onCancel(DialogPlus dialog);
}
