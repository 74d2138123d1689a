/*
 * Receives the activation answer's campaign id and values text.
 */
package com.open.sdk;

public interface OnActiveCallBack {
    void activeSuccess(String campaignId, String jsonValuesStr);
}
