package com.ad.home;

import org.json.JSONObject;

/**
 * Answer of a config request.
 */
public interface ConfigCallback {
    void onLoaded(JSONObject data);

    void onFailed(RequestResult result);
}
