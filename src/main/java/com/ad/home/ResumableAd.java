package com.ad.home;

/** An ad that follows its view's resume and pause and takes the ids of the views that take touches. */
public interface ResumableAd {
    void onResume();

    void onPause();

    void setTouchRuleViewIds(int[] ids);
}
