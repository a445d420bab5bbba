/*
 * Receives a scan verdict code; AppScanner.scanApp sends 0, 3 or 4.
 */
package unnamed;

public interface ScanCallback {
	void onScanResult(int appresult);
}
