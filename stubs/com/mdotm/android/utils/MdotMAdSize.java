// Stand-in for the MdotM ad SDK, which no registry serves: only the members that src/ calls.
package com.mdotm.android.utils;

/** Banner sizes, as "width x height" in dp. */
public class MdotMAdSize {

    public static final String BANNER_320_50 = "320x50";
    public static final String BANNER_468_60 = "468x60";
    public static final String BANNER_728_90 = "728x90";
}
