package com.open.sdk.ad;

/**
 * The SDK's ad provider settings and the listener of its ads' impressions.
 */
public class AdProvider {
    private static boolean isMarketChannel;

    public interface OnAdListener {
        void onAdImpression(String adId);
    }

    public OnAdListener mOnAdListener;

    public static void setIsMarketChannel(boolean marketChannel) {
        isMarketChannel = marketChannel;
    }

    /** Passes a provider's ad events on to its listener. */
    public static class ProviderAdListener {
        public final AdProvider provider;

        public ProviderAdListener(AdProvider provider) {
            this.provider = provider;
        }
    }
}
