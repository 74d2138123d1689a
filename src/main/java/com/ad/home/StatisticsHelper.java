/*
 * Keeps, in one shared instance, a thread-safe set of statistic builders for the ads on screen.
 * add and remove ignore null, and adding a builder twice keeps one entry.
 */
package com.ad.home;

import com.selsabex.util.SceneStatistics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The statistic builders of the ads that are shown now.
 */
class StatisticsHelper {
    private static final StatisticsHelper INSTANCE = new StatisticsHelper();
    /**
     * Whether two builders are the same entry follows their equals and hashCode.
     */
    private final Set<SceneStatistics.AdStatisticBuilder> shown = Collections.synchronizedSet(new HashSet<SceneStatistics.AdStatisticBuilder>());

    static StatisticsHelper getInstance() {
        return INSTANCE;
    }

    void add(SceneStatistics.AdStatisticBuilder builder) {
        if (builder != null) {
            shown.add(builder);
        }
    }

    void remove(SceneStatistics.AdStatisticBuilder builder) {
        if (builder != null) {
            shown.remove(builder);
        }
    }
}
