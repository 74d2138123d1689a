/*
 * Runs one blocking HTTP request with HttpURLConnection on the calling thread. For POST, the body
 * comes from the request callback. The answer is wrapped in a UrlDispatchTask, or any failure in
 * an ErrorDispatchTask, and that task runs either here or posted to the main thread through
 * ThreadPool. The static accessors expose the listener and last status code to those tasks'
 * callers.
 */
package com.selsabex.strategy.http;

import com.ad.home.ErrorDispatchTask;
import com.ad.home.UrlDispatchTask;
import com.selsabex.utils.thread.ThreadPool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request: the body comes from the request callback, the answer goes to the response
 * listener, on the main thread when the caller asks for it.
 */
public class HttpUtil {
    public enum RequestMethod { GET, POST }

    public interface RequestCallback {
        String getBody();
    }

    public interface ResponseListener {
        void onResponse(int code, String body);

        void onError(int code, Throwable e);
    }

    private final String url;
    private final RequestMethod method;
    private RequestCallback requestCallback;
    private ResponseListener responseListener;
    /**
     * Set only once the server returns a status; a failure before that leaves the previous value,
     * 0 for a new instance.
     */
    private int responseCode;

    public HttpUtil(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void setRequestCallback(RequestCallback callback) {
        this.requestCallback = callback;
    }

    public void setResponseListener(ResponseListener listener) {
        this.responseListener = listener;
    }

    public static ResponseListener getResponseListener(HttpUtil util) {
        return util.responseListener;
    }

    public static int getResponseCode(HttpUtil util) {
        return util.responseCode;
    }

    /** Runs the request on this thread; answers on the main thread when onMainThread is set. */
    public void execute(boolean onMainThread) {
        Runnable result;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each wait at most 15 seconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(method.name());
            if (method == RequestMethod.POST) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                // With no callback set, an empty body is sent; a null body makes getBytes throw,
                // which ends in the ErrorDispatchTask.
                String body = requestCallback != null ? requestCallback.getBody() : "";
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            responseCode = conn.getResponseCode();
            // Only 2xx succeeds: 204 / 100 is 2, while 304 / 100 is 3 and 404 / 100 is 4, which
            // become an IOException here.
            if (responseCode / 100 != 2) {
                throw new java.io.IOException("HTTP " + responseCode);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            in.close();
            result = new UrlDispatchTask(this, bos.toString("UTF-8"));
        } catch (Exception e) {
            // Any Exception lands here, including a malformed URL, a timeout and a non-2xx status.
            result = new ErrorDispatchTask(this, e);
        }
        // When onMainThread is set, the result task is posted to the main looper instead of
        // running on this thread.
        if (onMainThread) {
            ThreadPool.runUITask(result);
        } else {
            result.run();
        }
    }
}
