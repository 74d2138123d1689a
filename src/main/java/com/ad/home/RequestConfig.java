package com.ad.home;

import java.util.Arrays;

/**
 * What a config request asks for: the request name, scene and config ids.
 */
public class RequestConfig {
    final String name;
    final ConfigCallback callback;
    int sceneId;
    int[] ids;
    boolean forceRefresh;

    public RequestConfig(String name, ConfigCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    public RequestConfig setSceneId(int sceneId) {
        this.sceneId = sceneId;
        return this;
    }

    public RequestConfig setIds(int... ids) {
        this.ids = ids;
        return this;
    }

    public RequestConfig setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        return this;
    }

    /** The cache key: one per name, scene and id list. */
    public String getKey() {
        return name + "_" + sceneId + "_" + Arrays.toString(ids);
    }

    public ConfigCallback getCallback() {
        return callback;
    }

    /** A forced refresh goes to the server even when a cached answer is fresh. */
    public boolean shouldSkipCache() {
        return forceRefresh;
    }
}
