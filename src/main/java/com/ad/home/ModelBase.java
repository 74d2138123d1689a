package com.ad.home;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * A config model as the server sends it: its id and its list of configs, parsed from JSON.
 */
public abstract class ModelBase<T extends ModelBase.Config> {

    /** One config of a model, with the filters that choose it. */
    public static class Config {
        String cityIn;
        String cityNotIn;
        int installDayMin;
        int installDayMax;
        String timeMin;
        String timeMax;
        transient JSONObject raw;

        public String getCityIn() {
            return cityIn;
        }

        public String getCityNotIn() {
            return cityNotIn;
        }

        public int getInstallDayMin() {
            return installDayMin;
        }

        public int getInstallDayMax() {
            return installDayMax;
        }

        public String getTimeMin() {
            return timeMin;
        }

        public String getTimeMax() {
            return timeMax;
        }

        /** A value of the config's JSON that has no getter. */
        public String getString(String key) {
            return raw != null ? raw.optString(key, null) : null;
        }
    }

    int id;
    List<T> items;

    public static <M extends ModelBase> M create(int id, String json, Class<M> type) {
        try {
            M model = new Gson().fromJson(json, type);
            if (model == null) {
                return null;
            }
            model.id = id;
            JSONArray raw = new JSONObject(json).optJSONArray("items");
            if (model.items != null && raw != null) {
                for (int i = 0; i < model.items.size() && i < raw.length(); i++) {
                    ((Config) model.items.get(i)).raw = raw.optJSONObject(i);
                }
            }
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    public T getFirstConfig() {
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    public List<T> getConfigs() {
        return items;
    }
}
