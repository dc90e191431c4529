/*
 * Sends each banner event through UnityBannersDelegate and reads back what the UnityPlayer stub
 * logged under its tag. It expects one UnitySendMessage per event, in call order, to
 * PsdkBannersListnerService, with the event's name as the method and an empty message.
 */
package com.privotec.publishingsdk.banners.unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UnityBannersDelegateTest {

    @Test
    public void bannerEventsReachUnityPlayer() {
        UnityBannersDelegate delegate = new UnityBannersDelegate();
        delegate.onBannerShown();
        delegate.onBannerFailed();
        delegate.onBannerConfigurationUpdate();
        List<String> sent = new ArrayList<>();
        // Entries come back in logging order, so the list also checks the order of the three
        // calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            sent.add(item.msg);
        }
        assertEquals(Arrays.asList(
                "UnitySendMessage(PsdkBannersListnerService, onBannerShown, )",
                "UnitySendMessage(PsdkBannersListnerService, onBannerFailed, )",
                "UnitySendMessage(PsdkBannersListnerService, onBannerConfigurationUpdate, )"), sent);
    }
}
