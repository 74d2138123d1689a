/*
 * Declares the upload contract. Uploader has one method per event kind: active takes a single bean
 * and the other kinds take lists. Each reports back through Callback with the server's response
 * text or an error message.
 */
package com.ad.home;

import com.selsabex.service.bean.ActiveUploadBean;
import com.selsabex.service.bean.ClickUploadBean;
import com.selsabex.service.bean.DownloadUploadBean;
import com.selsabex.service.bean.FillUploadBean;
import com.selsabex.service.bean.InstallUploadBean;
import com.selsabex.service.bean.RequestUploadBean;
import com.selsabex.service.bean.ShowUploadBean;

import java.util.List;

/**
 * Upload of ad events to the SDK's server.
 */
public class UploadApi {
    public interface Callback {
        void onSuccess(String response);

        /**
         * Receives a message string, not the exception itself.
         */
        void onFailure(String error);
    }

    /**
     * HttpUploader implements this by posting each upload to "/upload/" plus the kind.
     */
    public interface Uploader {
        void uploadActive(ActiveUploadBean bean, Callback callback);

        void uploadRequest(List<RequestUploadBean> beans, Callback callback);

        void uploadFill(List<FillUploadBean> beans, Callback callback);

        void uploadShow(List<ShowUploadBean> beans, Callback callback);

        void uploadClick(List<ClickUploadBean> beans, Callback callback);

        void uploadDownload(List<DownloadUploadBean> beans, Callback callback);

        void uploadInstall(List<InstallUploadBean> beans, Callback callback);
    }
}
