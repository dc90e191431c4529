package com.privotec.publishingsdk.services;

import android.view.View;

/**
 * A banner ad provider: createAdView gives the container and fixes the size, requestAd loads
 * one banner into it.
 */
public interface AdsProviders {

    View createAdView(AdsProvidersDelegate delegate);

    int getWidth();

    int getHeight();

    /**
     * For MdotM, each call leaves only the newest banner in the container.
     */
    void requestAd();

    void setAdKey(String adKey);
}
