/*
 * Sends each kind of ad event to the server by posting the given bean, or list of beans, as JSON
 * to the configured base URL plus "/upload/" and the kind. Every public upload method goes through
 * post. post builds the HttpUtil request, connects the caller's optional callback to its response
 * listener, and runs the call on a pool thread.
 */
package com.ad.home;

import com.google.gson.Gson;
import com.selsabex.ComponentContext;
import com.selsabex.service.bean.ActiveUploadBean;
import com.selsabex.service.bean.ClickUploadBean;
import com.selsabex.service.bean.DownloadUploadBean;
import com.selsabex.service.bean.FillUploadBean;
import com.selsabex.service.bean.InstallUploadBean;
import com.selsabex.service.bean.RequestUploadBean;
import com.selsabex.service.bean.ShowUploadBean;
import com.selsabex.strategy.http.HttpUtil;
import com.selsabex.utils.thread.ThreadPool;

import java.util.List;

/**
 * Posts each upload as JSON to the SDK server's /upload/kind.
 */
public class HttpUploader implements UploadApi.Uploader {

    private void post(String kind, final Object beans, final UploadApi.Callback callback) {
        // The base URL is read from ConfigManager on every post, so a changed URL applies from the
        // next upload on.
        final HttpUtil http = new HttpUtil(ConfigManager.from(ComponentContext.getContext()).getUrl() + "/upload/" + kind,
                HttpUtil.RequestMethod.POST);
        http.setRequestCallback(new HttpUtil.RequestCallback() {
            @Override
            public String getBody() {
                // Gson turns the beans into JSON only when HttpUtil asks for the body, not when
                // post is called.
                return new Gson().toJson(beans);
            }
        });
        http.setResponseListener(new HttpUtil.ResponseListener() {
            @Override
            public void onResponse(int code, String body) {
                // The response code is not checked here, and the body goes to onSuccess unchanged.
                // A null callback is allowed on both paths.
                if (callback != null) callback.onSuccess(body);
            }

            @Override
            public void onError(int code, Throwable e) {
                // Only the throwable's text reaches the caller, or "null" when it is null. The
                // error code is dropped.
                if (callback != null) callback.onFailure(String.valueOf(e));
            }
        });
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                // The call runs on a non-UI thread, so network I/O never blocks the main thread.
                http.execute(false);
            }
        });
    }

    public void uploadActive(ActiveUploadBean bean, UploadApi.Callback callback) { post("active", bean, callback); }

    public void uploadRequest(List<RequestUploadBean> beans, UploadApi.Callback callback) { post("request", beans, callback); }

    public void uploadFill(List<FillUploadBean> beans, UploadApi.Callback callback) { post("fill", beans, callback); }

    public void uploadShow(List<ShowUploadBean> beans, UploadApi.Callback callback) { post("show", beans, callback); }

    public void uploadClick(List<ClickUploadBean> beans, UploadApi.Callback callback) { post("click", beans, callback); }

    public void uploadDownload(List<DownloadUploadBean> beans, UploadApi.Callback callback) { post("download", beans, callback); }

    public void uploadInstall(List<InstallUploadBean> beans, UploadApi.Callback callback) { post("install", beans, callback); }
}
