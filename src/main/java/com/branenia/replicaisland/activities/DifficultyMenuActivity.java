/*
 * Difficulty menu screen: it shows its layout, and its start handler opens the game screen,
 * carrying over the newGame flag it was started with.
 */
package com.branenia.replicaisland.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fosaogh.dgoskh.R;

public class DifficultyMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.difficulty_menu);
    }

    public void onStartClick(View v) {
        // Explicit intent to the game activity; the flag falls back to false when the incoming
        // intent has no newGame extra.
        Intent intent = new Intent(getBaseContext(), AndouKun.class);
        // Hands on whether the main menu asked for a new game.
        intent.putExtra("newGame", getIntent().getBooleanExtra("newGame", false));
        startActivity(intent);
    }
}
