package com.welrilio.sap.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.webkit.URLUtil;

import com.welrilio.sap.R;
import com.welrilio.sap.utils.Sap_Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class to be used as utility method
 *
 */
public final class Sap_Utils {
    
    /**
     * Private constructor: the class only holds static helpers and is never instantiated.
     */
    private Sap_Utils(){}
    
    /**
     * Handles the fetching of files
     * @param mActivity
     * @param url
     * @param useragent
     * @param contentDisposition
     * @param downloadOption
     */
    public static void downloadFile(final Activity mActivity, String url,
            final String useragent, final String contentDisposition, boolean downloadOption) {        
        URLUtil.guessFileName(url, null, null);

        // The MIME type is passed as null here, and downloadOption is forwarded unchanged.
        Sap_DownloadHandler.onDownloadStart(mActivity, url, useragent, contentDisposition, null, downloadOption);
        
    }
    
    /** Asks before downloading the address, as a page that starts a download does. */
    public static void downloadDialog(Activity mActivity, String url) {
        new Sap_WebViewDownloadListener(mActivity).onDownloadStart(url, null, null, null, 0);
    }

    /**
     * Creates a new email intent using the given parameters.
     *
     * @param c             The application context.
     * @param recipient     The email address to send to.
     * @param subject       The subject text for the email.
     * @param bodyText      The text of the body of the email.
     * @param cc            The CC address, put into the CC extra as a one-element array.
     * @return a new intent for an email message
     */
    public static Intent newEmailIntent(Context c, String recipient, String subject, String bodyText, String cc) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes a String array, so the single recipient is wrapped in a one-element
        // array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");

        return emailIntent;
    }

    /**
     * Displays a short message using toast
     *
     * @param context The application context for the message.
     * @param message The message to display.
     */
    public static void showToast(Context context, String message) {

        Sap_Toast.showToast(context, message);

    }
    
    /**
     * This method converts dp unit to equivalent device specific value in pixels.
     * 
     * @param context - Context to get resources and device specific display metrics
     * @param dp - A value in dp units (density independent pixels) that to be converted to pixels.
     * @return int integer result
     */
    public static int convertToDensityPixels(Context context, int dp) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
       
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, so the result is 8.
        return (int) (( dp * scale) + 0.5f);
    }
    
    /**
     * get the domain name from a url
     * 
     * @param url The whole URL
     * 
     * @return The Domain name
     */
    public static String getDomainName(String url) {
        URI uri;
        String domain;
        try {
            uri = new URI(url);

        } catch (URISyntaxException e) {
            // Input that does not parse as a URI is returned unchanged instead of throwing.
            return url;
        }

        // getHost() is null for input without a scheme and authority. For example,
        // "example.com/path" parses as a relative URI, so the whole input is returned.
        domain = uri.getHost();
        if (domain != null) {
            return domain.startsWith("www.") ? domain.substring(4) : domain;
        } else {
            return url;
        }

    }
    
    /**
     * Retrieves the old bookmarks and put it into a list
     * @param context
     * @return The list that contains the old bookmarks
     */
    public static List<Sap_HistoryItem> getOldBookmarks(Context context){
        List<Sap_HistoryItem> myList = new ArrayList<Sap_HistoryItem>();
        
        // The two files are parallel: line N of "bookurl" pairs with line N of "bookmarks".
        File urls = new File(context.getFilesDir(), "bookurl");
        File titles = new File(context.getFilesDir(), "bookmarks");
        try (BufferedReader bookurls = new BufferedReader(new FileReader(urls));
             BufferedReader booktitles = new BufferedReader(new FileReader(titles))) {
            
            String url = "";
            String title = "";
            
            // Reading stops as soon as either file runs out, so extra lines in the longer file are
            // dropped.
            while ((url=bookurls.readLine()) != null && (title=booktitles.readLine()) != null) {
                myList.add(new Sap_HistoryItem(url, title, R.drawable.res_sap_ic_bookmark));
            }
            
        } catch(FileNotFoundException e) {
        } catch (IOException e) {
        }
        
        // A missing file gives an empty list. A read error returns whatever items were collected
        // before it; neither case throws.
        return myList;
        
    }
    
    /**
     * Deletes the whole cache directory, including the directory itself. Any exception is
     * swallowed.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and returns false at the first entry that cannot be removed, leaving the
     * rest in place. A plain file is simply deleted, and null returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // Children are removed first because File.delete() fails on a non-empty directory.
        return dir != null && dir.delete();
    }


    public static int changeStringToResource(Context mContext, String defType, String name){
        // getIdentifier returns 0 when no resource matches the given name and type.
        int resId = mContext.getResources().getIdentifier(name, defType, mContext.getPackageName());
        return resId;
    }

    public static int changeStringToColor(Context mContext, String defType, String name){
        int resId = Sap_Utils.changeStringToResource(mContext, defType, name);
        int mResource;
        // The themed getColor overload exists only from API 23; older versions use the
        // one-argument form.
        if(Build.VERSION.SDK_INT>=23){
            mResource = mContext.getResources().getColor(resId, mContext.getTheme());
        }else{
            mResource = mContext.getResources().getColor(resId);
        }

        return mResource;
    }

    public static Drawable changeColorToDrawable(int resId){
        // The argument is used directly as an ARGB color value, not looked up as a resource.
        Drawable drawable = new ColorDrawable(resId);

        return drawable;
    }

    public static Drawable changeStringToDrawable(Context context, String defType, String resId){
        Drawable drawable;
        if("drawable".equals(defType)){
            int drawableResourceId = Sap_Utils.changeStringToResource(context, defType, resId);
            // The themed getDrawable overload exists only from API 21.
            if(Build.VERSION.SDK_INT>=21){
                drawable = context.getResources().getDrawable(drawableResourceId, context.getTheme());
            }else{
                drawable = context.getResources().getDrawable(drawableResourceId);
            }
        }else{
            // The colour the named resource holds, not its id.
            drawable = new ColorDrawable(Sap_Utils.changeStringToColor(context, defType, resId));
        }



        return drawable;
    }

    /**
     * The delimiter goes only between elements. For example, "," with {"a","b","c"} gives "a,b,c",
     * and an empty array gives "".
     */
    public static String arrayJoin(String delimiter, String[] stringList){
        String string = "";
        for(int i = 0; i < stringList.length; i++) {
            string += stringList[i];
            if(i < stringList.length - 1) {
                string += delimiter;
            }
        }

        return string;
    }

    /**
     * Returns true if the active network is connected or connecting. Only when there is no active
     * network does it check the mobile and Wi-Fi networks one by one.
     */
    public static boolean isConnectedNetwork(Context context){
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cm.getActiveNetworkInfo();

        if(nInfo != null) {
            if (nInfo.isConnected() || nInfo.isConnectedOrConnecting()) {
                return true;
            }
        }else{
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if(mobile != null) {
                if (mobile.isConnected() || mobile.isConnectedOrConnecting()) {
                    return true;
                }
            }
            if(wifi != null) {
                if(wifi.isConnected() || wifi.isConnectedOrConnecting()){
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Returns whether Wi-Fi is connected or connecting.
     */
    public static boolean isWifi(Context context){
        boolean connected = false;
        try{
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null, for example on a device without Wi-Fi. The resulting
            // NullPointerException is caught below and reported as not connected.
            NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

            if(wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING){
                connected = true;
            }
        } catch(NullPointerException npe){
            connected = false;
        }

        return connected;
    }

    public static boolean isEmpty(String text){
        boolean emptyCheck = false;
        // Both null and "" count as empty; whitespace-only text does not.
        if(text == null || text.isEmpty()){
            emptyCheck = true;
        }

        return emptyCheck;
    }

    public static String getCurrentTime(){
        Date time = new Date(System.currentTimeMillis());
        // Zero-padded date with dot separators and a 24-hour clock, formatted in the default time
        // zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String convertTime = timeFormat.format(time);

        return convertTime;
    }

}
