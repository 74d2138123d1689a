package com.ad.home;

import android.content.Context;

import com.google.gson.Gson;
import com.selsabex.service.bean.BaseUploadBean;

/**
 * The device info posted with a config cache request, as JSON.
 */
class DeviceInfo {
    static String getDeviceInfo(Context context) {
        BaseUploadBean bean = new BaseUploadBean();
        UploadInfoHolder.fillUploadBean(bean);
        return new Gson().toJson(bean);
    }
}
