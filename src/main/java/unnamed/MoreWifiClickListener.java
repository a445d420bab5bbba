/*
 * Click listener that opens ScanWifiActivity only while Wi-Fi is connected; otherwise it shows a
 * long toast with the enable_wifi string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.rendatra.R;
import com.rendatra.ui.activity.MoreActivity;
import com.rendatra.ui.activity.ScanWifiActivity;

public final class MoreWifiClickListener implements View.OnClickListener {
    final MoreActivity activity;

    public MoreWifiClickListener(final MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device has no Wi-Fi network type, so null counts as
        // not connected.
        final NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isConnected()) {
            activity.startActivity(new Intent(activity.getApplicationContext(), ScanWifiActivity.class));
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.enable_wifi), Toast.LENGTH_LONG).show();
        }
    }
}
