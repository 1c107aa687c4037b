/*
 * Main menu screen with three entries. New Game is handled by NewGameClickListener, which can
 * reach the package-private fields below. The controls and rate handlers each build a dialog whose
 * buttons hand this activity to separate listeners. The clicked flag is shared state: set by the
 * listener, cleared here on every resume.
 */
package com.branenia.replicaisland.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fosaogh.dgoskh.R;

public class MainMenuActivity extends Activity {
    /**
     * Guards New Game so that repeated taps start one difficulty menu; it stays true until the
     * activity resumes.
     */
    boolean clicked;
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        // Loaded once per activity instance and kept for its whole life.
        animation = AnimationUtils.loadAnimation(this, R.anim.button_flicker);
        findViewById(R.id.startButton).setOnClickListener(new NewGameClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // NewGameClickListener sets this and never clears it; New Game works again once back here.
        clicked = false;
    }

    /**
     * Yes enables on-screen controls, Configure opens the control settings, and No only closes the
     * dialog.
     */
    public void onControlsClick(View v) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.controls_dialog)
                .setPositiveButton(R.string.yes, new EnableScreenControlsListener(this))
                .setNeutralButton(R.string.configure, new ControlConfigClickListener(this))
                .setNegativeButton(R.string.no, new DismissDialogListener(this))
                .show();
    }

    /**
     * Rate opens the app's store page; Later only closes the dialog.
     */
    public void onRateClick(View v) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.rate_dialog)
                .setPositiveButton(R.string.rate, new RateAppClickListener(this))
                .setNegativeButton(R.string.later, new DismissDialogListener(this))
                .show();
    }
}
