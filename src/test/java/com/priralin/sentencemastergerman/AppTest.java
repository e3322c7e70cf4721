/*
 * Drives MainActivity under Robolectric and checks several startup and menu behaviours. These are
 * the main page counters, the consent and ad setup, the rewarded and exit dialogs, the rate prompt
 * on every third start until rated, the popup menu items and the saved language. Helpers imported
 * from Ui start the activity and tap views by their text. openMenu and nextStarted read back the
 * latest popup menu and the next started intent. Robolectric resets preferences between tests, so
 * start counts only build up within one test.
 */
package com.priralin.sentencemastergerman;

import static com.priralin.sentencemastergerman.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import sentences.SentenceBank;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static Menu openMenu(MainActivity activity) {
        // Each click builds a new popup, so the latest one is always the menu just opened. Callers
        // reopen it before running each item.
        activity.findViewById(R.id.page1_menu_btn).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    private static String nextStarted(MainActivity activity) {
        // getNextStartedActivity also takes the intent off the queue, so consecutive calls see
        // consecutive starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void startShowsLevelsScoreAndStarsAfterConsentAndAds() {
        MainActivity activity = start();

        // A fresh install shows 0 of 5 done on level 1, 0% on level 4, a score of 0 and 1000 stars
        // to spend.
        assertEquals("0/5", text(activity, R.id.page1_item1_counter));
        assertEquals("0%", text(activity, R.id.page1_item4_progress_text));
        assertEquals("0", text(activity, R.id.page1_stars));
        assertEquals("1000", text(activity, R.id.page1_stars2));
        // The consent form was shown, which obtained consent; the menu offers the form again.
        assertTrue(openMenu(activity).findItem(R.id.consent).isVisible());
        // Expects exactly one visible child of type f1.i_2 in this container after start.
        ViewGroup banners = activity.findViewById(R.id.r);
        assertEquals(1, banners.getChildCount());
        assertTrue(banners.getChildAt(0) instanceof f1.i_2);
        assertEquals(View.VISIBLE, banners.getChildAt(0).getVisibility());
        assertNotNull(activity.adManager.interstitialAd);
    }

    @Test
    public void watchingTheRewardedAdAddsStarsAndClosingEarlyShowsTheError() {
        MainActivity activity = start();
        tap(root(activity), "+ Stars");
        View dialog = activity.findViewById(R.id.page_dialogs);
        tap(activity.findViewById(R.id.dialog_rewarded), "Watch");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_rewarded_loading).getVisibility());

        // By 6000 ms the reward of 500 has been paid: 1000 + 500 = 1500 stars.
        waitMillis(6000);
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_rewarded_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_rewarded_success).getVisibility());
        assertEquals("+500", text(activity, R.id.dialog_rewards_value2));
        assertEquals("1500", text(activity, R.id.page1_stars2));
        tap(activity.findViewById(R.id.dialog_rewarded_success), "Close");
        assertEquals(View.GONE, dialog.getVisibility());

        tap(root(activity), "+ Stars");
        tap(activity.findViewById(R.id.dialog_rewarded), "Watch");
        // Closed at 5000 ms, the second run is expected to end in the error view with no reward,
        // leaving 1500 stars.
        waitMillis(5000);
        tap(activity.findViewById(R.id.dialog_rewarded_loading), "Close");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_rewarded_error).getVisibility());
        waitMillis(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_rewarded_success).getVisibility());
        assertEquals(1500, activity.progressStore.stars);
    }

    @Test
    public void exitDialogNoClosesAndYesFinishes() {
        MainActivity activity = start();
        // Back on the main page opens the exit dialog, and No only hides it.
        activity.onBackPressed();
        tap(activity.findViewById(R.id.dialog_exit), "No");
        assertEquals(View.GONE, activity.findViewById(R.id.page_dialogs).getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        tap(activity.findViewById(R.id.dialog_exit), "Yes");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogOpensEveryThirdStartUntilRated() {
        // Two earlier starts, each paused, then a third that shows the rate dialog.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        MainActivity third = start();
        View rate = third.findViewById(R.id.dialog_rate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        tap(rate, "No");
        assertEquals(View.GONE, third.findViewById(R.id.page_dialogs).getVisibility());
        // The third activity is never paused, so its state is saved by hand before the next starts
        // are built.
        third.progressStore.save();

        // Starts four and five, after which the sixth shows the dialog again.
        for (int i = 0; i < 2; i++) {
            Robolectric.buildActivity(MainActivity.class).setup().pause();
        }
        MainActivity sixth = start();
        // Yes opens the store page and stores rated as true in the MyApp preferences.
        tap(sixth.findViewById(R.id.dialog_rate), "Yes");
        assertEquals("market://details?id=com.priralin.sentencemastergerman", nextStarted(sixth));
        assertTrue(sixth.getSharedPreferences("MyApp", 0).getBoolean("rated", false));

        // Three more starts after the sixth; the one checked afterwards shows no rate dialog
        // because rated is set.
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(MainActivity.class).setup().pause();
        }
        assertEquals(View.GONE, start().findViewById(R.id.dialog_rate).getVisibility());
    }

    @Test
    public void menuItemsDoTheirJobs() {
        MainActivity activity = start();
        // Rate us and More apps each open a market link, and the privacy item opens the URL the
        // menu controller holds.
        openMenu(activity).performIdentifierAction(R.id.rateUs, 0);
        assertEquals("market://details?id=com.priralin.sentencemastergerman", nextStarted(activity));
        openMenu(activity).performIdentifierAction(R.id.moreApps, 0);
        assertEquals("market://search?q=pub:sampledev", nextStarted(activity));
        openMenu(activity).performIdentifierAction(R.id.privacyPolicy, 0);
        assertEquals(activity.menuController.privacyPolicyUrl, nextStarted(activity));

        // The consent item shows the privacy options form; its dismissal reloads the form, which
        // leaves the ads already set up as they are.
        ViewGroup banners = activity.findViewById(R.id.r);
        openMenu(activity).performIdentifierAction(R.id.consent, 0);
        idle();
        assertEquals(1, banners.getChildCount());

        openMenu(activity).performIdentifierAction(R.id.exit, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_exit).getVisibility());
    }

    @Test
    public void chosenLanguageIsSavedAndUsedForTheNextTranslation() {
        MainActivity activity = start();
        // The languages item opens a second popup, which becomes the latest one.
        openMenu(activity).performIdentifierAction(R.id.languages, 0);
        Menu languages = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        languages.performIdentifierAction(R.id.language_ru, 0);

        assertTrue(languages.findItem(R.id.language_ru).isChecked());
        // Russian is stored as 3, the same index the level 1 entry is split at for the shown
        // translation.
        assertEquals(3, activity.getSharedPreferences("MyApp", 0).getInt("language", 0));
        playLevel(activity, 1);
        tap(root(activity), "Translate");
        String shown = text(activity, R.id.page2_question_translate);
        for (String entry : new SentenceBank().sentencesByLevel.get(1)) {
            // Matching on the question plus the separator keeps a sentence that is a prefix of
            // another from matching.
            if (entry.startsWith(activity.page3Controller.question + "#####")) {
                assertEquals(entry.split("#####")[3], shown);
                return;
            }
        }
        fail("sentence not in level 1");
    }
}
