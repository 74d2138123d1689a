package com.ad.home;

/** Marks an ad of this kind for the native ad view. */
public interface IncompatibleAd {
}
