package com.selsabex.service.bean;

/**
 * Device and app fields that every upload carries.
 */
public class BaseUploadBean {
    public String version;
    public String appname;
    public String imei;
    public Long installDate;
    public String deviceVersion;
    public String phoneBrand;
    public String device_code;
    public String channel;
    public String sys_version;
    public String ab;
}
