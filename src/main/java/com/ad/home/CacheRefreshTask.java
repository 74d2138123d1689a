package com.ad.home;

class CacheRefreshTask implements Runnable {
    final ConfigCache owner;

    CacheRefreshTask(ConfigCache owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshIfExpired();
    }
}
