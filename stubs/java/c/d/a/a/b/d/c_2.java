// Stand-in for the image loader's memory cache; a Universal Image Loader LRU cache of an eighth of the heap.
package c.d.a.a.b.d;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class c_2 extends LruMemoryCache {
    public c_2() {
        super((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8));
    }
}
