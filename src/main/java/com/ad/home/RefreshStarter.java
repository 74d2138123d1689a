package com.ad.home;

import android.os.AsyncTask;

class RefreshStarter implements Runnable {
    final ModelRegistry manager;

    RefreshStarter(ModelRegistry model) {
        this.manager = model;
    }

    @Override
    public void run() {
        AsyncTask task = new ModelRegistry.RefreshTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        manager.refreshConfigs();
    }
}
