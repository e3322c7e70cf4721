/*
 * Drives MainActivity under Robolectric as a user would: every start, tap or wait ends by running
 * the paused main looper, so posted work is done before a test reads views. tap searches the
 * window's view tree for a shown text and clicks the nearest clickable view around it. playLevel,
 * wordButton and buildSentence read puzzleManager and page3Controller fields directly, so they
 * follow those fields' names and the String[] tags of the answer buttons.
 */
package com.priralin.sentencemastergerman;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app and taps its views the way a user does. */
final class Ui {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitMillis(long millis) {
        // idleFor moves the fake clock forward, so delayed posts that fall due within millis also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the shown view with this text below root, or the clickable view around it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs from the matched text to the first view, itself included, that has a click
        // listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        idle();
    }

    private static View find(View view, String text) {
        // isShown needs this view and all its ancestors to be visible, so text on hidden pages is
        // skipped; the search goes depth-first in child order and the first match wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(MainActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps level 1..4 on the main page and waits until the words can be tapped. */
    static void playLevel(MainActivity activity, int level) {
        // Index 0 is filler so that level 1 maps to page1_item1.
        tap(root(activity), activity.getString(new int[]{0, R.string.page1_item1, R.string.page1_item2,
                R.string.page1_item3, R.string.page1_item4}[level]));
        waitMillis(100);
        idle();
    }

    /** The shown answer button with this word, as the user sees it. */
    static View wordButton(MainActivity activity, String word) {
        ViewGroup bottom = activity.puzzleManager.bottomLayout;
        for (int i = 0; i < bottom.getChildCount(); i++) {
            View button = bottom.getChildAt(i);
            // Views that are not VISIBLE are skipped, so among equal words the first visible
            // button is used.
            if (button.getVisibility() == View.VISIBLE && ((String[]) button.getTag())[0].equals(word)) {
                return button;
            }
        }
        throw new AssertionError("no button for " + word);
    }

    /** Taps the words in sentence order until the result page opens. */
    static void buildSentence(MainActivity activity) {
        while (!activity.page3Controller.pageShown) {
            // Each pass taps the button for sentenceWords[wordIndex], the word the puzzle expects
            // next.
            wordButton(activity, activity.puzzleManager.sentenceWords[activity.puzzleManager.wordIndex]).performClick();
            idle();
        }
    }
}
