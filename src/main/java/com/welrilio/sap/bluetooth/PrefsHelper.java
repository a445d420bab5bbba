/*
 * Static Bluetooth checks, each independent of the others: the hardware feature, the BLUETOOTH
 * permission, the adapter state, and a request to switch the adapter on.
 */
package com.welrilio.sap.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

/** The Bluetooth checks the beacon API makes: hardware, permission, state, switching it on. */
public class PrefsHelper {

	public static boolean hasBluetoothHardware(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
	}

	public static boolean hasBluetoothPermission(Context context) {
		// checkCallingOrSelfPermission grants when either the calling process or this app holds
		// the permission.
		return context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isBluetoothEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// getDefaultAdapter returns null on devices without Bluetooth, which counts here as
		// disabled.
		return adapter != null && adapter.isEnabled();
	}

	public static void enableBluetooth(Context context) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// enable() is only requested when an adapter exists and is off; the switch-on itself
		// completes asynchronously.
		if (adapter != null && !adapter.isEnabled()) adapter.enable();
	}
}
