package com.ad.home;

class ApplyConfigTask implements Runnable {

    final AdSceneController session;

    ApplyConfigTask(AdSceneController session) {
        this.session = session;
    }

    @Override
    public void run() {
        ConfigModel.ConfigSnapshot source = ModelRegistry.selectConfigWithStats(session.adSourceList, session.statisticBuilder);
        if (source != null) {
            session.lastRefreshTime = System.currentTimeMillis();
            session.adSource = source;
            session.enabled = source.isEnabled();
            session.cacheDurationMs = source.getCacheDurationMs();
            session.sessionDurationMs = source.getSessionDurationMs();
            session.adUnitKey = source.getAdUnitKey(session.adUnitKey);
            session.showLimits = source.getShowLimits();
            session.clickLimits = source.getClickLimits();
            session.freqRules = source.getFreqRules();
            session.intervalMinutes = source.getIntervalMinutes();
            session.maxShowCount = source.getMaxShowCount();
            if (session.maxShowCount < 1) {
                session.maxShowCount = Integer.MAX_VALUE;
            }
            session.minShowInterval = source.getMinShowInterval();
            session.maxLoadCount = source.getMaxLoadCount();
            session.adFlags = source.getAdFlags();
            session.maxRetries = source.getMaxRetries();
            session.adType = source.getAdType();
            session.closeTimeoutMs = source.getCloseTimeoutMs();
            session.layoutFlags = source.getLayoutFlags();
            session.layoutMode = source.getLayoutMode();
            session.lastSelectionTime = source.getLastSelectionTime();
            session.sceneIndexes = source.getSceneIndexes();
            session.dailyLimits = source.getDailyLimits();
            session.onReset();
        } else {
            session.adSource = null;
            session.enabled = false;
            session.adUnitKey = null;
        }
    }
}
