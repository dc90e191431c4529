/*
 * Checks the banner provider's size choice, its request handling and its click forwarding, each on
 * a fresh Robolectric activity built under chosen screen qualifiers. Every delegate callback
 * appends a word to mHeard, so a test compares the whole order of events as one list.
 */
package com.privotec.publishingsdk.adsproviders.mdotm;

import android.app.Activity;
import android.view.ViewGroup;

import com.privotec.publishingsdk.services.AdsProvidersDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MdotMAdsProvidersTest {

    private final List<String> mHeard = new ArrayList<>();
    private MdotMAdsProviders mProvider;
    private ViewGroup mContainer;

    /**
     * Qualifiers are set before the activity is built so that its display metrics carry the chosen
     * width, height and orientation.
     */
    private void create(String qualifiers, String key, String orientation) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mProvider = new MdotMAdsProviders(activity, key, orientation);
        mContainer = (ViewGroup) mProvider.createAdView(new AdsProvidersDelegate() {
            @Override
            public void requestCompleted() {
                mHeard.add("completed");
            }

            @Override
            public void requestFailed() {
                mHeard.add("failed");
            }

            @Override
            public void bannerTapped() {
                mHeard.add("tapped");
            }
        });
    }

    @Test
    public void bannerSizeFitsTheScreenWidthInTheOrientation() {
        // Each row is qualifiers, orientation and expected dp size. For w360dp-h640dp, portrait
        // takes 360, below 468, giving 320x50, while landscape takes 640, at least 468 but below
        // 728, giving 468x60; a 768dp side reaches 728 in either orientation, giving 728x90.
        String[][] cases = {
                {"w360dp-h640dp", "portrait", "320x50"},
                {"w360dp-h640dp", "landscape", "468x60"},
                {"w768dp-h1024dp", "portrait", "728x90"},
                {"w768dp-h1024dp", "landscape", "728x90"},
        };
        for (String[] c : cases) {
            create(c[0], "key", c[1]);
            // The row is the failure message, so it names the case that broke.
            assertEquals(Arrays.toString(c), c[2], mProvider.getWidth() + "x" + mProvider.getHeight());
        }
    }

    @Test
    public void requestAdKeepsOnlyTheLatestBannerAndFailsWithoutKey() {
        create("w360dp-h640dp", "key", "portrait");
        // Two successful requests must leave a single child: the second banner replaces the first
        // rather than stacking beside it.
        mProvider.requestAd();
        mProvider.requestAd();
        assertEquals(1, mContainer.getChildCount());
        // An empty key counts as missing in the MdotMAdRequest stub, so the next request reports
        // failed.
        mProvider.setAdKey("");
        mProvider.requestAd();
        assertEquals(Arrays.asList("completed", "completed", "failed"), mHeard);
    }

    @Test
    public void bannerClickReachesDelegate() {
        create("w360dp-h640dp", "key", "portrait");
        mProvider.requestAd();
        // The banner is the container's first child; the stub sets its click listener only on a
        // successful load, so tapped follows completed.
        mContainer.getChildAt(0).performClick();
        assertEquals(Arrays.asList("completed", "tapped"), mHeard);
    }
}
