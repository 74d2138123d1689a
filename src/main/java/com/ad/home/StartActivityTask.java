package com.ad.home;

class StartActivityTask implements Runnable {
    final Abo activity;

    StartActivityTask(Abo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommercialAdView.getInstance().setFullScreen(true);
        Abor.startActivity(activity);
        activity.finish();
    }
}
