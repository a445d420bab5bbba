/*
 * Holds an app record for an APK file, keeping the file path in apkPath.
 */
package unnamed;

public final class ApkInfo extends AppInfo
{
    public String apkPath;

	public ApkInfo(String apkPath) {

		super(apkPath);
		this.apkPath = "";
		this.apkPath = apkPath;
	}

}
