// Stand-in for the MdotM ad SDK, which no registry serves: only the members that src/ calls.
package com.mdotm.android.listener;

public interface MdotMAdEventListener {

    void onReceiveBannerAd();

    void onFailedToReceiveBannerAd();

    void onBannerAdClick();

    void onLeaveApplicationFromBanner();

    void onReceiveInterstitialAd();

    void onInterstitialAdClick();

    void onFailedToReceiveInterstitialAd();

    void onLeaveApplicationFromInterstitial();

    void onInterstitialDismiss();

    void onDismissScreen();

    void didShowInterstitial();

    void willShowInterstitial();
}
