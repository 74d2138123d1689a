package com.ad.home;

/**
 * One ad of a network, as the loaders and listeners see it.
 */
public interface AdInfo {
    String getAdKey();

    String getUnitId();

    void setSlotId(String slotId);

    void load(String unitId);

    void destroy();
}
