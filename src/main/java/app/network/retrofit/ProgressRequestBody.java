/*
 * Streams a file into an OkHttp request body in 2048-byte chunks and posts the percentage written
 * so far to the listener through a main-thread Handler, so the listener may update views. The
 * length given to OkHttp is the file's size when contentLength is called.
 */
package app.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file sent as an image body, reporting 0 to 100 percent on the main thread as it is written.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public final File file;
    public final ProgressListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[2048];
        // Reports 0 before any byte is written, so the listener starts from empty even when the
        // file is read in one chunk.
        report(0);
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // The percentage is computed in long arithmetic before the int cast: 3000 of 5000
                // bytes gives 300000 / 5000 = 60.
                report((int) (100 * written / total));
            }
        }
    }

    public void report(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }
}
