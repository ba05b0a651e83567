// Stand-in for the image loader's loading listener (no-op callbacks); bridges Universal Image Loader's ImageLoadingListener.
package c.d.a.b.o;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import c.d.a.b.j.b_2;

public class c_2 implements ImageLoadingListener {
    /** Started. */
    public void a(String url, View view) {
    }

    /** Failed. */
    public void a(String url, View view, b_2 reason) {
    }

    /** Done. */
    public void a(String url, View view, Bitmap bitmap) {
    }

    @Override
    public void onLoadingStarted(String url, View view) {
        a(url, view);
    }

    @Override
    public void onLoadingFailed(String url, View view, FailReason reason) {
        a(url, view, new b_2(reason));
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap bitmap) {
        a(url, view, bitmap);
    }

    @Override
    public void onLoadingCancelled(String url, View view) {
    }
}
