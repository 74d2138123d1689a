package com.ad.home;

import com.jaldeto.cybighero.StringFog;

class NextAdTask implements Runnable {

    final AdLoadTimer owner;

    NextAdTask(AdLoadTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadNextAd();
        owner.statBuilder.statistic(StringDecoder.decode(StringFog.decrypt("")));
    }
}
