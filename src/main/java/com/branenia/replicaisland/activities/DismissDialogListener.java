/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.branenia.replicaisland.activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    DismissDialogListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Guards against a null dialog passed to the callback.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
