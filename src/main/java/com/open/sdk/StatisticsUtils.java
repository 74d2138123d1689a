/*
 * Builds a JSON attribute object from flat key, value arrays and tracks it as a GrowingIO event,
 * and rewrites the GrowingIO visitor with one property changed.
 */
package com.open.sdk;

import com.growingio.android.sdk.collection.GrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's statistics: events and user properties go to GrowingIO.
 */
public class StatisticsUtils {

    /** An event of a category; args are key, value pairs. */
    public static void statistics(String category, String event, String[] args) {
        // The two names are joined with no separator, so category "ad" and event "Show" track
        // "adShow".
        statisticsGrowing(category + event, args);
    }

    public static void statisticsGrowing(String event, String[] args) {
        JSONObject attributes = new JSONObject();
        try {
            // Pairs are read two at a time; a null array gives no attributes, and an odd last key
            // is dropped, so {"a","1","b"} gives {"a":"1"}.
            for (int i = 0; args != null && i + 1 < args.length; i += 2) {
                attributes.put(args[i], args[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        GrowingIO.getInstance().track(event, attributes);
    }

    public static void updateUserProperty(String key, String value) {
        JSONObject visitor = GrowingIO.getInstance().getVisitor();
        try {
            // Works on a copy made from toString; if a JSONException is thrown, the visitor read
            // above is set back unchanged.
            visitor = new JSONObject(visitor == null ? "{}" : visitor.toString()).put(key, value);
        } catch (JSONException ignored) {
        }
        GrowingIO.getInstance().setVisitor(visitor);
    }
}
