package com.privotec.publishingsdk.core.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Utils {

    public enum BannerSize {
        BannerSizeSmall,
        BannerSizeMedium,
        BannerSizeLarge
    }

    /**
     * The largest banner whose width fits the screen's width in dp in that orientation:
     * "landscape" takes the screen's longer side, any other value the shorter one.
     */
    public static BannerSize calculateBannerSize(Activity activity, String orientation) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        if ("landscape".equals(orientation)) {
            width = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        // Pixels to dp: 1080 px at density 3.0 is 360 dp, so Small; 1920 px in landscape is 640
        // dp, so Medium.
        float widthDp = width / metrics.density;
        // The bounds are the Large and Medium banners' widths in dp.
        if (widthDp >= 728) {
            return BannerSize.BannerSizeLarge;
        }
        if (widthDp >= 468) {
            return BannerSize.BannerSizeMedium;
        }
        return BannerSize.BannerSizeSmall;
    }
}
