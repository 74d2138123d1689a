package com.ad.home;

import android.content.DialogInterface;

class DialogDismissCleaner implements DialogInterface.OnDismissListener {

    final AdController host;

    DialogDismissCleaner(AdController host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AdController.mainHandler.removeCallbacks(host.dismissRunnable);
    }
}
