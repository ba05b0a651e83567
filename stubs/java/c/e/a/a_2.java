// Stand-in for a bottom-sheet library's sheet; a framework Dialog filling the width at the bottom of the screen.
package c.e.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class a_2 extends Dialog {
    private final h onBackPress;
    private final View content;

    a_2(final b_2 b) {
        super(b.context);
        onBackPress = b.onBackPress;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = LayoutInflater.from(b.context).inflate(b.holder.layoutRes, null);
        setContentView(content);
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.cancelable);
        Window w = getWindow();
        w.setBackgroundDrawable(new ColorDrawable(b.backgroundRes == 0 ? 0 : b.context.getResources().getColor(b.backgroundRes)));
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (b.onDismiss != null) {
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    b.onDismiss.a(a_2.this);
                }
            });
        }
        if (b.onCancel != null) {
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    b.onCancel.a(a_2.this);
                }
            });
        }
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    /** Finds a view in the sheet. */
    public View a(int id) {
        return content.findViewById(id);
    }

    public void a() {
        dismiss();
    }

    /** Shows the sheet. */
    public void e() {
        show();
    }

    @Override
    public void onBackPressed() {
        if (onBackPress != null) {
            onBackPress.a(this);
        }
        super.onBackPressed();
    }
}
