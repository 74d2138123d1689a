/*
 * Stand-in for the GrowingIO analytics SDK's start settings: the real SDK is not served. It keeps
 * the settings it is given.
 */
package com.growingio.android.sdk.collection;

public class Configuration {
    boolean debugMode;
    boolean testMode;
    boolean oaidEnable;
    String channel;

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setOAIDEnable(boolean oaidEnable) {
        this.oaidEnable = oaidEnable;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
