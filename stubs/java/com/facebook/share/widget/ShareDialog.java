// Stand-in for the Facebook SDK's ShareDialog: hands link content to the platform's share sheet.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    private ShareDialog() {
    }

    public static boolean canShow(Class<?> content) {
        return ShareLinkContent.class.isAssignableFrom(content);
    }

    /**
     * Puts the quote and link as plain text into the system chooser, instead of opening Facebook's
     * share dialog as the SDK does.
     */
    public static void show(Activity activity, ShareLinkContent content) {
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
