/*
 * Stand-in for the GrowingIO analytics SDK: the real SDK is not served and nothing is sent anywhere.
 * It keeps its state for real: the user id set and cleared, a visitor id made once, the visitor
 * attributes, and every tracked event in order, so a run can read what the app recorded.
 */
package com.growingio.android.sdk.collection;

import android.app.Application;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    private Configuration configuration;
    private String userId;
    private JSONObject visitor;
    private final String visitUserId = UUID.randomUUID().toString();
    private final List<String> events = new ArrayList<>();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        INSTANCE.configuration = configuration;
        return INSTANCE;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public GrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GrowingIO clearUserId() {
        this.userId = null;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getVisitUserId() {
        return visitUserId;
    }

    public GrowingIO setVisitor(JSONObject visitor) {
        this.visitor = visitor;
        return this;
    }

    public JSONObject getVisitor() {
        return visitor;
    }

    public void track(String eventId) {
        events.add(eventId);
    }

    public void track(String eventId, JSONObject attributes) {
        events.add(eventId + " " + attributes);
    }

    public List<String> getTrackedEvents() {
        return events;
    }
}
