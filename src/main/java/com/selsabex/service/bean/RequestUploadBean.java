package com.selsabex.service.bean;

/**
 * One ad request: scene, ad network and unit.
 */
public class RequestUploadBean extends BaseUploadBean {
    public String scene;
    public String sdkName;
    public String unitId;
}
