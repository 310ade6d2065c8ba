/*
 * Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which Maven
 * Central does not serve: the types that the Audience Network adapter pieces in the tree name.
 * No Audience Network ad is ever requested here.
 */
package com.facebook.ads;

public interface Ad {
}
