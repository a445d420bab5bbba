/* Stand-in for Google Mobile Ads: the obfuscated name under which the code builds an AdRequest. */
package unnamed;

import com.google.android.gms.ads.AdRequest;

public class AdRequestBuilder extends AdRequest.Builder {
}
