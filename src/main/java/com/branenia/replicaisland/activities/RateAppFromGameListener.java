package com.branenia.replicaisland.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppFromGameListener implements DialogInterface.OnClickListener {
    final AndouKun andouKun;      
    RateAppFromGameListener(AndouKun andouKun) {
        this.andouKun = andouKun;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Catch anything.
        try {
            // Needs a market URI handler. If startActivity throws, the catch swallows it and the
            // tap does nothing.
            Uri uri = Uri.parse("market://details?id=" + this.andouKun.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The store opens in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            andouKun.startActivity(intent);
        } catch (Exception ex) {
        }                
    }
}
