/*
 * Robolectric tests that walk the menu screens by clicking real views and dialog buttons, then
 * check each started intent, its extras, the fade transition and preference state. tap presses a
 * button on the newest dialog and idles the main looper. follow takes the next started intent and
 * builds the target activity from it, and backInGame chains both to reach the game's quit dialog.
 * Each test gets a fresh main menu from the field initialisers.
 */
package com.branenia.replicaisland.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.KeyEvent;
import android.view.View;

import com.fosaogh.dgoskh.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * setup() runs create, start and resume, so the menu is fully visible before a test clicks
     * anything.
     */
    private final ActivityController<MainMenuActivity> controller =
            Robolectric.buildActivity(MainMenuActivity.class).setup();
    private final MainMenuActivity menu = controller.get();

    private static void idle() {
        // One second of main-looper time lets posted work and the button animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(int dialogButton) {
        // Each dialog must close after its button is pressed, whatever the button does.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(dialogButton).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private static Intent started(Activity activity) {
        // Pops the intent, so a second call sees the next start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> target) {
        Intent intent = started(from);
        // Fails on an unexpected screen before building anything.
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    private void assertFade(Activity activity) {
        assertEquals(R.anim.activity_fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.activity_fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    private void assertMarket(Intent intent) {
        // The store intent must view the package's details page and carry NEW_TASK.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.fosaogh.dgoskh"), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** New Game, the difficulty menu's button, then back on the game screen. */
    private AndouKun backInGame() {
        menu.findViewById(R.id.startButton).performClick();
        idle();
        Activity difficulty = follow(menu, DifficultyMenuActivity.class);
        difficulty.findViewById(R.id.startButton).performClick();
        AndouKun game = follow(difficulty, AndouKun.class);
        assertTrue(game.getIntent().getBooleanExtra("newGame", false));
        // Down then up reaches onBackPressed, which opens the quit dialog used by the callers.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return game;
    }

    @Test
    public void newGameStartsDifficultyMenuOnceAnimationEndsAndOnlyOnce() {
        View button = menu.findViewById(R.id.startButton);
        button.performClick();
        // Nothing starts on the click itself; the difficulty menu appears only after idling.
        assertNull(started(menu));
        idle();
        assertTrue(follow(menu, DifficultyMenuActivity.class).getIntent().getBooleanExtra("newGame", false));
        assertFade(menu);

        // A second tap is ignored while clicked stays set.
        button.performClick();
        idle();
        assertNull(started(menu));
        // Pausing and resuming runs onResume, which clears clicked and lets the third tap start
        // the menu again.
        controller.pause().resume();
        button.performClick();
        idle();
        assertNotNull(started(menu));
    }

    @Test
    public void configureOpensSettingsOnControls() {
        menu.findViewById(R.id.controlsButton).performClick();
        tap(AlertDialog.BUTTON_NEUTRAL);
        SetPreferencesActivity settings = follow(menu, SetPreferencesActivity.class);
        assertTrue(settings.getIntent().getBooleanExtra("controlConfig", false));
        // Shows the extra switched the shown screen to the nested control settings.
        assertEquals("controlConfig", settings.getPreferenceScreen().getKey());
    }

    @Test
    public void enablingScreenControlsShowsInSettings() {
        menu.findViewById(R.id.controlsButton).performClick();
        tap(AlertDialog.BUTTON_POSITIVE);
        SetPreferencesActivity settings = Robolectric.setupActivity(SetPreferencesActivity.class);
        // Started without the extra, it stays on the root screen; the checkbox is checked because
        // both sides use the same preference file and key.
        assertNull(settings.getPreferenceScreen().getKey());
        assertTrue(((CheckBoxPreference) settings.findPreference("enableScreenControls")).isChecked());
    }

    @Test
    public void dismissOnlyClosesDialog() {
        menu.findViewById(R.id.controlsButton).performClick();
        tap(AlertDialog.BUTTON_NEGATIVE);
        assertNull(started(menu));
        // No only closes the dialog: nothing starts and the key is never written.
        assertFalse(menu.getSharedPreferences("ReplicaIslandPrefs", Context.MODE_PRIVATE).contains("enableScreenControls"));
    }

    @Test
    public void rateFromMenuOpensMarket() {
        menu.findViewById(R.id.rateButton).performClick();
        tap(AlertDialog.BUTTON_POSITIVE);
        assertMarket(started(menu));
    }

    @Test
    public void quitFinishesGameWithFade() {
        AndouKun game = backInGame();
        tap(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertFade(game);
    }

    @Test
    public void rateFromGameOpensMarket() {
        AndouKun game = backInGame();
        tap(AlertDialog.BUTTON_NEUTRAL);
        assertMarket(started(game));
        // Rating from the game leaves the game running.
        assertFalse(game.isFinishing());
    }

    @Test
    public void rateWithNoStoreDoesNothing() {
        // Makes starts that resolve to no activity throw; the test expects the rate button to
        // start nothing and not crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AndouKun game = backInGame();
        tap(AlertDialog.BUTTON_NEUTRAL);
        assertNull(started(game));
    }
}
