package com.ad.home;

import com.selsabex.strategy.http.HttpUtil;

/**
 * 响应分发任务，用于回调请求的响应内容
 */
public class UrlDispatchTask implements Runnable {

    final HttpUtil httpUtil;
    final String path;

    public UrlDispatchTask(HttpUtil util, String path) {
        this.httpUtil = util;
        this.path = path;
    }

    @Override
    public void run() {
        HttpUtil.getResponseListener(httpUtil).onResponse(
                HttpUtil.getResponseCode(httpUtil), path);
    }
}
