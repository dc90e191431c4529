/*
 * Adapts the MdotM banner SDK to the AdsProviders interface. createAdView picks one of three fixed
 * banner sizes from the screen and orientation and returns an empty RelativeLayout container.
 * requestAd later adds a fresh MdotMAdView to that container and loads a banner into it. The
 * container, size and delegate set by createAdView are shared state that requestAd reads, so
 * createAdView must run first. Load results are handled on the UI thread, where the previous
 * banner view is removed, the new one becomes mAdView, and the delegate hears of success or
 * failure.
 */
package com.privotec.publishingsdk.adsproviders.mdotm;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;
import com.mdotm.android.utils.MdotMAdSize;
import com.mdotm.android.view.MdotMAdView;
import com.privotec.publishingsdk.core.utils.Utils;
import com.privotec.publishingsdk.services.AdsProviders;
import com.privotec.publishingsdk.services.AdsProvidersDelegate;

public class MdotMAdsProviders implements AdsProviders {

    private static final String TAG = MdotMAdsProviders.class.getSimpleName();
    /**
     * Passed to Utils.calculateBannerSize to choose the banner size.
     */
    private String mOrientation;
    /**
     * Banner view from the last request that reported back; it is removed from mView when the next
     * request reports back.
     */
    private MdotMAdView mAdView;
    private String mAdKey;
    /**
     * Container returned by createAdView; each requestAd call adds another banner view to it.
     */
    private RelativeLayout mView;
    private Activity mActivity;
    private int mWidth;
    private int mHeight;
    private AdsProvidersDelegate mDelegate;
    /**
     * MdotM size constant that matches mWidth and mHeight and is sent with every request.
     */
    private String mBannerSize;
	@Override
    public View createAdView(AdsProvidersDelegate delegate) {
        mDelegate = delegate;
        // mActivity comes from the constructor, so the container is built for that activity.
        mView = new RelativeLayout(mActivity);

        // Medium maps to 468x60, Large to 728x90, and Small or any other value to 320x50. Width,
        // height and the SDK constant are set together, so getWidth and getHeight describe the
        // banner that requestAd asks for.
        Utils.BannerSize bannerSize = Utils.calculateBannerSize(mActivity, mOrientation);
        switch (bannerSize){
            case BannerSizeMedium:
                mWidth = 468;
                mHeight = 60;
                mBannerSize = MdotMAdSize.BANNER_468_60;
                break;

            case BannerSizeLarge:
                mWidth = 728;
                mHeight = 90;
                mBannerSize = MdotMAdSize.BANNER_728_90;
                break;

            case BannerSizeSmall:
            default:
                mWidth = 320;
                mHeight = 50;
                mBannerSize = MdotMAdSize.BANNER_320_50;
                break;
        }


        // The container is returned empty; a banner appears only after requestAd.
        return mView;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void requestAd() {
        // A new view is made for each request and added to the container at once, before the ad
        // loads. The previous banner stays until this request reports back.
        final MdotMAdView adView = new MdotMAdView(mActivity);
        mView.addView(adView);

        MdotMAdRequest adRequest = new MdotMAdRequest();
        adRequest.setAppKey(mAdKey);
        adRequest.setAdSize(mBannerSize);
        adRequest.setEnableCaching(true);
        adRequest.setAdRefreshInterval(0);

        adView.loadBannerAd(new MdotMAdEventListener() {

            @Override
            public void onReceiveBannerAd() {
                // The SDK callback may arrive on any thread, but Android views must be changed on
                // the main thread. The same steps therefore run directly there or are posted
                // through runOnUiThread.
                if (Looper.getMainLooper().getThread() == Thread
                        .currentThread()) {
                    Log.d(TAG, "onReceiveBannerAd");
                    // The older banner is removed before the new view becomes mAdView, so the
                    // container does not keep growing across finished requests.
                    if (mAdView != null) {
                        Log.v(TAG, "view removed");
                        mView.removeView(mAdView);
                    }
                    mAdView = adView;
                    mDelegate.requestCompleted();
                } else {
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Log.d(TAG, "onReceiveBannerAd");
                            if (mAdView != null) {
                                Log.v(TAG, "view removed");
                                mView.removeView(mAdView);
                            }
                            mAdView = adView;
                            mDelegate.requestCompleted();
                        }
                    });
                }
            }

            @Override
            public void onFailedToReceiveBannerAd() {
                // On failure the same swap happens: the older view is removed and the failed view
                // is kept in mAdView, so it is removed when the next request reports back. Then
                // requestFailed is called instead of requestCompleted.
                if (Looper.getMainLooper().getThread() == Thread
                        .currentThread()) {
                    Log.d(TAG, "requestFailed");
                    if (mAdView != null) {
                        Log.v(TAG, "view removed");
                        mView.removeView(mAdView);
                    }
                    mAdView = adView;
                    mDelegate.requestFailed();
                } else {
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Log.d(TAG, "requestFailed");
                            if (mAdView != null) {
                                Log.v(TAG, "view removed");
                                mView.removeView(mAdView);
                            }
                            mAdView = adView;
                            mDelegate.requestFailed();
                        }
                    });
                }
            }

            @Override
            public void onBannerAdClick() {
                // Clicks are forwarded without the main-thread check used above, on whatever
                // thread the SDK calls from.
                Log.v(TAG, "onBannerAdClick");
                mDelegate.bannerTapped();
            }

            // This and the remaining banner and interstitial callbacks do nothing; this class only
            // loads banners.
            @Override
            public void onLeaveApplicationFromBanner() {

            }

            @Override
            public void onReceiveInterstitialAd() {
            }

            @Override
            public void onInterstitialAdClick() {
            }

            @Override
            public void onFailedToReceiveInterstitialAd() {

            }

            @Override
            public void onLeaveApplicationFromInterstitial() {

            }

            @Override
            public void onInterstitialDismiss() {

            }

            @Override
            public void onDismissScreen() {

            }

            @Override
            public void didShowInterstitial() {

            }

            @Override
            public void willShowInterstitial() {

            }
        },adRequest);
    }

    @Override
    public void setAdKey(String adKey) {
        mAdKey = adKey;
    }

    /**
     * Only stores its arguments; no view or request is made until createAdView and requestAd are
     * called.
     */
    public MdotMAdsProviders(Activity activity, String adKey, String orientation) {
        mAdKey = adKey;
        mActivity = activity;
        mOrientation = orientation;
    }
}
