/*
 * Runs a per-level countdown for the puzzle page and reports a timeout to the result page. start
 * sets the limit from the level and begins a tick loop: a Handler reposts the same Runnable every
 * tickMillis, and each unpaused tick adds to progress. advanceProgress pushes progress forward for
 * each mistake. Once progress passes maxProgress, activity.page3Controller.showFailed() is called
 * and the loop ends. ResultPage later reads progress, maxProgress, mistakeCount and getElapsedText
 * to build its summary.
 */
package com.priralin.sentencemastergerman;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.ProgressBar;

public class CountdownTimer {

    /**
     * tickMillis is both the delay between ticks and the amount each tick adds, so progress is
     * counted in milliseconds. progress also includes mistake penalties.
     */
    public int tickMillis = 25, progress = 0;
    /**
     * Counts only real running time and never penalties, so the time shown on the result page
     * leaves out mistakes.
     */
    int elapsedMillis = 0;
    /**
     * Limits in seconds per level; start multiplies by 1000, so level 1 allows 50,000 ms of
     * progress.
     */
    int level1Seconds = 50, level2Seconds = 90, level3Seconds = 120, level4Seconds = 140;
    /**
     * Stays 0 until start runs. A level outside 1–4 keeps whatever limit the previous start set.
     */
    public int maxProgress = 0;
    int mistakeCount=0;
    boolean paused = false;
    Handler handler;
    Runnable tickTask;
    MainActivity activity;
    ProgressBar timerBar;

    public CountdownTimer(MainActivity activity) {
        this.activity=activity;
        timerBar = activity.findViewById(R.id.page2_timer_bar);
        handler = new Handler();
        // One Runnable instance is kept so that stop() can remove exactly the callback that tick
        // reposts.
        tickTask = () -> tick();
    }

    private void tick() {
        try {
            // While paused or while a dialog is open, the tick still reschedules but adds nothing,
            // so the clock freezes without ending the loop.
            if (!paused && !activity.dialogManager.dialogShowing) {
                progress += tickMillis;
                elapsedMillis += tickMillis;
            }
            // Uses a strict comparison: at 25 ms steps, level 1 fails on the tick that moves
            // progress from 50,000 to 50,025. Skipping the repost on timeout is what ends the
            // loop.
            if (progress > maxProgress) {
                progress = 0;
                elapsedMillis = 0;
                // timed out
                activity.page3Controller.showFailed();
            }
            else handler.postDelayed(tickTask, tickMillis);
            // Runs after the timeout reset too, so the bar drops back to empty when time runs out.
            updateBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBar(){
        try {
            timerBar.setProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("DefaultLocale")
    public String getElapsedText() {
        // elapsedMillis 75,000 gives 1 minute 15 seconds, shown as "01:15"; minutes wrap at 60.
        int seconds = (elapsedMillis / 1000) % 60;
        int minutes = (elapsedMillis / 1000 / 60) % 60;
        return String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }

    public void start(int level) {
        switch (level) {
            case 1:
                maxProgress = level1Seconds * 1000;
                break;
            case 2:
                maxProgress = level2Seconds * 1000;
                break;
            case 3:
                maxProgress = level3Seconds * 1000;
                break;
            case 4:
                maxProgress = level4Seconds * 1000;
                break;
        }

        mistakeCount=0;
        progress = 0;
        elapsedMillis = 0;
        paused = false;
        // Cancels any tick still pending from an earlier start, so only one tick chain is ever
        // running.
        stop();
        timerBar.setMax(maxProgress);
        updateBar();
        // Runs the first tick right away on the calling thread; that tick then reposts itself.
        tickTask.run();
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(tickTask);
        }
    }

    /**
     * Expects a positive divisionCount. With maxProgress 50,000 and divisionCount 4, each mistake
     * adds 12,500.
     */
    public void advanceProgress(int divisionCount){
        mistakeCount+=1;
        // each mistake adds a 1/divisionCount share of the time limit
        progress += (int) ((float) maxProgress / divisionCount);

        // Clamps progress so the bar shows full, and cancels the pending tick so that tick cannot
        // call showFailed a second time.
        if (progress > maxProgress) {
            // time out
            progress = maxProgress;
            stop();
            activity.page3Controller.showFailed();
        }
        updateBar();
    }
}
