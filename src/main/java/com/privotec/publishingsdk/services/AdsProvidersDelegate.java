package com.privotec.publishingsdk.services;

/**
 * Hears the outcome of a banner provider's requests; the SDK's core hands it in.
 */
public interface AdsProvidersDelegate {

    void requestCompleted();

    /**
     * For MdotM, this fires when the ad key is empty.
     */
    void requestFailed();

    void bannerTapped();
}
