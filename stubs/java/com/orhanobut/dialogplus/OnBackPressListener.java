// Stand-in for DialogPlus' OnBackPressListener, called when the back key is pressed on the sheet.
package com.orhanobut.dialogplus;

public interface OnBackPressListener {
    void onBackPressed(DialogPlus dialogPlus);
}
