package com.ad.home;

import com.selsabex.service.bean.ClickUploadBean;
import com.selsabex.service.bean.DownloadUploadBean;
import com.selsabex.service.bean.FillUploadBean;
import com.selsabex.service.bean.InstallUploadBean;
import com.selsabex.service.bean.RequestUploadBean;
import com.selsabex.service.bean.ShowUploadBean;

import java.util.Collections;

/**
 * Turns an ad's events into upload beans and hands them to the UploadDispatcher.
 */
class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();
    private static final UploadApi.Callback IGNORE = new UploadApi.Callback() {
        public void onSuccess(String response) {}

        public void onFailure(String error) {}
    };

    static AdReporter getInstance() {
        return INSTANCE;
    }

    private static <T extends RequestUploadBean> T fill(T bean, String scene, String sdkName, String unitId) {
        UploadInfoHolder.fillUploadBean(bean);
        bean.scene = scene;
        bean.sdkName = sdkName;
        bean.unitId = unitId;
        return bean;
    }

    void reportRequest(String scene, String sdkName, String unitId) {
        UploadDispatcher.getInstance().uploadRequest(Collections.singletonList(fill(new RequestUploadBean(), scene, sdkName, unitId)), IGNORE);
    }

    void reportLoaded(String scene, String sdkName, String unitId, int actionType) {
        FillUploadBean bean = fill(new FillUploadBean(), scene, sdkName, unitId);
        bean.actionType = actionType;
        UploadDispatcher.getInstance().uploadFill(Collections.singletonList(bean), IGNORE);
    }

    void reportClick(String scene, String sdkName, String unitId, int actionType) {
        ClickUploadBean bean = fill(new ClickUploadBean(), scene, sdkName, unitId);
        bean.actionType = actionType;
        UploadDispatcher.getInstance().uploadClick(Collections.singletonList(bean), IGNORE);
    }

    void reportImpression(String scene, String sdkName, String unitId, int actionType) {
        ShowUploadBean bean = fill(new ShowUploadBean(), scene, sdkName, unitId);
        bean.actionType = actionType;
        UploadDispatcher.getInstance().uploadShow(Collections.singletonList(bean), IGNORE);
    }

    void reportDownloadFinished(String scene, String sdkName, String unitId, int actionType) {
        DownloadUploadBean bean = fill(new DownloadUploadBean(), scene, sdkName, unitId);
        bean.actionType = actionType;
        UploadDispatcher.getInstance().uploadDownload(Collections.singletonList(bean), IGNORE);
    }

    void reportInstall(String scene, String sdkName, String unitId, int actionType) {
        InstallUploadBean bean = fill(new InstallUploadBean(), scene, sdkName, unitId);
        bean.actionType = actionType;
        UploadDispatcher.getInstance().uploadInstall(Collections.singletonList(bean), IGNORE);
    }
}
