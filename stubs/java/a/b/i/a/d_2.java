// Stand-in for the Android support library's AlertDialog (called members only); hands on to the framework's android.app.AlertDialog.
package a.b.i.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class d_2 {

    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a_2 a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog c() {
            return builder.show();
        }
    }
}
