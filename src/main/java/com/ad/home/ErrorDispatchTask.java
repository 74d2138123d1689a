package com.ad.home;

import com.selsabex.strategy.http.HttpUtil;

/**
 * 错误分发任务，用于回调请求的错误信息
 */
public class ErrorDispatchTask implements Runnable {

    final HttpUtil httpUtil;
    final Throwable error;

    public ErrorDispatchTask(HttpUtil util, Throwable e) {
        this.httpUtil = util;
        this.error = e;
    }

    @Override
    public void run() {
        HttpUtil.getResponseListener(httpUtil).onError(
                HttpUtil.getResponseCode(httpUtil), error);
    }
}
