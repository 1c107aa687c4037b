/*
 * Dialog button handler that sets "enableScreenControls" to true in the "ReplicaIslandPrefs"
 * preferences file; it does not dismiss the dialog itself.
 */
package com.branenia.replicaisland.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class EnableScreenControlsListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    EnableScreenControlsListener(MainMenuActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = activity.getSharedPreferences("ReplicaIslandPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean("enableScreenControls", true);
        // commit writes synchronously, so the flag is stored before onClick returns.
        e.commit();
    }
}
