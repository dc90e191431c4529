/*
 * Wraps an MdotM interstitial behind the InterstitialsAdsProviders interface and reports its life
 * cycle to a LocationInternalDelegate. cacheAd builds a video-enabled request, creates a new
 * MdotMInterstitial and starts loading it. The listener reports load success or failure to the
 * delegate and passes this provider along. show displays the interstitial last created by cacheAd,
 * so cacheAd must run first. Between didShowInterstitial and onInterstitialDismiss, mAdWasClicked
 * records whether the shown ad was tapped, and that decides what onClosed receives.
 */
package com.privotec.publishingsdk.adsproviders.mdotm;

import android.app.Activity;
import android.util.Log;

import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;
import com.mdotm.android.view.MdotMInterstitial;
import com.privotec.publishingsdk.core.PublishingSDKErrors;
import com.privotec.publishingsdk.core.utils.LocationInternalDelegate;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

public class MdotMInterstitialsAdsProviders implements InterstitialsAdsProviders {

    private static final String TAG = MdotMInterstitialsAdsProviders.class.getSimpleName();
    /**
     * Cleared when the ad is shown and set on a click, so onClosed sees only clicks from the
     * current showing.
     */
    private boolean mAdWasClicked;
    private String mAdKey;
    /**
     * Replaced by each cacheAd call; show uses the latest one and needs cacheAd to have run first.
     */
    private MdotMInterstitial mInterstitial;
    private LocationInternalDelegate mDelegate;
    private Activity mActivity;

    @Override
    public boolean cacheAd() {
        MdotMAdRequest adRequest = new MdotMAdRequest();
        adRequest.setVidSupport("1");
        adRequest.setAppKey(mAdKey);
        mInterstitial = new MdotMInterstitial(mActivity);
        mInterstitial.setStyle(1);
        mInterstitial.loadInterstitial(new MdotMAdEventListener() {
            @Override
            public void onReceiveInterstitialAd() {
                Log.v(TAG,"interstitial complete");
                // The first delegate argument is null here and in every other delegate call in
                // this class.
                mDelegate.onLocationLoaded(null,MdotMInterstitialsAdsProviders.this);
            }

            @Override
            public void onFailedToReceiveInterstitialAd() {
                Log.v(TAG, "interstitial failed");
                mDelegate.onLocationFailed(null, PublishingSDKErrors.PSDK_CORE_BASE_ERROR,MdotMInterstitialsAdsProviders.this);
            }

            @Override
            public void onLeaveApplicationFromInterstitial() {
                Log.v(TAG,"onLeaveApplicationFromInterstitial");
            }

            @Override
            public void onInterstitialAdClick() {
                Log.v(TAG, "interstitial onInterstitialAdClick");
                mAdWasClicked=true;
            }

            @Override
            public void onInterstitialDismiss() {
                Log.v(TAG,"interstitial close mAdWasClicked: "+mAdWasClicked);
                // the provider is passed only when the ad was clicked
                mDelegate.onClosed(null,mAdWasClicked?MdotMInterstitialsAdsProviders.this:null);
            }

            @Override
            public void onReceiveBannerAd() {


            }

            @Override
            public void onBannerAdClick() {

            }

            @Override
            public void onFailedToReceiveBannerAd() {

            }

            @Override
            public void onLeaveApplicationFromBanner() {

            }

            @Override
            public void willShowInterstitial() {
                Log.v(TAG,"willShowInterstitial");
            }

            @Override
            public void didShowInterstitial() {
                Log.v(TAG, "didShowInterstitial");
                // Resetting at each showing stops a click from an earlier showing of this provider
                // from being reported at the next dismiss.
                mAdWasClicked=false;
            }

            @Override
            public void onDismissScreen() {

            }
        },adRequest);

        return true;
    }

    @Override
    public void show() {
        // Uses the activity given to the constructor to display the interstitial.
        mInterstitial.showInterstitial(mActivity);
    }

    @Override
    public void stopAds() {

    }

    /**
     * Only stores its arguments and logs the key; nothing loads until cacheAd.
     */
    public MdotMInterstitialsAdsProviders(Activity activity, String adKey, LocationInternalDelegate delegate) {
        Log.v(TAG,"interstitial create MdotMInterstitialsAdsProviders: " + adKey);
        mAdKey = adKey;
        mDelegate = delegate;
        mActivity = activity;
    }
}
