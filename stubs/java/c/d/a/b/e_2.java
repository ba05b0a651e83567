// Stand-in for the image loader's configuration and its builder; hands on to Universal Image Loader.
package c.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
    final ImageLoaderConfiguration config;

    e_2(ImageLoaderConfiguration config) {
        this.config = config;
    }

    public static class b_2 {
        private final ImageLoaderConfiguration.Builder builder;

        public b_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public b_2 a(MemoryCache cache) {
            builder.memoryCache(cache);
            return this;
        }

        /** Memory cache size in bytes. */
        public b_2 c(int bytes) {
            builder.memoryCacheSize(bytes);
            return this;
        }

        public b_2 a(DiskCache cache) {
            builder.diskCache(cache);
            return this;
        }

        /** Disk cache size in bytes. */
        public b_2 a(int bytes) {
            builder.diskCacheSize(bytes);
            return this;
        }

        public e_2 a() {
            return new e_2(builder.build());
        }
    }
}
