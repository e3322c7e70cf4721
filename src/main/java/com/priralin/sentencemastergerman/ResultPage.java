/*
 * Shows the result overlay that drops in from the top after a puzzle ends, in either its success
 * panel or its failure panel. The overlay shows the question and translation set by other classes,
 * plus the elapsed time, mistake count and level label. On success it turns the remaining time
 * into a star rating, adds to the score and may award bonus stars. Its actions go on to the next
 * puzzle, retry the same one, or return with the puzzle page moved off screen. Showing the overlay
 * always stops the countdown.
 */
package com.priralin.sentencemastergerman;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class ResultPage {
    public boolean pageShown = false;
    /**
     * Must be set by other classes before showPage, which copies it into the view.
     */
    public String question = "";
    public String translation = "";
    MainActivity activity;

    LinearLayout page3Layout, failedLayout, correctLayout;
    TextView
            questionView,
            translationView,
            timeView,
            mistakesView,
            levelView;
    RatingBar ratingBar;

    public ResultPage(MainActivity activity) {
        this.activity = activity;
        page3Layout = activity.findViewById(R.id.page3);
        questionView = this.activity.findViewById(R.id.page3_question);
        translationView = this.activity.findViewById(R.id.page3_question_translate);
        timeView = this.activity.findViewById(R.id.page3_time);
        mistakesView = this.activity.findViewById(R.id.page3_mistakes);
        levelView = this.activity.findViewById(R.id.page3_level);
        failedLayout = this.activity.findViewById(R.id.page3_failed);
        correctLayout = this.activity.findViewById(R.id.page3_correct);
        ratingBar = this.activity.findViewById(R.id.page3_ratingbar);

        // Starts one screen height above the top until showPage animates it back to 0.
        page3Layout.setY(-getScreenHeight());
    }

    public void hidePage() {
        pageShown = false;
        page3Layout.animate()
                .translationY(-page3Layout.getHeight() + 1)
                .setDuration(300);
    }

    public void showCorrect() {
        failedLayout.setVisibility(View.GONE);
        correctLayout.setVisibility(View.VISIBLE);
        showPage();
        // Runs after showPage has stopped the timer, so the rating uses progress as it was when
        // the sentence was finished.
        updateRating();
    }

    public void continueGame() {
        // stopping the timer
        activity.countdownTimer.stop();
        // The puzzle page is moved off screen without animation, and its pageShown becomes false.
        activity.page2Controller.moveOffscreen();
        hidePage();
    }

    @SuppressLint("SetTextI18n")
    public void updateLevelLabel(){
        // question level
        String levelText = "";
        // Maps categories 1–4 to the first page's level titles; any other value leaves the label
        // empty.
        switch (activity.puzzleManager.category) {
            case 1:
                levelText = activity.getResources().getString(R.string.page1_item1);
                break;
            case 2:
                levelText = activity.getResources().getString(R.string.page1_item2);
                break;
            case 3:
                levelText = activity.getResources().getString(R.string.page1_item3);
                break;
            case 4:
                levelText = activity.getResources().getString(R.string.page1_item4);
                break;
        }
        levelView.setText(levelText);
    }

    public void goToNextQuestion() {
        activity.page2Controller.pageShown = true;
        activity.rewardManager.refreshPage2Stars();
        // Uses reloadQuestion, where retryQuestion calls loadQuestion.
        activity.puzzleManager.reloadQuestion();
        hidePage();
    }

    @SuppressLint("SetTextI18n")
    public void showPage() {
        // animation
        pageShown = true;
        showQuestion();
        page3Layout.animate().translationY(0).setDuration(300);
        // Stops the timer, so no further tick can fire once the result is up, whether it was
        // reached by success or by timeout.
        activity.countdownTimer.stop();
    }

    public void updateRating() {
        // ratio is the unused fraction of the limit. With maxProgress 50,000 and progress 10,000
        // it is 0.8, the rating is 2.8 and bonus stars are awarded. Above 2.6 needs a ratio of
        // more than about 0.743.
        float ratio = 1 - activity.countdownTimer.progress / (float) activity.countdownTimer.maxProgress;
        float maxRating = 3.5f * ratio;
        ratingBar.setRating(maxRating);
        if (maxRating > 2.6) {
            activity.rewardManager.addStars(activity.rewardManager.bonusStars);
        }
        // updating total score;
        activity.progressStore.totalScore += (int) (ratio * 100);
        activity.rewardManager.updateScoreViews();
    }

    public void showFailed() {
        correctLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.VISIBLE);
        showPage();
    }

    public void retryQuestion() {
        // Marks the puzzle page as shown again and reloads the same puzzle through loadQuestion.
        activity.page2Controller.pageShown = true;
        activity.rewardManager.refreshPage2Stars();
        activity.puzzleManager.loadQuestion();
        hidePage();
    }

    @SuppressLint("SetTextI18n")
    public void showQuestion(){
        questionView.setText(question);
        translationView.setText(translation);

        // displaying the time
        timeView.setText(activity.countdownTimer.getElapsedText());

        // displaying the mistakes
        mistakesView.setText("" + activity.countdownTimer.mistakeCount);

        updateLevelLabel();

        // shrinking question text if it s too long
        if (question.length() > 50) {
            questionView.setTextSize(20);
            translationView.setTextSize(15);
        } else {
            questionView.setTextSize(30);
            translationView.setTextSize(20);
        }
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
