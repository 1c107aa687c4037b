/*
 * Game screen activity whose back key opens a quit dialog instead of leaving at once. Quit goes to
 * ExitTransitionListener and Rate to RateAppFromGameListener. Cancel has a null listener, so it
 * only dismisses.
 */
package com.branenia.replicaisland.activities;

import android.app.Activity;
import android.app.AlertDialog;

import com.fosaogh.dgoskh.R;

/**
 * Stands in for the game screen. The game engine and its renderer are not rebuilt here: this
 * activity holds only the dialog that the back key opens.
 */
public class AndouKun extends Activity {
    /**
     * Replaces the default back handling, which would finish the activity, so only the dialog's
     * buttons decide what happens.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.quit_dialog)
                .setPositiveButton(R.string.quit, new ExitTransitionListener(this))
                .setNeutralButton(R.string.rate, new RateAppFromGameListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
