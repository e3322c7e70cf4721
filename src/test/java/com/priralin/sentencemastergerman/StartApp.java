/*
 * Builds and sets up MainActivity, runs the main looper until idle, then prints each level's name,
 * progress and counter, followed by the score and star balance. It asserts nothing, so its output
 * is read by eye.
 */
package com.priralin.sentencemastergerman;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would under Robolectric and prints the main page. Its name keeps it
 * out of the default test run: `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each row pairs a level's name string with the ids of its progress and counter views,
        // read in that order by the loop.
        int[][] levels = {
                {R.string.page1_item1, R.id.page1_item1_progress_text, R.id.page1_item1_counter},
                {R.string.page1_item2, R.id.page1_item2_progress_text, R.id.page1_item2_counter},
                {R.string.page1_item3, R.id.page1_item3_progress_text, R.id.page1_item3_counter},
                {R.string.page1_item4, R.id.page1_item4_progress_text, R.id.page1_item4_counter}};
        for (int[] level : levels) {
            System.out.println(activity.getString(level[0]) + "  " + text(activity, level[1]) + "  "
                    + text(activity, level[2]));
        }
        System.out.println("Score: " + text(activity, R.id.page1_stars));
        System.out.println("Stars: " + text(activity, R.id.page1_stars2));
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
