package com.ad.home;

class FinishTask implements Runnable {

    final AdLoadTimer owner;

    FinishTask(AdLoadTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.goToMainActivity();
    }
}
