// Stand-in for EasyPermissions' AppSettingsDialog: its positive button opens this app's settings screen for a result.
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private final Builder b;

    AppSettingsDialog(Builder b) {
        this.b = b;
    }

    /** Shows the dialog. */
    public void show() {
        new AlertDialog.Builder(b.fragment.getActivity())
                .setTitle(b.title)
                .setMessage(b.rationale)
                .setCancelable(false)
                .setPositiveButton(b.positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", b.fragment.getActivity().getPackageName(), null));
                        b.fragment.startActivityForResult(settings, b.requestCode);
                    }
                })
                .setNegativeButton(b.negative, b.onNegative)
                .show();
    }

    public static class Builder {
        final Fragment fragment;
        final String rationale;
        String title;
        String positive;
        String negative;
        DialogInterface.OnClickListener onNegative;
        int requestCode;

        public Builder(Fragment fragment, String rationale) {
            this.fragment = fragment;
            this.rationale = rationale;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String positiveText) {
            positive = positiveText;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            negative = negativeText;
            onNegative = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
