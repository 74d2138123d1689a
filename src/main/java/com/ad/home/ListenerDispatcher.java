package com.ad.home;

// 国家State  listener
final class ListenerDispatcher implements RemoteConfigManager.ConfigListener{

    @Override
    public void onFailed() {
    }

    @Override
    public void onChanged() {
        for(RegionDetector.RegionListener l:RegionDetector.listeners){
            l.onReport();
        }
    }
}
