/* Stand-in for the Facebook Audience Network SDK (an ad service): no ad ever fills. */
package com.facebook.ads;

public interface Ad {
}
