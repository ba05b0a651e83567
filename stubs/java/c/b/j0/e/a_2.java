// Stand-in for the share dialog: hands link content to the platform's share sheet.
package c.b.j0.e;

import android.app.Activity;
import android.content.Intent;

import c.b.j0.d.f_2;

public final class a_2 {

    private a_2() {
    }

    public static boolean c(Class<?> content) {
        return f_2.class.isAssignableFrom(content);
    }

    public static void a(Activity activity, f_2 content) {
        StringBuilder text = new StringBuilder();
        if (content.quote != null) {
            text.append(content.quote);
        }
        if (content.link != null) {
            text.append(text.length() > 0 ? "\n" : "").append(content.link);
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
