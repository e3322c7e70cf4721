/*
 * Keeps the star prices and rewards and updates the star and score labels on all three pages from
 * GameState.stars and totalScore. trySpendStars guards every paid action: it deducts and refreshes
 * the labels when the player can pay, and otherwise shows the "not enough stars" dialog. addStars
 * raises the balance for rewards. None of these methods save, so balances persist only through
 * GameState.save.
 */
package com.priralin.sentencemastergerman;

import android.annotation.SuppressLint;
import android.widget.TextView;

public class StarsDisplay {

    MainActivity activity;

    TextView
            page1ScoreView,
            page1StarsView,
            page2StarsView,
            page2TranslateView,
            page2HintView,
            page2SkipView,
            page3ScoreView,
            page3StarsView;

    /**
     * Written to the puzzle page's price labels in the constructor, so a change here updates both
     * the shown price and the charge.
     */
    public int translateCost = 50, hintCost = 50, skipCost = 50;
    public int bonusStars = 100;
    public int rewardedStars = 500;

    @SuppressLint("SetTextI18n")
    public StarsDisplay(MainActivity activity) {

        this.activity = activity;
        // This label shows totalScore, while page1StarsView shows the star balance.
        page1ScoreView = activity.findViewById(R.id.page1_stars);
        page1StarsView = this.activity.findViewById(R.id.page1_stars2);

        page2StarsView = this.activity.findViewById(R.id.page2_stars2);
        page2TranslateView = this.activity.findViewById(R.id.page2_stars2_translate);
        page2HintView = this.activity.findViewById(R.id.page2_stars2_hint);
        page2SkipView = this.activity.findViewById(R.id.page2_stars2_skip);

        page3ScoreView = this.activity.findViewById(R.id.page3_stars);
        page3StarsView = this.activity.findViewById(R.id.page3_stars2);

        page2TranslateView.setText("" + translateCost);
        page2HintView.setText("" + hintCost);
        page2SkipView.setText("" + skipCost);
        updateScoreViews();
        updateStarViews();
    }

    public boolean trySpendStars(int starCount) {
        // An exact balance is allowed: 50 stars with a cost of 50 leaves 0.
        if (activity.progressStore.stars - starCount >= 0) {
            activity.progressStore.stars -= starCount;
            updateStarViews();
            return true;
        } else {
            // dialog "not enough stars"
            activity.dialogManager.showNotEnoughStarsDialog();
            return false;
        }

    }

    @SuppressLint("SetTextI18n")
    public void addStars(int starCount) {
        // Amounts of zero or less are ignored. Only the first and third page labels are updated;
        // the puzzle page label is refreshed when that page is shown.
        if (starCount > 0) {
            activity.progressStore.stars += starCount;
            page1StarsView.setText("" + activity.progressStore.stars);
            page3StarsView.setText("" + activity.progressStore.stars);
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateScoreViews() {
        page1ScoreView.setText("" + activity.progressStore.totalScore);
        page3ScoreView.setText("" + activity.progressStore.totalScore);
    }

    @SuppressLint("SetTextI18n")
    public void updateStarViews() {
        page1StarsView.setText("" + activity.progressStore.stars);
        page2StarsView.setText("" + activity.progressStore.stars);
        page3StarsView.setText("" + activity.progressStore.stars);
    }

    @SuppressLint("SetTextI18n")
    public void updatePage2Stars() {
        // updating stars
        page2StarsView.setText("" + activity.progressStore.stars);
    }

    @SuppressLint("SetTextI18n")
    public void refreshPage2Stars() {
        // updating stars
        page2StarsView.setText("" + activity.progressStore.stars);
    }
}
