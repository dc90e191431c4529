package com.privotec.publishingsdk.services;

/**
 * An interstitial ad provider: cacheAd loads one, show shows the loaded one.
 */
public interface InterstitialsAdsProviders {

    /**
     * The result also reaches the LocationInternalDelegate, as loaded or failed.
     */
    boolean cacheAd();

    void show();

    void stopAds();
}
