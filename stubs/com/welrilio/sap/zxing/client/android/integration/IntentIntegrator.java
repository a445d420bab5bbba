/*
 * Stand-in for the zxing scanner integration. The scanner is a camera screen (a device), so it is replaced by
 * CaptureActivity, a plain screen where the code is typed in; it answers request 1001 with SCAN_RESULT and
 * SCAN_RESULT_FORMAT.
 */
package com.welrilio.sap.zxing.client.android.integration;

import android.app.Activity;
import android.content.Intent;

public final class IntentIntegrator {
    public static final int REQUEST_CODE = 1001;

    public static void initiateScan(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE);
    }

    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || intent == null) {
            return new IntentResult(null, null);
        }
        return new IntentResult(intent.getStringExtra(CaptureActivity.SCAN_RESULT), intent.getStringExtra(CaptureActivity.SCAN_RESULT_FORMAT));
    }
}
