package com.ad.home;

class ShowAfterLoadTask implements Runnable {

    final LoadConfigTask loadTask;

    ShowAfterLoadTask(LoadConfigTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        if (loadTask.owner.activity == null || loadTask.owner.activity.isDestroyed() || loadTask.owner.activity.isFinishing()) {
            return;
        }
        loadTask.owner.applyConfig(AdLoadTimer.cachedConfig, loadTask.timeoutMillis, loadTask.uiDelayMillis);
    }
}
