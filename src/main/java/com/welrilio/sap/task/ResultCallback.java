/*
 * Receives the string result of a background task such as DeviceInfoTask.
 */
package com.welrilio.sap.task;

public interface ResultCallback {
    public void onResult(String result);
}
