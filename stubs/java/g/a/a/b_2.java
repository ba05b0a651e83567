// Stand-in for a runtime-permissions library's settings dialog: its positive button opens this app's settings screen for a result.
package g.a.a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import a.b.h.a.f_2;

public class b_2 {
    private final b_3 b;

    b_2(b_3 b) {
        this.b = b;
    }

    /** Shows the dialog. */
    public void a() {
        new AlertDialog.Builder(b.fragment.getActivity())
                .setTitle(b.title)
                .setMessage(b.rationale)
                .setCancelable(false)
                .setPositiveButton(b.positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", b.fragment.getActivity().getPackageName(), null));
                        b.fragment.a(settings, b.requestCode);
                    }
                })
                .setNegativeButton(b.negative, b.onNegative)
                .show();
    }

    public static class b_3 {
        final f_2 fragment;
        final String rationale;
        String title;
        String positive;
        String negative;
        DialogInterface.OnClickListener onNegative;
        int requestCode;

        public b_3(f_2 fragment, String rationale) {
            this.fragment = fragment;
            this.rationale = rationale;
        }

        public b_3 b(String title) {
            this.title = title;
            return this;
        }

        public b_3 a(String positiveText) {
            positive = positiveText;
            return this;
        }

        public b_3 a(String negativeText, DialogInterface.OnClickListener listener) {
            negative = negativeText;
            onNegative = listener;
            return this;
        }

        public b_3 a(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
