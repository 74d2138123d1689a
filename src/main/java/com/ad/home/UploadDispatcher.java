package com.ad.home;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.service.bean.ActiveUploadBean;
import com.selsabex.service.bean.ClickUploadBean;
import com.selsabex.service.bean.DownloadUploadBean;
import com.selsabex.service.bean.FillUploadBean;
import com.selsabex.service.bean.InstallUploadBean;
import com.selsabex.service.bean.RequestUploadBean;
import com.selsabex.service.bean.ShowUploadBean;

import java.util.List;

/**
 * Describe: 上报打点
 */
public class UploadDispatcher {
    static class SingletonHolder {
        static UploadDispatcher INSTANCE = new UploadDispatcher();
    }

    public static UploadDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private UploadApi.Uploader delegate;

    private UploadDispatcher() {
    }

    public void setDelegate(UploadApi.Uploader delegate) {
        this.delegate = delegate;
    }

    public void uploadActive(ActiveUploadBean activeUploadBean, UploadApi.Callback callback) {
        if (delegate != null) {
            delegate.uploadActive(activeUploadBean, callback);
        } else {
            callback.onFailure(StringCodec.decode(StringFog.decrypt("")));
        }
    }

    public void uploadRequest(List<RequestUploadBean> beans, UploadApi.Callback callback) {
        if (delegate != null) {
            delegate.uploadRequest(beans, callback);
        } else {
            callback.onFailure(StringCodec.decode(StringFog.decrypt("")));
        }
    }

    public void uploadFill(List<FillUploadBean> beans, UploadApi.Callback callback) {
        if (delegate != null) {
            delegate.uploadFill(beans, callback);
        } else {
            callback.onFailure(StringCodec.decode(StringFog.decrypt("")));
        }
    }

    public void uploadShow(List<ShowUploadBean> beans, UploadApi.Callback callback) {
        if (delegate != null) {
            delegate.uploadShow(beans, callback);
        } else {
            callback.onFailure(StringCodec.decode(StringFog.decrypt("")));
        }
    }


    public void uploadClick(List<ClickUploadBean> beans, UploadApi.Callback callback) {
        if (delegate != null) {
            delegate.uploadClick(beans, callback);
        } else {
            callback.onFailure(StringCodec.decode(StringFog.decrypt("")));
        }
    }

    public void uploadDownload(List<DownloadUploadBean> beans, UploadApi.Callback callback) {
        if (delegate != null) {
            delegate.uploadDownload(beans, callback);
        } else {
            callback.onFailure(StringCodec.decode(StringFog.decrypt("")));
        }
    }

    public void uploadInstall(List<InstallUploadBean> beans, UploadApi.Callback callback) {
        if (delegate != null) {
            delegate.uploadInstall(beans, callback);
        } else {
            callback.onFailure(StringCodec.decode(StringFog.decrypt("")));
        }
    }
}
