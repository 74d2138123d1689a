package com.ad.home;

import com.open.sdk.TaskRunnable;

final class FetchConfigTask implements Runnable {

    final TaskRunnable task;

    FetchConfigTask(TaskRunnable runnable) {
        this.task = runnable;
    }

    @Override
    public void run() {
        AdLoadTimer.cachedConfig = ModelRegistry.selectConfig(ModelRegistry.getInstance().getConfigs(SdkManager.getInstance().getConfig().getConfigVersion(), ConfigModel.class));
        if (AdLoadTimer.cachedConfig != null) {
            AdLoadTimer.cachedTime = System.currentTimeMillis();
        }
        task.runSelfAdaptation();
    }
}
