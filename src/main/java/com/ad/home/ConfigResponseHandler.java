package com.ad.home;

import android.util.SparseBooleanArray;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.log.DLog;
import com.selsabex.log.RLog;
import com.selsabex.util.SceneStatistics;

import org.json.JSONObject;

class ConfigResponseHandler implements ConfigCallback {
    final ModelRegistry manager;
    final int[] sceneIds;
    ConfigResponseHandler(ModelRegistry manager, int[] ids) {
        this.manager = manager;
        this.sceneIds = ids;
    }

    @Override
    public void onLoaded(JSONObject response) {
        DLog.v(StringDecoder.decode(StringFog.decrypt("")),
                StringDecoder.decode(StringFog.decrypt("")));
        if (AppComponents.instance.isInitialized()) {
            RLog.v(StringDecoder.decode(StringFog.decrypt("")),
                    StringDecoder.decode(StringFog.decrypt("")) + (response != null ? response.toString() : StringDecoder.decode(StringFog.decrypt(""))));
        }
        SparseBooleanArray scenesLoadCode = new SparseBooleanArray(sceneIds.length);
        if (response != null) {
            manager.applyConfigResponse(response, scenesLoadCode);
        }
        manager.loading = false;
        for (int sceneId : sceneIds) {
            Boolean isSuccess = scenesLoadCode.get(sceneId);
            new SceneStatistics.AdStatisticBuilder()
                    .addKeyValue(StringDecoder.decode(StringFog.decrypt("")),
                            sceneId + StringDecoder.decode(StringFog.decrypt("")) + isSuccess)
                    .statistic(StringDecoder.decode(StringFog.decrypt("")));
        }
    }

    @Override
    public void onFailed(RequestResult failedResult) {
        DLog.v(StringDecoder.decode(StringFog.decrypt("")),
                failedResult.getErrorMessage());
        manager.loading = false;
        for (int sceneId : sceneIds) {
            new SceneStatistics.AdStatisticBuilder()
                    .addKeyValue(StringDecoder.decode(StringFog.decrypt("")),
                            sceneId + StringDecoder.decode(StringFog.decrypt("")))
                    .addFail(failedResult.getErrorMessage())
                    .statistic(StringDecoder.decode(StringFog.decrypt("")));
        }
    }

}
