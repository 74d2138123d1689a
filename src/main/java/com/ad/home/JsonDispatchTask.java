package com.ad.home;

import org.json.JSONObject;

/**
 * JSON分发任务，用于在主线程回调配置数据
 */
class JsonDispatchTask implements Runnable {

    final ConfigRequestTask owner;
    final JSONObject data;

    JsonDispatchTask(ConfigRequestTask task, JSONObject json) {
        this.owner = task;
        this.data = json;
    }

    @Override
    public void run() {
        owner.config.getCallback().onLoaded(data);
    }
}
