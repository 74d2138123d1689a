package com.ad.home;

import com.selsabex.utils.thread.ThreadPool;

class LoadConfigTask implements Runnable {

    final AdLoadTimer owner;
    final long timeoutMillis;
    final long uiDelayMillis;

    LoadConfigTask(AdLoadTimer owner, long timeoutMillis, long uiDelayMillis) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
        this.uiDelayMillis = uiDelayMillis;
    }

    @Override
    public void run() {
        AdLoadTimer.cachedConfig = ModelRegistry.selectConfig(ModelRegistry.getInstance().getConfigs(owner.configVersion, ConfigModel.class));
        AdLoadTimer.cachedTime = System.currentTimeMillis();
        ThreadPool.runUITask(new ShowAfterLoadTask(this));
    }
}
