/*
 * Dialog button handler that opens SetPreferencesActivity from the main menu, with the intent
 * carrying a true "controlConfig" extra; which button was pressed is ignored.
 */
package com.branenia.replicaisland.activities;

import android.content.DialogInterface;
import android.content.Intent;

class ControlConfigClickListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    ControlConfigClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.getBaseContext(), SetPreferencesActivity.class);
        intent.putExtra("controlConfig", true);
        activity.startActivity(intent);
    }
}
