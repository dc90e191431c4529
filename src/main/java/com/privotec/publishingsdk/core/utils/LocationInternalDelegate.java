package com.privotec.publishingsdk.core.utils;

import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

/**
 * Hears an interstitial provider's load, failure and close; the SDK's core hands it in.
 */
public interface LocationInternalDelegate {

    void onLocationLoaded(String location, InterstitialsAdsProviders provider);

    void onLocationFailed(String location, int error, InterstitialsAdsProviders provider);

    /**
     * For the MdotM provider, location is null, and provider is null unless the ad was clicked.
     */
    void onClosed(String location, InterstitialsAdsProviders provider);
}
