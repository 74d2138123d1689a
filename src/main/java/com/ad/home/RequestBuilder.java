package com.ad.home;

import android.text.TextUtils;

/**
 * 请求构建器，用于配置HTTP请求参数
 */
public class RequestBuilder {

    private String label;
    private int timeout;
    private int retryCount;
    private int priority;
    private String url;

    public RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * 设置请求超时时间
     */
    public RequestBuilder setTimeout(int timeoutMs) {
        this.timeout = timeoutMs;
        return this;
    }

    /**
     * 设置请求重试次数
     */
    public RequestBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * 设置请求优先级
     */
    public RequestBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * 设置请求标签
     */
    public RequestBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        if (TextUtils.isEmpty(label)) {
            label = "";
        }
        return label;
    }

    public String getUrl() {
        return url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getPriority() {
        return priority;
    }

    public int getTimeout() {
        return timeout;
    }
}
