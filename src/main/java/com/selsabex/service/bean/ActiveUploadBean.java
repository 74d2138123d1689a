package com.selsabex.service.bean;

/**
 * The app's activation.
 */
public class ActiveUploadBean extends BaseUploadBean {
}
