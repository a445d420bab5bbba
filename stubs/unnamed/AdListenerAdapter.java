/* Stand-in for Google Mobile Ads: the obfuscated name under which the code extends its AdListener. */
package unnamed;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter extends AdListener {
}
