/*
 * Plays levels through MainActivity under Robolectric and checks the puzzle, timer, scoring and
 * navigation. The tests cover the shuffled word buttons, the result panel after a finished, failed
 * or timed-out sentence, and the star cost of Translate, Hint and Skip. They also cover the
 * rewarded dialog when stars run short, the back button order, and progress saved on pause. The
 * level and shownWords helpers read expected sentences from SentenceBank and labels from the
 * bottom row. The tests therefore compare by content, because which sentence comes up is not fixed
 * here.
 */
package com.priralin.sentencemastergerman;

import static com.priralin.sentencemastergerman.Ui.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sentences.SentenceBank;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Returns only the German part of each entry, in bank order, so indexOf on the result gives
     * the entry's position in the bank array.
     */
    private static List<String> level(int level) {
        List<String> sentences = new ArrayList<>();
        for (String entry : new SentenceBank().sentencesByLevel.get(level)) {
            sentences.add(entry.split("#####")[0]);
        }
        return sentences;
    }

    private static List<String> shownWords(MainActivity activity) {
        // Reads each button's label from left to right; the cast needs the bottom row to hold only
        // Buttons.
        List<String> words = new ArrayList<>();
        for (int i = 0; i < activity.puzzleManager.bottomLayout.getChildCount(); i++) {
            words.add(((Button) activity.puzzleManager.bottomLayout.getChildAt(i)).getText().toString());
        }
        return words;
    }

    @Test
    public void levelShowsShuffledWordsOfAnUndoneSentenceAndStartsItsTimer() {
        MainActivity activity = start();
        playLevel(activity, 2);

        String sentence = activity.page3Controller.question;
        assertTrue(level(2).contains(sentence));
        List<String> words = shownWords(activity);
        // Both lists are sorted, so the check ignores the shuffle and only demands the same words
        // with the same counts.
        words.sort(null);
        List<String> expected = new ArrayList<>(Arrays.asList(sentence.split(" ")));
        expected.sort(null);
        assertEquals(expected, words);
        assertTrue(activity.page2Controller.pageShown);
        assertEquals(0f, activity.page2Controller.page2Layout.getTranslationX(), 0f);
        // Level 2 gives a limit of 90000 in maxProgress, and the timer is already running once the
        // page shows.
        assertEquals(90000, activity.countdownTimer.maxProgress);
        assertTrue(activity.countdownTimer.progress > 0);
    }

    @Test
    public void finishedSentenceIsCountedOnceAndOpensTheCorrectPanel() {
        MainActivity activity = start();
        playLevel(activity, 1);
        String sentence = activity.page3Controller.question;
        // The English text is index 1 of the bank entry at the sentence's position, found through
        // the German list.
        String translation = new SentenceBank().sentencesByLevel.get(1)[level(1).indexOf(sentence)].split("#####")[1];

        buildSentence(activity);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.page3_correct).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.page3_failed).getVisibility());
        assertEquals(sentence, text(activity, R.id.page3_question));
        assertEquals(translation, text(activity, R.id.page3_question_translate));
        assertEquals(activity.getString(R.string.page1_item1), text(activity, R.id.page3_level));
        assertEquals("0", text(activity, R.id.page3_mistakes));
        assertEquals("00:00", text(activity, R.id.page3_time));
        // Finished fast: the bonus once, and a score of at most 100 once.
        assertEquals(1100, activity.progressStore.stars);
        // Expected between 91 and 100, and the main page shows the same number.
        int score = activity.progressStore.totalScore;
        assertTrue(score > 90 && score <= 100);
        assertEquals("" + score, text(activity, R.id.page1_stars));
        // One of five level 1 sentences done gives 1/5 and 1 × 100 / 5 = 20%.
        assertEquals("1/5", text(activity, R.id.page1_item1_counter));
        assertEquals("20%", text(activity, R.id.page1_item1_progress_text));
        // The top row reads in sentence order, the last word placed by the game.
        StringBuilder top = new StringBuilder();
        for (int i = 0; i < activity.puzzleManager.topLayout.getChildCount(); i++) {
            // Joins labels with single spaces, the reverse of the split that made the buttons, so
            // the row must rebuild the exact sentence.
            top.append(i == 0 ? "" : " ").append(((Button) activity.puzzleManager.topLayout.getChildAt(i)).getText());
        }
        assertEquals(sentence, top.toString());
    }

    @Test
    public void wrongWordShakesCountsAMistakeAndCostsTime() {
        MainActivity activity = start();
        playLevel(activity, 1);
        String[] words = activity.puzzleManager.sentenceWords;
        int before = activity.countdownTimer.progress;

        // Relies on words[1] differing from words[0], which holds for every level 1 sentence.
        // While wordIndex is 0, only words[0] is right.
        wordButton(activity, words[1]).performClick();

        assertEquals(1, activity.countdownTimer.mistakeCount);
        assertEquals(0, activity.puzzleManager.wordIndex);
        // With integer division a five-word sentence adds 10000, and progress may rise further
        // from time that passed meanwhile.
        assertTrue(activity.countdownTimer.progress >= before + 50000 / words.length);
        // The wrongly clicked button runs the page's shared shake animation.
        assertSame(activity.page2Controller.shakeAnimation, wordButton(activity, words[1]).getAnimation());
    }

    @Test
    public void timeOutShowsFailedPanelAndTryAgainReplaysTheSentence() {
        MainActivity activity = start();
        playLevel(activity, 1);
        String sentence = activity.page3Controller.question;

        // 51000 ms is enough for the level 1 timer to run out with no word placed.
        waitMillis(51000);

        assertTrue(activity.page3Controller.pageShown);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page3_failed).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.page3_correct).getVisibility());
        // A failed sentence is not counted toward the level.
        assertEquals("0/5", text(activity, R.id.page1_item1_counter));

        tap(root(activity), "Try again");
        // The switch back to the question page happens after a short delay, covered by this wait.
        waitMillis(100);
        assertFalse(activity.page3Controller.pageShown);
        assertTrue(activity.page2Controller.pageShown);
        // Try again keeps the same sentence and clears the mistake count.
        assertEquals(sentence, activity.page3Controller.question);
        assertEquals(0, activity.countdownTimer.mistakeCount);
    }

    @Test
    public void tooManyMistakesFail() {
        MainActivity activity = start();
        playLevel(activity, 1);
        String[] words = activity.puzzleManager.sentenceWords;
        // Clicks the last word words.length + 1 times. It is wrong every time while it differs
        // from the first word, and that many mistakes ends the sentence as failed.
        for (int i = 0; i <= words.length; i++) {
            wordButton(activity, words[words.length - 1]).performClick();
        }
        assertTrue(activity.page3Controller.pageShown);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page3_failed).getVisibility());
    }

    @Test
    public void nextGivesAnotherSentenceAndHomeShowsTheLoadedAdFirst() {
        MainActivity activity = start();
        playLevel(activity, 3);
        String done = activity.page3Controller.question;
        buildSentence(activity);

        tap(root(activity), "Next");
        assertFalse(activity.page3Controller.pageShown);
        // Next must give a different level 3 sentence than the one just completed.
        assertNotEquals(done, activity.page3Controller.question);
        assertTrue(level(3).contains(activity.page3Controller.question));

        // Waits out the page change and lets queued work run, so the interstitial has loaded
        // before the second sentence is finished.
        waitMillis(100);
        idle();
        buildSentence(activity);
        assertNotNull(activity.adManager.interstitialAd);
        tap(root(activity), "Home");
        // The ad was shown and dismissed; the page goes 100 ms later.
        assertNull(activity.adManager.interstitialAd);
        assertTrue(activity.page3Controller.pageShown);
        waitMillis(100);
        assertFalse(activity.page3Controller.pageShown);
        assertFalse(activity.page2Controller.pageShown);
        assertFalse(activity.countdownTimer.paused);
        // Two level 3 sentences finished, so the counter reads 2/5.
        assertEquals("2/5", text(activity, R.id.page1_item3_counter));

        // No ad loaded: closing the question page goes at once and loads one.
        activity.adManager.interstitialAd = null;
        playLevel(activity, 3);
        tap(root(activity), "Close");
        assertFalse(activity.page2Controller.pageShown);
        assertNotNull(activity.adManager.interstitialAd);
    }

    @Test
    public void questionPageButtonsSpendStars() {
        MainActivity activity = start();
        playLevel(activity, 4);
        TextView translation = activity.findViewById(R.id.page2_question_translate);
        assertEquals(View.GONE, translation.getVisibility());

        // Two taps cost 50 in all, 1000 to 950, so only the tap that reveals the translation is
        // charged.
        tap(root(activity), "Translate");
        assertEquals(View.VISIBLE, translation.getVisibility());
        assertEquals(activity.page3Controller.translation, translation.getText().toString());
        tap(root(activity), "Translate");
        assertEquals(950, activity.progressStore.stars);

        // Hint costs 50 and places the next word, moving wordIndex to 1.
        tap(root(activity), "Hint");
        assertEquals(1, activity.puzzleManager.wordIndex);
        assertEquals(900, activity.progressStore.stars);

        assertEquals(1, activity.puzzleManager.topLayout.getChildCount());
        // Skip also costs 50, taking 900 to 850. It removes the placed word, resets wordIndex to
        // 0, and the question page shows the new balance.
        tap(root(activity), "Skip");
        assertEquals(0, activity.puzzleManager.topLayout.getChildCount());
        assertEquals(0, activity.puzzleManager.wordIndex);
        assertEquals(850, activity.progressStore.stars);
        assertEquals("850", text(activity, R.id.page2_stars2));

        View footer = activity.findViewById(R.id.page2_footer);
        // The ? button toggles the help footer, which starts visible.
        tap(root(activity), "?");
        assertEquals(View.GONE, footer.getVisibility());
        tap(root(activity), "?");
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    @Test
    public void tooFewStarsTakeNothingAndOfferTheRewardedDialog() {
        MainActivity activity = start();
        // 40 is below the 50 a hint costs.
        activity.progressStore.stars = 40;
        playLevel(activity, 1);

        tap(root(activity), "Hint");

        assertEquals(40, activity.progressStore.stars);
        assertEquals(0, activity.puzzleManager.wordIndex);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_dialogs).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_rewarded).getVisibility());
        // The timer stands still while the dialog is open.
        int progress = activity.countdownTimer.progress;
        // 60000 ms is more than the 51000 that ran out the level 1 timer elsewhere, yet nothing
        // fails while the dialog holds the timer.
        waitMillis(60000);
        assertEquals(progress, activity.countdownTimer.progress);
        assertFalse(activity.page3Controller.pageShown);
    }

    @Test
    public void backClosesResultThenQuestionPageThenOpensExitDialog() {
        MainActivity activity = start();
        playLevel(activity, 1);
        buildSentence(activity);

        // From the result page, one back press closes it and the question page under it.
        activity.onBackPressed();
        assertFalse(activity.page3Controller.pageShown);
        assertFalse(activity.page2Controller.pageShown);

        playLevel(activity, 1);
        // From the question page, back closes it without the exit dialog; only back on the main
        // page opens that dialog.
        activity.onBackPressed();
        assertFalse(activity.page2Controller.pageShown);
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_exit).getVisibility());

        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_exit).getVisibility());
    }

    @Test
    public void progressIsSavedOnPauseAndLoadedAtTheNextStart() {
        // Built without start() so the controller can be paused, stopped and destroyed; the test
        // expects pause to write the progress.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = first.get();
        idle();
        playLevel(activity, 2);
        buildSentence(activity);
        // Help turned off and language 5 chosen, so the next start can show that both were
        // restored.
        activity.progressStore.showHelp = false;
        activity.progressStore.setLanguage(5);
        int score = activity.progressStore.totalScore;
        first.pause().stop().destroy();

        MainActivity again = start();
        assertEquals("1/5", text(again, R.id.page1_item2_counter));
        assertEquals("" + score, text(again, R.id.page1_stars));
        // 1100 stars is 1000 plus the 100 bonus for the fast finish.
        assertEquals("1100", text(again, R.id.page1_stars2));
        assertEquals(View.GONE, again.findViewById(R.id.page2_footer).getVisibility());
        assertEquals(5, again.progressStore.language);
    }

    @Test
    public void aLevelWhoseSentencesAreAllDoneIsPlayedAgain() {
        MainActivity activity = start();
        // Adds the ids "0" to "4" to levelOneIds, the test's way of marking all five level 1
        // sentences done.
        for (int i = 0; i < 5; i++) {
            activity.progressStore.levelOneIds.add("" + i);
        }
        playLevel(activity, 1);
        assertTrue(level(1).contains(activity.page3Controller.question));
        // A replayed sentence still gets one button per word.
        assertEquals(activity.puzzleManager.sentenceWords.length, activity.puzzleManager.bottomLayout.getChildCount());
    }
}
