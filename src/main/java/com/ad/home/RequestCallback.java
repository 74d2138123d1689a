/*
 * Builds the JSON body of a config request. It takes the device's upload bean, filled by
 * UploadInfoHolder and converted by Gson, and adds the request's name, scene id and id list from
 * RequestConfig.
 */
package com.ad.home;

import android.content.Context;

import com.google.gson.Gson;
import com.selsabex.service.bean.RequestUploadBean;
import com.selsabex.strategy.http.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Body of a config request: the device's upload info with the scene and the ids asked for.
 */
class RequestCallback implements HttpUtil.RequestCallback {
    final Context context;
    final RequestConfig config;

    RequestCallback(Context context, RequestConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public String getBody() {
        try {
            RequestUploadBean bean = new RequestUploadBean();
            UploadInfoHolder.fillUploadBean(bean);
            JSONObject body = new JSONObject(new Gson().toJson(bean));
            body.put("name", config.name);
            body.put("scene", config.sceneId);
            // ids is always sent. It is empty when the config has none, and setIds(3, 7) gives
            // [3,7].
            JSONArray ids = new JSONArray();
            if (config.ids != null) {
                for (int id : config.ids) {
                    ids.put(id);
                }
            }
            body.put("ids", ids);
            return body.toString();
        } catch (Exception e) {
            // Any failure while building sends an empty JSON object instead of throwing out of
            // getBody.
            return "{}";
        }
    }
}
