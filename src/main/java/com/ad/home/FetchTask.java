package com.ad.home;

import com.open.sdk.TaskRunnable;

class FetchTask extends TaskRunnable {
    final ConfigCache owner;
    final String appKey;
    final int maxAttempts;
    int attempts = 0;

    FetchTask(ConfigCache owner, int priority, String appKey, int maxAttempts) {
        super(priority);
        this.owner = owner;
        this.appKey = appKey;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public void run() {
        if (ConfigCache.fetchLock.tryLock()) {
            try {
                String resp = owner.fetchFromNetwork(appKey);
                if (resp == null && attempts < maxAttempts) {
                    attempts++;
                } else {
                    owner.saveToFile(resp, true);
                }
            } catch (Exception ex) {
            } finally {
                ConfigCache.fetchLock.unlock();
            }
        }
    }
}
