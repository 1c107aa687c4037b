/*
 * Forwards an error message to the platform log at error level, under the given tag.
 */
package com.branenia.replicaisland;

import android.util.Log;

public final class DebugLog {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
