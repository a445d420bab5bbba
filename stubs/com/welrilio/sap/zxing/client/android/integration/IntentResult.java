/* Stand-in for the zxing scanner integration: what a scan handed back. */
package com.welrilio.sap.zxing.client.android.integration;

public final class IntentResult {
    private final String contents;
    private final String formatName;

    IntentResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }

    public String getContents() {
        return contents;
    }

    public String getFormatName() {
        return formatName;
    }
}
