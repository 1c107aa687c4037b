package com.branenia.replicaisland.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button handler that dismisses the dialog and opens the store page for this app's own
 * package.
 */
class RateAppClickListener implements DialogInterface.OnClickListener {
        final MainMenuActivity activity;  
        
        RateAppClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Catch anything.
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception ex) {
        }                
    }
}
