package com.ad.home;

class TimeChangeHandler implements TimeChangeReceiver.TimeChangeListener
{
    final TimeManager timeManager;
    
    TimeChangeHandler(final TimeManager manager) {
        super();
        this.timeManager = manager;
    }
    
    @Override
    public void onTimeChange() {
        this.timeManager.refreshState();
    }
}
