package com.ad.home;

class NetworkChangeHandler implements NetworkWatcher.NetWorkStateListener
{
    final TimeManager timeManager;
    
    NetworkChangeHandler(final TimeManager manager) {
        super();
        this.timeManager = manager;
    }
    
    @Override
    public void onNetWorkStateChange() {
        if (NetworkChecker.isNetworkAvailable() && this.timeManager.syncState == TimeManager.STATE_STALE) {
            this.timeManager.refreshState();
        }
    }
}
