// Stand-in for the image loader's failure reason, made from Universal Image Loader's FailReason.
package c.d.a.b.j;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 {

    public b_2(FailReason reason) {
    }
}
