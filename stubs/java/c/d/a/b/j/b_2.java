// Stand-in for the image loader's failure reason; wraps Universal Image Loader's FailReason.
package c.d.a.b.j;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 {
    public final FailReason reason;

    public b_2(FailReason reason) {
        this.reason = reason;
    }
}
