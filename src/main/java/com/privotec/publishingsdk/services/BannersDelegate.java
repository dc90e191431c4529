package com.privotec.publishingsdk.services;

/**
 * Hears the banners' events.
 */
public interface BannersDelegate {

    /**
     * The Unity delegate forwards each event to Unity under its own name.
     */
    void onBannerShown();

    void onBannerFailed();

    void onBannerConfigurationUpdate();
}
