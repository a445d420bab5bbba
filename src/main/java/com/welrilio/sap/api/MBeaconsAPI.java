package com.welrilio.sap.api;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import com.welrilio.sap.bluetooth.PrefsHelper;

import unnamed.ErrorReporter;

/**
 * <pre>
 * You can use this class for Bluetooth management
 * 
 *  1. You may want to check whether or not this device has bluetooth
 *     hardware.
 *     
 *  2. You may want to check whether or not Bluetooth Permission was
 *     already registered to Android Menifest.xml.
 *     
 *  3. You may want to check whether or not Bluetooth of this device is
 *     enabled.
 *     
 *  4. You may want to activate the bluetooth of this device.
 *  
 *  5. You may want to receive near beacons's signal.
 *     
 * </pre>
 */
public class MBeaconsAPI {

	/**
	 * Return true if this device has bluetooth harware <br>
	 * Return false if this device does not have bluetooth harware <br>
	 */
	public static boolean hasBluetoothHardwareThisDevice(Context context) {
		// Any exception is reported and yields false.
		boolean banswer = false;

		try {
			banswer = PrefsHelper.hasBluetoothHardware(context);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		return banswer;
	}

	/**
	 * This method is used to check BLUETOOTH Permission in AndroidMenifest.
	 */
	public static boolean hasBluetoothPermissionInMenifest(Context context) {
		// Any exception is reported and yields false.
		boolean banswer = false;

		try {
			banswer = PrefsHelper.hasBluetoothPermission(context);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		return banswer;
	}

	/**
	 * Return true if bluetooth is enabled. <br>
	 * Return false if bluetooth is disabled. <br>
	 */
	public static boolean isBluetoothEnable(Context context) {
		// Any exception is reported and yields false.
		boolean banswer = false;

		try {
			banswer = PrefsHelper.isBluetoothEnabled();
		} catch (Exception e) {
			ErrorReporter.report(e);
		}

		return banswer;
	}

	/**
	 * Asks the helper to enable Bluetooth. Always returns false.
	 */
	public static boolean setBluetooth(Context context) {
		try {
			PrefsHelper.enableBluetooth(context);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		// The result says nothing about whether Bluetooth was turned on; check isBluetoothEnable
		// afterwards.
		return false;
	}

	/**
	 * This method receive BLE(Bluetooth Low Energy) signals from Beacons. <br>
	 */
	@Deprecated
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void startReceiveBeaconSignalForKK(Context context,
			BluetoothAdapter.LeScanCallback leScanCallback) {
		try {
			// Below API 19 nothing happens. A missing service or adapter makes the calls throw,
			// and that is reported and swallowed.
			if (Build.VERSION.SDK_INT >= 19) {

				BluetoothManager bluetoothManager = (BluetoothManager) context
						.getSystemService(Context.BLUETOOTH_SERVICE);
				BluetoothAdapter mBluetoothAdapter = bluetoothManager
						.getAdapter();

				if (Build.VERSION.SDK_INT >= 19) {
					mBluetoothAdapter.startLeScan(leScanCallback);
				} else {
					int sdkInt = Build.VERSION.SDK_INT;
				}
			}
		} catch (Exception e) {
			ErrorReporter.report(e);
		} catch (Throwable e) {
			ErrorReporter.report(e);
		}
	}

	/**
	 * This method stops receiving BLE(Bluetooth Low Energy) signals from
	 * Beacons
	 */
	@Deprecated
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void stopReceiveBeaconSignalForKK(Context context,
			BluetoothAdapter.LeScanCallback leScanCallback) {
		try {
			BluetoothManager bluetoothManager = (BluetoothManager) context
					.getSystemService(Context.BLUETOOTH_SERVICE);
			BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
			if (Build.VERSION.SDK_INT >= 19) {
				// Stops only a scan started with this same callback instance.
				mBluetoothAdapter.stopLeScan(leScanCallback);
			} else {
				int sdkInt = Build.VERSION.SDK_INT;
			}
		} catch (Exception e) {
			ErrorReporter.report(e);
		} catch (Throwable e) {
			ErrorReporter.report(e);
		}
	}

}
