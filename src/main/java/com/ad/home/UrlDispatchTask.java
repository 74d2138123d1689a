package com.ad.home;

import com.selsabex.strategy.http.HttpUtil;

/**
 * 响应分发任务，用于回调请求的响应内容
 */
public class UrlDispatchTask implements Runnable {

    final HttpUtil httpUtil;
    final String body;

    public UrlDispatchTask(HttpUtil util, String body) {
        this.httpUtil = util;
        this.body = body;
    }

    @Override
    public void run() {
        HttpUtil.getResponseListener(httpUtil).onResponse(
                HttpUtil.getResponseCode(httpUtil), body);
    }
}
