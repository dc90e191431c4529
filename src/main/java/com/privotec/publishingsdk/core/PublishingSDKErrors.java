package com.privotec.publishingsdk.core;

/**
 * Error codes handed to the SDK's delegates.
 */
public class PublishingSDKErrors {

    /**
     * The error an interstitial load without an app key reports, per its test.
     */
    public static final int PSDK_CORE_BASE_ERROR = 1000;
}
