// Stand-in for the image loader's display options and their builder; hands on to Universal Image Loader.
package c.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class b_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** Image shown while loading. */
        public b_2 c(int resId) {
            builder.showImageOnLoading(resId);
            return this;
        }

        /** Image shown for an empty address. */
        public b_2 a(int resId) {
            builder.showImageForEmptyUri(resId);
            return this;
        }

        /** Image shown when loading fails. */
        public b_2 b(int resId) {
            builder.showImageOnFail(resId);
            return this;
        }

        /** Cache in memory. */
        public b_2 a(boolean on) {
            builder.cacheInMemory(on);
            return this;
        }

        /** Cache on disk. */
        public b_2 b(boolean on) {
            builder.cacheOnDisk(on);
            return this;
        }

        /** Rotate by the image's EXIF orientation. */
        public b_2 d(boolean on) {
            builder.considerExifParams(on);
            return this;
        }

        /** Clear the view before loading. */
        public b_2 e(boolean on) {
            builder.resetViewBeforeLoading(on);
            return this;
        }

        public c_2 a() {
            return new c_2(builder.build());
        }
    }
}
