/*
 * Decides whether an ad may be shown by keeping two timestamps in the private preferences file
 * "kk_pref2": the first time it was asked and the last time an ad was allowed. shouldShowAd
 * records the first-seen time before anything else, then checks the elapsed time against a
 * threshold and checks for a network. A true answer stamps the ad time, so the next true needs a
 * further interval. The paused flag lives in a static field and is only read and written through
 * its getter and setter.
 */
package com.branenia.replicaisland.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Date;

public class AdScheduler {
    /**
     * Static, so one value is shared by every caller in the process; shouldShowAd does not consult
     * it.
     */
    private static boolean paused = false;
    private static boolean loaded = false;
    
    public static void init(Context context) {
    }
    
    public static void setPaused(boolean isPaused) {
        paused = isPaused;
    }
    
    public static boolean getPaused() {
        return paused;
    }
    
    // Dec 11th 2015
    public static boolean isPastCutoff(long time) {
        // The deprecated Date(int, int, int) constructor takes years since 1900 and a zero-based
        // month, and it reads them in the default time zone, so the cutoff instant depends on the
        // device's zone.
        long cutoff = new Date(2015-1900, 11, 11).getTime();
        return time > cutoff;
    }
    
    public static boolean shouldShowAd(Context context, long time) {
        // Must run first so that getInstallTime below is non-zero; on the very first call the
        // delta is 0 and the result is false.
        saveInstallTime(context, time);
        long adTime = getAdTime(context);
        // Zero is the default getAdTime returns when no ad time was ever saved.
        if (adTime != 0) {
            // Has previously loaded an ad.
            long deltaTime = time - adTime;
            // Is it over 5 days? If so then we want to load a new one.
            if (deltaTime > 432000000) {
                // Let's check if the network is available.
                if (isNetworkAvailable(context)) {
                    // Now we save this and return true.
                    saveAdTime(context, time); 
                    // Without a network nothing is saved, so a later call retries.
                    return true;                    
                }
            }
        } else {
            // Example: first seen at t, called at t + 24h gives 86400000 > 82800000 (23 ×
            // 3600000), so it returns true if a network is up.
            long deltaTime = time - getInstallTime(context);
            // 23 hours.
            if (deltaTime > 82800000) {
                // Let's check if the network is available.
                if (isNetworkAvailable(context)) {
                    // Now we save this and return true.
                    saveAdTime(context, time); 
                    return true;
                }
            }
        }
        // Reached when the interval has not yet passed or no network is available.
        return false;
    }
    
    private static void saveAdTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences("kk_pref2", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        e.putLong("ad_time_key", time);
        // commit writes synchronously; its success result is ignored.
        e.commit();
    }
    
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, treated as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }
    
    private static long getAdTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("kk_pref2", Context.MODE_PRIVATE);
        // Returns 0 when the key is absent.
        return prefs.getLong("ad_time_key", 0);
    }
    
    private static void saveInstallTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences("kk_pref2", Context.MODE_PRIVATE);
        long installTime = getInstallTime(context);
        // Only the first non-zero time is kept; later calls leave it untouched.
        if (installTime == 0) {
            SharedPreferences.Editor e = prefs.edit();
            e.putLong("install_time_key", time);
            e.commit();
        }
    }
    
    private static long getInstallTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("kk_pref2", Context.MODE_PRIVATE);
        return prefs.getLong("install_time_key", 0);
    }
}
