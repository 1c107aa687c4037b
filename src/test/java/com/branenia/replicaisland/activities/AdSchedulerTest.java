/*
 * Robolectric tests for AdScheduler that pass time in as a millisecond argument instead of reading
 * a clock. They check when an ad is due, that a missing or unavailable network blocks an ad
 * without moving the schedule, where the cutoff falls, and that the paused flag reads back. The
 * network helper swaps the active network seen through the shadow connectivity manager.
 */
package com.branenia.replicaisland.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdSchedulerTest {
    private static final long HOUR = 3600000L;
    /**
     * 24 × 3,600,000 = 86,400,000 ms.
     */
    private static final long DAY = 24 * HOUR;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Null clears the active network; true or false gives a connected Wi-Fi network whose
     * availability flag is the argument.
     */
    private void network(Boolean available) {
        NetworkInfo info = available == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, available, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void firstAdAfter23HoursThenEveryFiveDays() {
        assertFalse(AdScheduler.shouldShowAd(context, 1000));
        // 1000 + 82,800,000 = 82,801,000 is exactly 23 hours after the first call and still too
        // early; one millisecond more is due.
        assertFalse(AdScheduler.shouldShowAd(context, 1000 + 23 * HOUR));
        long ad = 1001 + 23 * HOUR;
        assertTrue(AdScheduler.shouldShowAd(context, ad));
        // Exactly five days after the last ad is not enough, one millisecond more is, and the next
        // millisecond is refused because that ad restarts the wait.
        assertFalse(AdScheduler.shouldShowAd(context, ad + 5 * DAY));
        assertTrue(AdScheduler.shouldShowAd(context, ad + 5 * DAY + 1));
        assertFalse(AdScheduler.shouldShowAd(context, ad + 5 * DAY + 2));
    }

    @Test
    public void noNetworkShowsNoAdAndStoresNothing() {
        assertFalse(AdScheduler.shouldShowAd(context, 1000));
        network(null);
        assertFalse(AdScheduler.isNetworkAvailable(context));
        // 1000 + DAY is past the 23-hour wait, so only the network blocks it; the true result once
        // the network is back at the same time shows the refused calls stored nothing.
        assertFalse(AdScheduler.shouldShowAd(context, 1000 + DAY));
        network(false);
        assertFalse(AdScheduler.shouldShowAd(context, 1000 + DAY));
        network(true);
        assertTrue(AdScheduler.shouldShowAd(context, 1000 + DAY));
        network(null);
        // Seven days from the start is six days after the ad at 1000 + DAY, so again only the
        // network decides.
        assertFalse(AdScheduler.shouldShowAd(context, 1000 + 7 * DAY));
        network(true);
        assertTrue(AdScheduler.shouldShowAd(context, 1000 + 7 * DAY));
    }

    @Test
    public void cutoffIsStrictlyAfterDecember11th2015() {
        long cutoff = new GregorianCalendar(2015, 11, 11).getTimeInMillis();
        // The cutoff instant itself does not count as past; one millisecond later does.
        assertFalse(AdScheduler.isPastCutoff(cutoff));
        assertTrue(AdScheduler.isPastCutoff(cutoff + 1));
    }

    @Test
    public void pausedReadsBackAsSet() {
        AdScheduler.setPaused(true);
        assertTrue(AdScheduler.getPaused());
        AdScheduler.setPaused(false);
        assertFalse(AdScheduler.getPaused());
    }
}
