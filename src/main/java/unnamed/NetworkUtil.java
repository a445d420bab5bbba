/*
 * Reports whether the ConnectivityManager has an active network that is currently connected; when
 * there is no active network, it returns false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkUtil {
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager
				.getActiveNetworkInfo().isConnected());
	}

}
