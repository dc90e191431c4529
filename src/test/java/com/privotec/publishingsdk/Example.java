/*
 * Drives the banner and interstitial providers once against a Robolectric activity, acting as the
 * SDK core would. The banner delegate prints each outcome and passes shown or failed on to the
 * Unity banners delegate. The interstitial delegate prints each event and sets mLoaded, which
 * decides whether the interstitial is then shown, clicked and dismissed. Both providers share the
 * one activity and run one after the other.
 */
package com.privotec.publishingsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.privotec.publishingsdk.adsproviders.mdotm.MdotMAdsProviders;
import com.privotec.publishingsdk.adsproviders.mdotm.MdotMInterstitialsAdsProviders;
import com.privotec.publishingsdk.banners.unity.UnityBannersDelegate;
import com.privotec.publishingsdk.core.utils.LocationInternalDelegate;
import com.privotec.publishingsdk.services.AdsProvidersDelegate;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the SDK core's part: runs the banner and interstitial providers and the Unity banners
 * delegate once. Run with: mvn -q test -Dtest=Example [-Dkey=...] [-Dorientation=landscape]
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Set only by onLocationLoaded and read right after cacheAd, so it is true only when the load
     * is reported before cacheAd returns.
     */
    private boolean mLoaded;

    @Test
    public void run() {
        // Sends android.util.Log output, including the UnityPlayer stub's messages, to the console
        // so the run shows what reached Unity.
        ShadowLog.stream = System.out;
        // An empty key, given as -Dkey=, counts as missing in the MdotMAdRequest stub, so the
        // failure callbacks are taken instead.
        String key = System.getProperty("key", "example-key");
        // The provider test expects "landscape" to size the banner by the screen's longer side and
        // "portrait" by the shorter one.
        String orientation = System.getProperty("orientation", "portrait");
        // setup() takes the activity through create, start and resume, so it can hold views and
        // show dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        final UnityBannersDelegate unity = new UnityBannersDelegate();
        MdotMAdsProviders banners = new MdotMAdsProviders(activity, key, orientation);
        // The returned view is the container that each requested banner is added to; it is cast so
        // the banner can be reached as its first child.
        ViewGroup container = (ViewGroup) banners.createAdView(new AdsProvidersDelegate() {
            @Override
            public void requestCompleted() {
                System.out.println("banner: requestCompleted");
                unity.onBannerShown();
            }

            @Override
            public void requestFailed() {
                System.out.println("banner: requestFailed");
                unity.onBannerFailed();
            }

            @Override
            public void bannerTapped() {
                System.out.println("banner: bannerTapped");
            }
        });
        activity.setContentView(container);
        // The size is in dp and fixed once createAdView has run, so it prints before any request,
        // for example 320x50 on a 360dp-wide portrait screen.
        System.out.println("banner size: " + banners.getWidth() + "x" + banners.getHeight());
        unity.onBannerConfigurationUpdate();
        // A loaded banner reports requestCompleted, which forwards onBannerShown to Unity; a
        // failed load forwards onBannerFailed instead.
        banners.requestAd();
        // Clicking the loaded banner reaches bannerTapped, which only prints.
        container.getChildAt(0).performClick();

        MdotMInterstitialsAdsProviders interstitials = new MdotMInterstitialsAdsProviders(activity, key,
                new LocationInternalDelegate() {
            @Override
            public void onLocationLoaded(String location, InterstitialsAdsProviders provider) {
                System.out.println("interstitial: onLocationLoaded(" + location + ", " + provider + ")");
                mLoaded = true;
            }

            @Override
            public void onLocationFailed(String location, int error, InterstitialsAdsProviders provider) {
                System.out.println("interstitial: onLocationFailed(" + location + ", " + error + ", " + provider + ")");
            }

            @Override
            public void onClosed(String location, InterstitialsAdsProviders provider) {
                System.out.println("interstitial: onClosed(" + location + ", " + provider + ")");
            }
        });
        // Loading reports through onLocationLoaded or onLocationFailed, and only the former sets
        // mLoaded.
        interstitials.cacheAd();
        if (mLoaded) {
            interstitials.show();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("interstitial: showing " + dialog.isShowing());
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            dialog.dismiss();
            // Dialog delivers its dismiss listener through a queued message, so the main looper is
            // idled to let onClosed print.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
