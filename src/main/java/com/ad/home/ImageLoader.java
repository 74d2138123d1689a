/*
 * Loads an image from a URL into an ImageView. getInstance().with(context) returns a new Request,
 * and its chained setters fill in the url, placeholder and listener. into sets the placeholder at
 * once on the calling thread, downloads and decodes on a pool thread, then sets the bitmap and
 * tells the listener on the UI thread.
 */
package com.ad.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.selsabex.utils.thread.ThreadPool;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL into an ImageView off the main thread, with a placeholder while
 * it loads and a listener told of the result.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public interface Listener {
        void onResult(Bitmap bitmap);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Drops the image a view shows. */
    public static void clear(Context context, ImageView view) {
        view.setImageDrawable(null);
    }

    /**
     * The context is not kept. Each call returns a fresh, independent Request.
     */
    public Request with(Context context) {
        return new Request();
    }

    public static class Request {
        String url;
        int placeholder;
        Listener listener;

        public Request load(String url) {
            this.url = url;
            return this;
        }

        public Request placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        /**
         * Changes nothing and returns the same request, only so a chain can include it.
         */
        public Request applyDefaults() {
            return this;
        }

        public Request listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Call this on the UI thread, since it touches the view directly when a placeholder is
         * set.
         */
        public void into(final ImageView view) {
            // Zero means no placeholder, so the view keeps its current image until the load ends.
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    // A null or malformed url, a failed connection or an undecodable stream leaves
                    // bitmap null instead of throwing.
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception ignored) {
                    }
                    final Bitmap result = bitmap;
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the view keeps the placeholder, but the listener is still
                            // called, with null.
                            if (result != null) {
                                view.setImageBitmap(result);
                            }
                            if (listener != null) {
                                listener.onResult(result);
                            }
                        }
                    });
                }
            });
        }
    }
}
