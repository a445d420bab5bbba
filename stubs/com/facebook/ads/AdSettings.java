/* Stand-in for the Facebook Audience Network SDK (an ad service): no ad ever fills. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
