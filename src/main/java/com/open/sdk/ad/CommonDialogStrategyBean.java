package com.open.sdk.ad;

import java.util.HashMap;

/**
 * Strategy of the SDK's dialogs.
 */
public class CommonDialogStrategyBean {
    public static class CommonDialogStrategyConfig {
        private static HashMap<String, Long> entranceMap = new HashMap<>();

        /** Entrance names and their bit ids. */
        public static void setEntranceMap(HashMap<String, Long> map) {
            entranceMap = map;
        }
    }
}
