/*
 * Main-menu click handler that starts a new game: it plays the activity's shared animation on the
 * tapped view and hands a DifficultyMenuActivity intent (newGame=true) to
 * StartIntentAnimationListener, which launches it when the animation ends.
 */
package com.branenia.replicaisland.activities;

import android.content.Intent;
import android.view.View;

class NewGameClickListener implements View.OnClickListener {
    final MainMenuActivity activity;
    NewGameClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked flag blocks repeat taps; nothing here resets it.
        if (!activity.clicked) {
            Intent intent = new Intent(activity.getBaseContext(), DifficultyMenuActivity.class);
            intent.putExtra("newGame", true);
    
            v.startAnimation(activity.animation);
            activity.animation.setAnimationListener(new StartIntentAnimationListener(activity, intent));
            activity.clicked = true;
        }
    }
}
