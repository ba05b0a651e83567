// Stand-in for the Facebook SDK's ShareLinkContent (quote and link), with its Builder.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {

    public final String quote;
    public final Uri link;

    ShareLinkContent(Builder b) {
        quote = b.quote;
        link = b.link;
    }

    public static final class Builder {

        String quote;
        Uri link;

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setContentUrl(Uri link) {
            this.link = link;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
