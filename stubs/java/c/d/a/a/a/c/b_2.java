// Stand-in for the image loader's disk cache in one folder; Universal Image Loader's UnlimitedDiskCache.
package c.d.a.a.a.c;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

public class b_2 extends UnlimitedDiskCache {
    public b_2(File dir) {
        super(dir);
    }
}
