/*
 * Stand-in for the zxing scanner's camera screen: the code to "scan" is typed in and returned as a QR_CODE result;
 * "History" opens the scanner's history page (Sap_QRCodeListActivity) and returns its pick.
 */
package com.welrilio.sap.zxing.client.android.integration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrilio.sap.browser.Sap_QRCodeListActivity;

/**
 * Shows a form built in code: Scan returns the typed text with QR_CODE as its format, unlike the
 * zxing screen, which decodes camera frames and reports the real format; a History pick comes back
 * only on RESULT_OK.
 */
public class CaptureActivity extends Activity {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("Code");
        Button scan = new Button(this);
        scan.setText("Scan");
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, code.getText().toString()).putExtra(SCAN_RESULT_FORMAT, "QR_CODE"));
                finish();
            }
        });
        Button history = new Button(this);
        history.setText("History");
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(CaptureActivity.this, Sap_QRCodeListActivity.class), 0);
            }
        });
        layout.addView(code);
        layout.addView(scan);
        layout.addView(history);
        setContentView(layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
