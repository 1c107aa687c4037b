/*
 * Dialog button handler that finishes the AndouKun activity and then, when TransitionHelper
 * provides a reflective transition method, calls it on that activity with the fade-in and fade-out
 * animation resources.
 */
package com.branenia.replicaisland.activities;

import android.content.DialogInterface;

import com.fosaogh.dgoskh.R;
import com.branenia.replicaisland.DebugLog;
import com.branenia.replicaisland.TransitionHelper;

import java.lang.reflect.InvocationTargetException;

class ExitTransitionListener implements DialogInterface.OnClickListener {

    final AndouKun andouKun;
    
    ExitTransitionListener(AndouKun andouKun) {
        this.andouKun = andouKun;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        andouKun.finish();
        // When transitionMethod is null the activity just finishes with the default animation.
        if (TransitionHelper.transitionMethod != null) {
            try {
                TransitionHelper.transitionMethod.invoke(andouKun, R.anim.activity_fade_in, R.anim.activity_fade_out);
            } catch (InvocationTargetException e) {
                // Reflection failures are only logged, and the activity has already been told to
                // finish.
                DebugLog.error("Activity Transition", "Invocation Target Exception");
            } catch (IllegalAccessException e) {
                DebugLog.error("Activity Transition", "Illegal Access Exception");
            }
        }
    }
}
