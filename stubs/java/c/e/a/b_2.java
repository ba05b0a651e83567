// Stand-in for a bottom-sheet library's builder.
package c.e.a;

import android.content.Context;

public class b_2 {
    final Context context;
    u holder;
    boolean cancelable = true;
    int backgroundRes;
    // k: dismissed (any way); i: cancelled (back press, tap outside, cancel()); h: back key pressed.
    k onDismiss;
    i onCancel;
    h onBackPress;

    b_2(Context context) {
        this.context = context;
    }

    public b_2 a(u holder) {
        this.holder = holder;
        return this;
    }

    public b_2 a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Background colour resource of the sheet. */
    public b_2 a(int colourRes) {
        this.backgroundRes = colourRes;
        return this;
    }

    public b_2 a(k listener) {
        onDismiss = listener;
        return this;
    }

    public b_2 a(i listener) {
        onCancel = listener;
        return this;
    }

    public b_2 a(h listener) {
        onBackPress = listener;
        return this;
    }

    public a_2 a() {
        return new a_2(this);
    }
}
