/*
 * Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which Maven
 * Central does not serve: the types that the Audience Network adapter pieces in the tree name.
 * No Audience Network ad is ever requested here.
 */
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
