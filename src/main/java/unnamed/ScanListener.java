/*
 * Callbacks for scan progress: the scan starting, each app being found, and each app finishing its
 * scan.
 */
package unnamed;

public interface ScanListener {

	void onAppFound(AppInfo info);

	void onAppScanned(AppInfo info);

	void onScanStart();
}
