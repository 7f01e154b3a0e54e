/*
 * loadImage downloads on a new thread and decodes the bytes into a Bitmap, then hands the result
 * back to the main thread. There it sets the image and reports success, or reports failure.
 */
package com.ixtetix.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL off the main thread and shows it in an ImageView.
 */
public class ImageUtils {

    public interface ImageLoadCallback {
        void onSuccess();

        void onFailed();
    }

    /**
     * context is not used. callback must not be null, since one of its two methods is always
     * called on the main thread.
     */
    public static void loadImage(Context context, String url, ImageView imageView, ImageLoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data that is not an image, which also ends in
                // onFailed.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // a bad or unreachable URL is reported as a failure below
            }
            // The lambda needs a final copy, because bitmap itself is reassigned above.
            Bitmap loaded = bitmap;
            main.post(() -> {
                if (loaded == null) {
                    callback.onFailed();
                } else {
                    imageView.setImageBitmap(loaded);
                    callback.onSuccess();
                }
            });
        }).start();
    }
}
