/*
 * Scans one installed app and reports a verdict code through ScanCallback: 0 when not flagged, 3
 * when a threat is found (with app.threatName set), and 4 when the device is offline and no local
 * rule settles the case. The SHA-256 of the APK file is first looked up in a local name table. If
 * nothing is found there, the SHA-1 fingerprint of the signing certificate is checked against a
 * clean-signer list. Apps with permissions and components then go either to a cloud check over
 * HTTP or, when offline, to a local permission check. Each helper queries PackageManager again, so
 * an app removed during a scan gives empty or false answers, and the errors go to ErrorReporter.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public final class AppScanner {

    /**
     * Sends a GET to the Play Store details page for the package and returns the HTTP status. Any
     * IOException is reported and leaves the preset 404, so a network failure reads the same as a
     * missing listing.
     */
    private static int getPlayStoreResponseCode(String packageName) {
        String url = "https://play.google.com/store/apps/details?id=" + packageName;
        int response = 404;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("GET");
            // Only the connection phase is limited, to 3000 ms.
            urlConnection.setConnectTimeout(3000);
            urlConnection.connect();
            response = urlConnection.getResponseCode();
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        return response;
    }

    /**
     * Only status 200 counts as listed. Every other status, including the 404 used on failure,
     * counts as not listed.
     */
    public static boolean isOnPlayStore(String packageName) {
        return getPlayStoreResponseCode(packageName) == 200;
    }

    /**
     * Returns true when any requested permission is one of four: reading contacts, recording
     * audio, drawing over other apps, or reading phone state. An unknown package is reported and
     * gives false.
     */
    private static boolean hasSuspiciousPermissions(Context context, AppInfo app) {
        boolean hasSensitivePermissions = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissionsInfo = info.requestedPermissions;
            if (requestedPermissionsInfo != null) {
                // Stops at the first match, since one sensitive permission is enough.
                for (String pi : requestedPermissionsInfo) {
                    if (TextUtils.equals(pi, Manifest.permission.READ_CONTACTS) ||
                            TextUtils.equals(pi, Manifest.permission.RECORD_AUDIO) ||
                            TextUtils.equals(pi, Manifest.permission.SYSTEM_ALERT_WINDOW) ||
                            TextUtils.equals(pi, Manifest.permission.READ_PHONE_STATE)) {
                        hasSensitivePermissions = true;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }

        return hasSensitivePermissions;
    }

    /**
     * True when the package requests at least one permission. A null or empty array, or an unknown
     * package, gives false.
     */
    private static boolean hasRequestedPermissions(Context context, AppInfo app) {
        boolean hasRequestedPermissions = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissionsInfo = info.requestedPermissions;
            if (requestedPermissionsInfo != null
                    && requestedPermissionsInfo.length > 0) {
                hasRequestedPermissions = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
        return hasRequestedPermissions;
    }

    /**
     * Asks for services, receivers and activities together in one PackageManager call.
     */
    private static boolean hasComponents(Context context, AppInfo app) {
        boolean hasComponents = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(app.packageName, PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS |
                    PackageManager.GET_ACTIVITIES);
            ServiceInfo[] services = info.services;
            ActivityInfo[] receivers = info.receivers;
            ActivityInfo[] activities = info.activities;
            // The result is false only when all three arrays are null, or when all three are
            // present and empty. Any other combination counts as having components, as does an
            // unknown package being absent from neither check (it is reported and stays false).
            if (!(services == null && receivers == null && activities == null)) {
                if (services != null && receivers != null && activities != null
                        && services.length == 0 && receivers.length == 0 && activities.length == 0) {
                    hasComponents = false;
                } else {
                    hasComponents = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
        return hasComponents;
    }

    /**
     * Builds an AppInfo from installed-package metadata, or returns null if the package is not
     * installed.
     */
    public static AppInfo loadAppInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        AppInfo app = null;
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            // The label is passed as the constructor path, but setPackageName below then replaces
            // path with the package name.
            app = new AppInfo(pm.getApplicationLabel(info).toString());
            app.label = pm.getApplicationLabel(info).toString();
            app.icon = pm.getApplicationIcon(info);
            app.setPackageName(info.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
        return app;
    }

    /**
     * Decides the verdict in a fixed order, and each step can end the scan: unreadable APK, known
     * digest, clean signer, no permissions or no components, then the online cloud check or the
     * offline rules. Network calls happen only after the local checks have passed, and they block
     * the calling thread, which Android forbids on the main thread.
     */
    public static void scanApp(ScanCallback callback, Context context, AppInfo app) {
        String digest = getApkDigest(context, app, "SHA-256");
        // An empty digest means the APK could not be found or read, so the scan ends as not
        // flagged.
        if (digest.equals("")) {
            callback.onScanResult(0);
            return;
        }

        String virusName = FontDatabaseHelper.getInstance(context).lookupVirusName(digest);

        // A non-empty name from the local digest table marks a known threat and skips every later
        // check, including the signer lookup.
        if (virusName.length() > 0) {
            app.threatName = virusName;
            callback.onScanResult(3);
        } else {
            // The fingerprint is lowercase hex with no separators. It is used both for the
            // clean-list lookup and as a key in the preferences below.
            String signer = getCertFingerprint(context, app);
            AppCleanDatabase.getInstance(context);
            // A signer on the clean list ends the scan with 0 in the final else branch.
            if (!AppCleanDatabase.isCleanSign(signer)) {
                // Apps that request no permissions or declare no components are reported as not
                // flagged, with no network use.
                if (!hasRequestedPermissions(context, app) || !hasComponents(context, app)) {
                    callback.onScanResult(0);
                } else {
                    String packageName = app.packageName;
                    PackageManager packageManager = context.getPackageManager();
                    boolean isSigned = false;
                    // "Signed" here means installed by the Play Store app. It is judged only by
                    // the installer package name; a null installer leaves it false.
                    String installerPackageName = packageManager.getInstallerPackageName(packageName);
                    if (installerPackageName != null) {
                        if (installerPackageName.equals("com.android.vending")) {
                            isSigned = true;
                        }
                    }
                    // Kept for the offline branch, where a Play Store install alone is enough to
                    // pass.
                    boolean isSafeSign = isSigned;
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        boolean available = false;
                        // available is true for a Play install or a current Play listing. The
                        // listing request is made only when the app was not installed from Play,
                        // because the || short-circuits.
                        if (isSigned || isOnPlayStore(app.packageName)) {
                            available = true;
                        }
                        if (isSigned) {
                            // Play Store installs go to the cloud check only once per signer
                            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
                            // The flag is keyed by signer, so once one Play-installed app with a
                            // given certificate has been sent, every later app with that
                            // certificate reports 0 here. The flag is set before the request is
                            // made, so a request that then fails is not retried on later scans.
                            if (preference.getBoolean("TRUST_VENDER_SCANED" + signer, false)) {
                                callback.onScanResult(0);
                                return;
                            }
                            // commit() writes synchronously, so the flag is stored before the
                            // network call starts.
                            preference.edit().putBoolean("TRUST_VENDER_SCANED" + signer, true).commit();
                        }

                        // Allows 10 s to connect, 10 s to send the form, and 30 s to read the
                        // reply.
                        OkHttpClient client = new OkHttpClient()
                                .newBuilder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .writeTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .build();
                        // The form carries a fixed value, the package name, the signer
                        // fingerprint, the APK SHA-256, and the two flags as "1" or "0". The field
                        // names and the URL come from CryptoUtil.decrypt.
                        FormBody formBody = new FormBody.Builder()
                                .add(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""))
                                .add(CryptoUtil.decrypt(""), app.packageName)
                                .add(CryptoUtil.decrypt(""), signer)
                                .add(CryptoUtil.decrypt(""), digest)
                                .add(CryptoUtil.decrypt(""), available ? "1" : "0")
                                .add(CryptoUtil.decrypt(""), isSigned ? "1" : "0")
                                .build();
                        try {
                            Request request = new Request.Builder()
                                    .url(CryptoUtil.decrypt(""))
                                    .post(formBody)
                                    .build();
                            // A missing body, a reply that is not JSON, or a reply without status
                            // or value throws here and is handled by the catch, which gives 0.
                            String responseText = client.newCall(request).execute().body().string();
                            JSONObject json = new JSONObject(responseText);

                            int status = json.getInt("status");
                            String value = json.getString("value");

                            // Status 0 means clean. Status 1 with value "none" means no cloud
                            // verdict, so local rules decide: available gives 0, a suspicious
                            // permission gives 3 as AI.DETECTED, and anything else gives 0. Status
                            // 1 with any other value uses that value as the threat name. Example:
                            // status 1 with value "X" sets threatName "X" and reports 3; status 2
                            // reports 0.
                            if (status == 0) {
                                callback.onScanResult(0);
                            } else if (status == 1) {
                                if (value.equals("none")) {
                                    if (available) {
                                        callback.onScanResult(0);
                                    } else if (hasSuspiciousPermissions(context, app)) {
                                        app.threatName = "AI.DETECTED";
                                        callback.onScanResult(3);
                                    } else {
                                        callback.onScanResult(0);
                                    }
                                } else {
                                    app.threatName = value;
                                    callback.onScanResult(3);
                                }
                            } else {
                                callback.onScanResult(0);
                            }
                        } catch (Exception e) {
                            // Every failure in the request or the parsing, timeouts included, is
                            // reported and treated as not flagged.
                            ErrorReporter.report(e);
                            callback.onScanResult(0);
                        }
                    } else if (isSafeSign) {
                        // Offline, a Play Store install passes without further checks.
                        callback.onScanResult(0);
                    } else if (hasSuspiciousPermissions(context, app)) {
                        app.threatName = "AI.DETECTED";
                        callback.onScanResult(3);
                    } else {
                        // The only path that yields 4: offline, not a Play install, and no
                        // suspicious permission.
                        callback.onScanResult(4);
                    }
                }
            } else {
                callback.onScanResult(0);
            }
        }
    }

    /**
     * Hashes the installed APK at sourceDir and lowercases the hex. An unknown package is reported
     * and gives an empty string, as does any hashing failure inside hashFile.
     */
    private static String getApkDigest(Context context, AppInfo app, String config) {
        PackageManager packageManager = context.getPackageManager();
        String sourceDir;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(app.packageName, 0);
            sourceDir = applicationInfo.sourceDir;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
        return hashFile(sourceDir, config).toLowerCase();
    }

    /**
     * Streams the file into MessageDigest in 1024-byte chunks and returns uppercase hex. A missing
     * file, a read error or an unknown algorithm is reported and gives an empty string. The stream
     * is closed in finally, and errors from close are ignored.
     */
    public static String hashFile(final String filePath, final String algorithm) {
        InputStream input = null;
        String result = "";
        try {
            input = new FileInputStream(filePath);

            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance(algorithm);
            int numRead = 0;
            // read returns -1 at end of file. A read of 0 bytes adds nothing and the loop tries
            // again.
            while (numRead != -1) {
                numRead = input.read(buffer);
                if (numRead > 0)
                    digest.update(buffer, 0, numRead);
            }
            result = toHexString(digest.digest());
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    private static String toHexString(final byte bytes[]) {
        String returnVal = "";
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is masked to 0–255 and 0x100 is added, so it always gives three hex
            // digits; dropping the first leaves a zero-padded pair. Example: 0x0A gives 10 + 256 =
            // 266, which is "10a" in hex, so the pair is "0a".
            returnVal += Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1);
        }
        return returnVal.toUpperCase();
    }

    /**
     * Returns the SHA-1 of the first signing certificate of an installed package as 40 lowercase
     * hex characters. A package that is not installed gives an empty string.
     */
    public static String getCertFingerprint(Context context, AppInfo app) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = app.packageName;
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
            // An app removed during the scan has no signer to check.
            return "";
        }
        // Only the first entry of the signatures array from the GET_SIGNATURES request is used, so
        // with several signers only the first one counts.
        byte[] certBytes = packageInfo.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(certBytes);

        CertificateFactory factory = null;
        try {
            factory = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            ErrorReporter.report(e);
        }
        X509Certificate x509Cert = null;
        try {
            x509Cert = (X509Certificate) factory.generateCertificate(input);
        } catch (CertificateException e) {
            ErrorReporter.report(e);
        }
        String hexString = null;
        try {
            // The digest covers the whole DER-encoded certificate as returned by getEncoded.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(x509Cert.getEncoded());
            hexString = formatColonHex(publicKey);

        } catch (NoSuchAlgorithmException e1) {
            ErrorReporter.report(e1);
        } catch (CertificateEncodingException e) {
            ErrorReporter.report(e);
        }
        // Removes the colons that formatColonHex added and lowercases the result. Example: "AB:01"
        // becomes "ab01".
        return hexString.toLowerCase().replace(":", "");
    }

    /**
     * Gives the same fingerprint as getCertFingerprint, but reads it from an APK file that need
     * not be installed.
     */
    public static String getArchiveCertFingerprint(Context context, ApkInfo app) {
        PackageManager packageManager = context.getPackageManager();
        // This variable holds a file path from apkPath, not a package name.
        String packageName = app.apkPath;
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageArchiveInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // An archive that cannot be parsed gives no info and no signer.
        if (packageInfo == null) {
            return "";
        }
        byte[] certBytes = packageInfo.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(certBytes);

        CertificateFactory factory = null;
        try {
            factory = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            ErrorReporter.report(e);
        }
        X509Certificate x509Cert = null;
        try {
            x509Cert = (X509Certificate) factory.generateCertificate(input);
        } catch (CertificateException e) {
            ErrorReporter.report(e);
        }
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(x509Cert.getEncoded());
            hexString = formatColonHex(publicKey);

        } catch (NoSuchAlgorithmException e1) {
            ErrorReporter.report(e1);
        } catch (CertificateEncodingException e) {
            ErrorReporter.report(e);
        }
        return hexString.toLowerCase().replace(":", "");
    }

    /**
     * Turns bytes into uppercase two-digit hex pairs joined by colons, with no colon after the
     * last pair.
     */
    private static String formatColonHex(byte[] bytes) {
        StringBuilder buf = new StringBuilder(2 * bytes.length);
        for (int idx = 0; idx < bytes.length; ++idx) {
            // Integer.toHexString sign-extends negative bytes, so -1 gives "ffffffff". The
            // substring below keeps "ff".
            String hexStr = Integer.toHexString(bytes[idx]);
            if (hexStr.length() == 1) {
                hexStr = "0" + hexStr;
            }
            // Single digits were padded above. Example: 5 gives "05", and 0xAB gives "ffffffab",
            // trimmed to "ab".
            if (hexStr.length() > 2) {
                hexStr = hexStr.substring(hexStr.length() - 2, hexStr.length());
            }
            buf.append(hexStr.toUpperCase());
            if (idx < bytes.length - 1) {
                buf.append(':');
            }
        }
        return buf.toString();
    }
}
