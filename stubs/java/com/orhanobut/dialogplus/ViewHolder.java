// Stand-in for DialogPlus' ViewHolder: the layout the sheet shows.
package com.orhanobut.dialogplus;

public class ViewHolder {
    final int layoutRes;

    public ViewHolder(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
