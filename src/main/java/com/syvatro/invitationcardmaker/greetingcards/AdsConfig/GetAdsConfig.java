/*
 * A lazily created singleton that parses a built-in JSON ad configuration into an AdsData object
 * and stores strings and a premium flag in one private preferences file. It also checks
 * connectivity, renders a bitmap into a one-page PDF and sends a file through a share intent.
 * getOfflineConfig must run before adsData is read, because the field stays null until then.
 * preparePdf leaves its output in the myPDFFile field rather than returning it, so callers read
 * that field afterwards.
 */
package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.activity.InternetOnOffActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.reflect.TypeToken;

public class GetAdsConfig {
    /**
     * Created on the first getInstance call and reused afterwards, so adsData and myPDFFile are
     * shared by every caller.
     */
    private static GetAdsConfig instance;
    /**
     * Null until getOfflineConfig parses the release JSON successfully.
     */
    public AdsData adsData ;
    /**
     * Each preference method overwrites this before use, so its value between calls carries no
     * meaning.
     */
    public SharedPreferences mPreference;
    /**
     * Name of the private preferences file that every getter and setter here reads or writes.
     */
    public String MY_PREFS_NAME = "prefForTutorial";
    /**
     * Set by preparePdf to the temp file the PDF was written to, or null when neither folder could
     * take a new file.
     */
    public File myPDFFile ;
    public final String KEY_OFFLINE_JSON_DEBUG = "{\n  \"adsTime\": 31000, \n           \"adsPerClick\": 3,\n           \"isOnTimer\": true,\n           \"isAppOpenAdmob\": false,\n           \"bannerAdsOrder\": [\"admob\",\"netlink\" , \"applovin\" , \"fb\" , \"is\"],\n           \"nativeAdsOrder\": [\"admob\",\"netlink\" , \"applovin\" , \"fb\"],\n           \"fullScreenAdsOrder\": [\"admob\",\"netlink\" , \"applovin\" , \"fb\" , \"is\"],\n  \n           \"netLinkBanner\" : \"/YOUR_NETWORK_CODE/com.syvatro.invitationcardmaker.greetingcard/banner\",\n           \"netLinkAppOpen\" : \"ca-app-pub-3940256099942544/9257395921\",\n           \"netLinkInit\" : \"/YOUR_NETWORK_CODE/com.syvatro.invitationcardmaker.greetingcard/inter\",\n           \"netLinkNative\" : \"/YOUR_NETWORK_CODE/com.syvatro.invitationcardmaker.greetingcard/native\",\n  \n           \"admobBanner\" : \"ca-app-pub-3940256099942544/6300978111\",\n           \"admobAppOpen\" : \"ca-app-pub-3940256099942544/9257395921\",\n           \"admobInit\" : \"ca-app-pub-3940256099942544/1033173712\",\n           \"admobNative\" : \"ca-app-pub-3940256099942544/2247696110\",\n          \n           \"applovinBanner\" : \"YOUR_APPLOVIN_BANNER_ID\",\n           \"applovinNative\" : \"YOUR_APPLOVIN_NATIVE_ID\",\n           \"applovinInit\" : \"YOUR_APPLOVIN_INIT_ID\",\n          \n           \"fbBanner\" : \"IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID\",\n           \"fbNative\" : \"IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID\",\n           \"fbInit\" : \"IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID\",\n          \n           \"isAppKey\" : \"YOUR_IS_APP_KEY\",\n           \"isBanner\" : \"YOUR_IS_BANNER_ID\",\n           \"isInit\" : \"YOUR_IS_INIT_ID\",\n          \n           \"inApp1Month\" : \"0.49$\",\n           \"inApp3Month\" : \"0.99$\",\n           \"inApp12Month\" : \"2.99$\"\n            }";
    /**
     * getOfflineConfig parses this string, and each of its keys matches an AdsData field name.
     */
    public final String KEY_OFFLINE_JSON_RELEASE = "{\n  \"adsTime\": 31000, \n           \"adsPerClick\": 3,\n           \"isOnTimer\": true,\n           \"isAppOpenAdmob\": false,\n           \"bannerAdsOrder\": [\"admob\",\"netlink\" , \"applovin\" , \"fb\" , \"is\"],\n           \"nativeAdsOrder\": [\"admob\",\"netlink\" , \"applovin\" , \"fb\"],\n           \"fullScreenAdsOrder\": [\"admob\",\"netlink\" , \"applovin\" , \"fb\" , \"is\"],\n  \n           \"netLinkBanner\" : \"/YOUR_NETWORK_CODE/com.syvatro.invitationcardmaker.greetingcard/banner\",\n           \"netLinkAppOpen\" : \"/YOUR_NETWORK_CODE/com.syvatro.invitationcardmaker.greetingcard/app-open\",\n           \"netLinkInit\" : \"/YOUR_NETWORK_CODE/com.syvatro.invitationcardmaker.greetingcard/inter\",\n           \"netLinkNative\" : \"/YOUR_NETWORK_CODE/com.syvatro.invitationcardmaker.greetingcard/native\",\n  \n           \"admobBanner\" : \"ca-app-pub-YOUR_PUBLISHER_ID/YOUR_BANNER_UNIT_ID\",\n           \"admobAppOpen\" : \"ca-app-pub-YOUR_PUBLISHER_ID/YOUR_APP_OPEN_UNIT_ID\",\n           \"admobInit\" : \"ca-app-pub-YOUR_PUBLISHER_ID/YOUR_INIT_UNIT_ID\",\n           \"admobNative\" : \"ca-app-pub-YOUR_PUBLISHER_ID/YOUR_NATIVE_UNIT_ID\",\n          \n           \"applovinBanner\" : \"YOUR_APPLOVIN_BANNER_ID\",\n           \"applovinNative\" : \"YOUR_APPLOVIN_NATIVE_ID\",\n           \"applovinInit\" : \"YOUR_APPLOVIN_INIT_ID\",\n          \n           \"fbBanner\" : \"YOUR_FB_BANNER_PLACEMENT_ID\",\n           \"fbNative\" : \"YOUR_FB_NATIVE_PLACEMENT_ID\",\n           \"fbInit\" : \"YOUR_FB_INIT_PLACEMENT_ID\",\n          \n           \"isAppKey\" : \"YOUR_IS_APP_KEY\",\n           \"isBanner\" : \"YOUR_IS_BANNER_ID\",\n           \"isInit\" : \"YOUR_IS_INIT_ID\",\n          \n           \"inApp1Month\" : \"0.49$\",\n           \"inApp3Month\" : \"0.99$\",\n           \"inApp12Month\" : \"2.99$\"\n            }";


    private GetAdsConfig() {
    }

    public static GetAdsConfig getInstance() {
        if (instance == null)
            instance = new GetAdsConfig();
        return instance;
    }


    /**
     * Turns an epoch-millisecond time into a label. Up to one day (86,400,000 ms) ahead gives
     * "Today", up to two days gives "Tomorrow", and anything else is a "dd MMM yyyy" date in the
     * default locale and time zone. For example, now plus 30 hours is a gap of 108,000,000 ms,
     * which passes the first limit but falls under 172,800,000, so the result is "Tomorrow".
     */
    public String getExpireTime(long time) {
        String finalDate = "";
        // A positive time already in the past has a negative gap and so also reads "Today". A zero
        // or negative time skips both labels and is formatted as a date.
        if (time > 0 && time - System.currentTimeMillis() <= 86400000) {
            finalDate = "Today";
        } else if (time > 0 && time - System.currentTimeMillis() <= 86400000 * 2) {
            finalDate = "Tomorrow";
        } else {
            // Create a DateFormatter object for displaying date in specified format.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

            // Create a calendar object that will convert the date and time value in milliseconds to date. 
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            finalDate = formatter.format(calendar.getTime());
        }
        return finalDate;
    }

    /**
     * Parses the release JSON with Gson into the singleton's adsData. On a parse error the message
     * is logged and adsData keeps its previous value, which is null on first use.
     */
    public void getOfflineConfig() {
        Gson gson = new GsonBuilder().create();
        try {
            getInstance().adsData = (AdsData) gson.fromJson(getInstance().KEY_OFFLINE_JSON_RELEASE, TypeToken.get(new TypeToken<AdsData>() {
            }.getType()));
        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        }
    }


    /**
     * Returns strValue when the key is absent from the preferences file.
     */
    public String getPref(@NonNull Context context, String key, String strValue) {
        mPreference = context.getSharedPreferences(MY_PREFS_NAME, Activity.MODE_PRIVATE);
        return mPreference.getString(key, strValue);
    }

    /**
     * Starts InternetOnOffActivity only when isDeviceOnline reports no connection; the calling
     * activity stays open beneath it, and nothing happens when online.
     */
    public void gotoInternetActivity(Activity mActivity) {
        try {
            if (!(isDeviceOnline(mActivity))) {
                Intent mInt = new Intent(mActivity, InternetOnOffActivity.class);
                mActivity.startActivity(mInt);
            }
        } catch (Exception mExp) {
            Log.e("error-->>", "" + mExp.toString());
        }
    }

    /**
     * Online means an active network exists that is both available and connected; with no active
     * network the info is null, so the result is false.
     */
    public boolean isDeviceOnline(Context mContext) {
        try {
            ConnectivityManager mConMan = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mInfo = mConMan.getActiveNetworkInfo();
            return mInfo != null && mInfo.isAvailable() && mInfo.isConnected();
        } catch (Exception mExp) {
            // The device is treated as online when the network state cannot be read.
            return true;
        }
    }


    /**
     * Reads the flag setPremium writes; an absent key means false.
     */
    public boolean isPremium(Context context) {
        mPreference = context.getSharedPreferences(MY_PREFS_NAME, Activity.MODE_PRIVATE);
        return mPreference.getBoolean("isPremium", false);
    }

    /**
     * Draws the bitmap at full pixel size onto a single page, so the page's width and height equal
     * the bitmap's. It writes the page to a new temp file in the app's external Downloads folder,
     * or in the cache folder as a fallback. Failures are logged and swallowed, so callers check
     * myPDFFile afterwards.
     */
    public void preparePdf(Bitmap mBitMap, Context context, String fileName) {
        try {
            // An empty or single-space name is replaced by the current time in milliseconds,
            // giving a non-empty prefix.
            if (fileName.equalsIgnoreCase("") || fileName.equalsIgnoreCase(" ")) {
                fileName = "" + System.currentTimeMillis();
            }
            // initialize a pdf document
            PdfDocument myPdfDocument = new PdfDocument();
            // create pageInfo variable for storing pdf width and height
            PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(mBitMap.getWidth(), mBitMap.getHeight(), 1).create();
            // add pageInfo to page
            PdfDocument.Page myPage = myPdfDocument.startPage(myPageInfo);
            // add page content using Canvas static method
            myPage.getCanvas().drawBitmap(mBitMap, 0, 0, null);
            // do final process of the myPage
            myPdfDocument.finishPage(myPage);
            // We will be pick path from the app's Downloads folder
            String myFilePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";

            // We will use file class to point at the directory for the PDF file
            File dir = new File(myFilePath);

            try {
                // createTempFile puts generated characters between the prefix and ".pdf", so
                // repeated exports under the same name do not overwrite each other.
                myPDFFile = File.createTempFile(fileName, ".pdf", dir);
                Log.e("file-->>", myPDFFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                // No new file here, so an earlier export is not reused and the fallback below runs.
                myPDFFile = null;
            }
            // Falls back to the internal cache folder when the Downloads attempt produced no file.
            if (myPDFFile == null || !myPDFFile.exists()) {
                File fileDir = context.getCacheDir();
                try {
                    myPDFFile = File.createTempFile("" + fileName, ".pdf", fileDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // after creating a file name we will write our PDF file to that location
            try (FileOutputStream pdfStream = new FileOutputStream(myPDFFile)) {
                // The stream is closed when this try block ends, before the document itself is
                // closed below.
                myPdfDocument.writeTo(pdfStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs even when the write failed, because that IOException is caught inside the block
            // above.
            myPdfDocument.close();
        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        }
    }

    /**
     * Strips only the last extension. For "card.png", lastIndexOf gives 4, which is above 0 and
     * below 7, so "card" is returned; "a.b.c" becomes "a.b".
     */
    public String removeExtension(@NonNull String s) {
        int extensionIndex = s.lastIndexOf(".");
        // Names starting or ending with the dot are returned unchanged.
        if (extensionIndex > 0 && extensionIndex < s.length() - 1)
            return s.substring(0, extensionIndex);

        return s;
    }

    /**
     * Writes to the same private file getPref reads; apply saves in the background, but the new
     * value can be read at once.
     */
    public void setPref(@NonNull Context context, String key, String strValue) {
        mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor mEdit1 = context.getSharedPreferences(MY_PREFS_NAME, Activity.MODE_PRIVATE).edit();
        mEdit1.putString(key, strValue);
        mEdit1.apply();
    }

    /**
     * Stored under "isPremium", the key isPremium reads.
     */
    public void setPremium(Context context, boolean isPremium) {
        mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor mEdit1 = context.getSharedPreferences(MY_PREFS_NAME, Activity.MODE_PRIVATE).edit();
        mEdit1.putBoolean("isPremium", isPremium);
        mEdit1.apply();
    }


    /**
     * Sends the file at imageLoc together with a store-link text. type is a package name to target
     * one app, or empty to show a chooser. The existence check only logs, so sharing goes ahead
     * for a missing file too.
     */
    public void shareFile(String imageLoc, Context context, String type) {
        File mFile = new File(imageLoc);
        Uri mUri;
        if (mFile.exists()) {
            Log.e("file-->>", "is exist");
        } else {
            Log.e("file-->>", "no file");
        }
        try {
            Intent mIntent = new Intent();
            mIntent.setAction(Intent.ACTION_SEND);
            if (!type.equalsIgnoreCase("")) {
                mIntent.setPackage(type);
            }
            mIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.shareApp) + " \n" + context.getResources().getString(R.string.app_name) + ". "+ context.getResources().getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
            // Below API 24 a plain file URI is used. From 24 on, file URIs in intents are
            // rejected, so FileProvider with the package name plus ".provider" as authority is
            // used instead; it throws for paths it does not cover, which also ends in the toast.
            if (Build.VERSION.SDK_INT < 24) {
                mUri = Uri.fromFile(mFile);
            } else {
                mUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", mFile);
            }
            mIntent.putExtra(Intent.EXTRA_STREAM, mUri);
            mIntent.setType("image/*");
            // Lets the receiving app read the content URI without holding storage permission.
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A named app gets the intent itself, so a missing app throws and ends in the toast below.
            context.startActivity(type.equalsIgnoreCase("") ? Intent.createChooser(mIntent, "Share Invitations...") : mIntent);
        } catch (Exception mExp) {
            Toast.makeText(context, "App is not install", Toast.LENGTH_LONG).show();
        }
    }



}
