/*
 * Checks how the interstitial provider reports loads, failures and closes to its
 * LocationInternalDelegate. Each callback appends a line to mHeard with the location, the error
 * where one is given, and whether the provider passed back is the one under test, so a whole
 * sequence is checked as one list. showAndDismiss runs one show through the dialog that the stub
 * opens.
 */
package com.privotec.publishingsdk.adsproviders.mdotm;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.privotec.publishingsdk.core.PublishingSDKErrors;
import com.privotec.publishingsdk.core.utils.LocationInternalDelegate;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MdotMInterstitialsAdsProvidersTest {

    private final List<String> mHeard = new ArrayList<>();
    private MdotMInterstitialsAdsProviders mProvider;

    private void create(String key) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // mProvider is assigned only after this constructor returns; the identity checks still
        // hold because the callbacks run during later calls.
        mProvider = new MdotMInterstitialsAdsProviders(activity, key, new LocationInternalDelegate() {
            @Override
            public void onLocationLoaded(String location, InterstitialsAdsProviders provider) {
                mHeard.add("loaded " + location + " " + (provider == mProvider));
            }

            @Override
            public void onLocationFailed(String location, int error, InterstitialsAdsProviders provider) {
                mHeard.add("failed " + location + " " + error + " " + (provider == mProvider));
            }

            @Override
            public void onClosed(String location, InterstitialsAdsProviders provider) {
                // A close may pass no provider, so null is written out apart from the identity
                // check.
                mHeard.add("closed " + location + " " + (provider == null ? "null" : provider == mProvider));
            }
        });
    }

    /**
     * The stub shows the interstitial as a Dialog, found here as the latest one, and its content
     * frame's first child is the clickable box. Dismissal arrives as a queued message, so the main
     * looper is idled for onClosed to be heard.
     */
    private void showAndDismiss(boolean click) {
        mProvider.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (click) {
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        }
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cacheAdReportsLoadOrFailure() {
        create("key");
        mProvider.cacheAd();
        // A second provider with an empty key fails to load. mHeard keeps both providers' lines,
        // and each identity check compares against the provider current at that call. The failure
        // carries PSDK_CORE_BASE_ERROR, so the expected line reads failed null 1000 true.
        create("");
        mProvider.cacheAd();
        assertEquals(Arrays.asList("loaded null true",
                "failed null " + PublishingSDKErrors.PSDK_CORE_BASE_ERROR + " true"), mHeard);
    }

    @Test
    public void closeNamesTheProviderOnlyWhenTheAdWasClicked() {
        create("key");
        mProvider.cacheAd();
        showAndDismiss(true);
        // No cacheAd comes between the two shows: the stub keeps the loaded listener after
        // showing, so the second show opens a dialog too, and without a click its close names no
        // provider.
        showAndDismiss(false);
        assertEquals(Arrays.asList("loaded null true", "closed null true", "closed null null"), mHeard);
    }
}
