// Stand-in for the MdotM ad SDK, which no registry serves: only the members that src/ calls.
package com.mdotm.android.model;

public class MdotMAdRequest {

    private String mAppKey;
    private String mAdSize;

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public void setAdSize(String adSize) {
        mAdSize = adSize;
    }

    public void setEnableCaching(boolean enableCaching) {
    }

    public void setAdRefreshInterval(int seconds) {
    }

    public void setVidSupport(String vidSupport) {
    }

    /** A load whose request has no app key fails. */
    public boolean hasAppKey() {
        return mAppKey != null && !mAppKey.isEmpty();
    }

    public String getAdSize() {
        return mAdSize;
    }
}
