package com.ad.home;

/**
 * 结果分发任务，用于在主线程回调请求结果
 */
class ResultDispatchTask implements Runnable {

    final ConfigRequestTask owner;
    final RequestResult result;

    ResultDispatchTask(ConfigRequestTask task, RequestResult result) {
        this.owner = task;
        this.result = result;
    }

    @Override
    public void run() {
        owner.config.getCallback().onFailed(result);
    }
}
