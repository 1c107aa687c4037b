/*
 * Looks up the platform's two-int pending-transition method once, when the class loads, and keeps
 * it in a public static field. The field is null whenever the lookup throws NoSuchMethodException.
 */
package com.branenia.replicaisland;

import android.app.Activity;

import java.lang.reflect.Method;

public final class TransitionHelper {
    // Activity.overridePendingTransition(int, int), or null where the platform lacks it.
    public static Method transitionMethod = findTransitionMethod();

    private static Method findTransitionMethod() {
        try {
            return Activity.class.getMethod("overridePendingTransition", int.class, int.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
