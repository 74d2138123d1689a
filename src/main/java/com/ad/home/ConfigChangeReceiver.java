package com.ad.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConfigChangeReceiver extends BroadcastReceiver {

    final AdSceneController session;

    ConfigChangeReceiver(AdSceneController session) {
        this.session = session;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        session.adSourceList = ModelRegistry.getInstance().getConfigs(session.sceneId, ConfigModel.class);
        session.requestLoad(true);
    }
}
