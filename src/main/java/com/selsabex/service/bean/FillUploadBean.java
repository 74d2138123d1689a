package com.selsabex.service.bean;

/**
 * One ad event of its kind, with the ad's action type.
 */
public class FillUploadBean extends RequestUploadBean {
    public int actionType;
}
