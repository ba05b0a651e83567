// Stand-in for shared link content (quote and link), with its builder b_2.
package c.b.j0.d;

import android.net.Uri;

public final class f_2 {

    public final String quote;
    public final Uri link;

    f_2(b_2 b) {
        quote = b.quote;
        link = b.link;
    }

    public static final class b_2 {

        String quote;
        Uri link;

        public b_2 d(String quote) {
            this.quote = quote;
            return this;
        }

        public b_2 a(Uri link) {
            this.link = link;
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}
