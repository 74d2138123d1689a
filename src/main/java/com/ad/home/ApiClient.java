package com.ad.home;

import com.selsabex.ComponentContext;
import com.selsabex.strategy.http.HttpUtil;

/**
 * Posts device info to the SDK server's /cache/appKey and returns the answer, trying up to
 * three times.
 */
class ApiClient {
    private String result;

    String postMapWithRetry(String appKey, final String postData, final String deviceId) {
        for (int attempt = 0; attempt < 3 && result == null; attempt++) {
            HttpUtil http = new HttpUtil(ConfigManager.from(ComponentContext.getContext()).getUrl()
                    + "/cache/" + appKey + "?device=" + deviceId, HttpUtil.RequestMethod.POST);
            http.setRequestCallback(new HttpUtil.RequestCallback() {
                @Override
                public String getBody() {
                    return postData;
                }
            });
            http.setResponseListener(new HttpUtil.ResponseListener() {
                @Override
                public void onResponse(int code, String body) {
                    result = body;
                }

                @Override
                public void onError(int code, Throwable e) {
                }
            });
            http.execute(false);
        }
        return result;
    }
}
