package com.branenia.replicaisland.activities;

import android.content.Intent;
import android.view.animation.Animation;

import com.fosaogh.dgoskh.R;
import com.branenia.replicaisland.DebugLog;
import com.branenia.replicaisland.TransitionHelper;

import java.lang.reflect.InvocationTargetException;

/**
 * Animation listener that launches a stored intent from the main menu once the animation ends,
 * then applies the fade transition through TransitionHelper's reflective method if there is one;
 * start and repeat events do nothing.
 */
public class StartIntentAnimationListener implements Animation.AnimationListener {
    final MainMenuActivity activity;
    /**
     * Fixed at construction; each new listener carries the intent for the click that created it.
     */
    private Intent intent;
    
    StartIntentAnimationListener(MainMenuActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startActivity(intent);
        // Null means the reflective method is not available, so the default transition is used.
        if (TransitionHelper.transitionMethod != null) {
            try {
                TransitionHelper.transitionMethod.invoke(activity, R.anim.activity_fade_in, R.anim.activity_fade_out);
            } catch (InvocationTargetException e) {
                // Errors are only logged; the new activity has already been started.
                DebugLog.error("Activity Transition", "Invocation Target Exception");
            } catch (IllegalAccessException e) {
                DebugLog.error("Activity Transition", "Illegal Access Exception");
            }
        }    
    }
    @Override
    public void onAnimationRepeat(Animation animation) {}
    @Override
    public void onAnimationStart(Animation animation) {}
}
