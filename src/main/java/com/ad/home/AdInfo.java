package com.ad.home;

/**
 * One ad of a network, as the loaders and listeners see it.
 */
public interface AdInfo {
    /** The network's own name for this ad, under which a config item asks for it. */
    String getKey();

    String getAdKey();

    String getUnitId();

    void setSlotId(String slotId);

    void load(String unitId);

    void destroy();
}
