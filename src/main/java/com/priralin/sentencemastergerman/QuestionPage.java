/*
 * Controls the puzzle page that slides in horizontally. Hint, skip and translation each charge
 * stars through StarsDisplay.trySpendStars before acting, and return when the player cannot pay. A
 * hint finds the answer button whose tag holds the next expected word and hands it to the puzzle
 * manager as a correct pick. Hiding the page also stops the countdown timer. The help footer
 * follows GameState.showHelp.
 */
package com.priralin.sentencemastergerman;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QuestionPage {

    /**
     * Written here and by ResultPage when it returns to this page.
     */
    public boolean pageShown = false;
    MainActivity activity;
    LinearLayout
            page2Layout,
            footerLayout;
    TextView translationView;
    public Animation shakeAnimation;

    public QuestionPage(MainActivity activity) {
        this.activity = activity;
        page2Layout = activity.findViewById(R.id.page2);
        translationView = this.activity.findViewById(R.id.page2_question_translate);
        footerLayout = this.activity.findViewById(R.id.page2_footer);
        // Starts one screen width to the right until showPage animates it back to 0.
        page2Layout.setX(getScreenWidth());
        shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.page2_shake);
        updateFooter();
    }

    public void hidePage() {
        // stopping the timer
        activity.countdownTimer.stop();

        pageShown = false;
        // pageShown turns false at once, without waiting for the 300 ms slide to finish. Moving to
        // width + 1 leaves no column of the page on screen.
        page2Layout.animate()
                .translationX(page2Layout.getWidth() + 1)
                .setDuration(300);
    }

    /**
     * Same end position as hidePage but with no animation; ResultPage.continueGame uses it.
     */
    public void moveOffscreen() {
        pageShown = false;
        page2Layout.setX(page2Layout.getWidth() + 1);
    }

    public void updateFooter(){
        footerLayout.setVisibility(activity.progressStore.showHelp?View.VISIBLE:View.GONE);
    }

    public void toggleHelp() {
        // Changes only the value in memory; it is stored on the next GameState.save.
        activity.progressStore.showHelp = !activity.progressStore.showHelp;
        updateFooter();
    }

    public void requestHint(){
        // checking if the sentence is already complete
        if(activity.puzzleManager.wordIndex>=activity.puzzleManager.sentenceWords.length)return;
        // Stars are taken before showHint runs its own search.
        if(!activity.rewardManager.trySpendStars(activity.rewardManager.hintCost)){
            return;
        }
        showHint();
    }

    public void showHint(){
        if(activity.puzzleManager.wordIndex>=activity.puzzleManager.sentenceWords.length)return;
        int childCount = activity.puzzleManager.bottomLayout.getChildCount();
        for(int i=0;i<childCount;i++){
            // Each answer button's tag must be a String array with the word at 0 and its type at 1
            // ("1" for the bold first word, else "-1"); any other tag would throw.
            String[] data=(String[])activity.puzzleManager.bottomLayout
                    .getChildAt(i).getTag();
            // separating tag into components
            String text = data[0];
            String type = data[1];

            // Only the first button in child order with a matching word is placed, so a repeated
            // word uses its earliest button.
            if(!text.equals(activity.puzzleManager.sentenceWords[activity.puzzleManager.wordIndex]))
                continue;

            // placing the button that holds the next expected word
            activity.puzzleManager.onCorrectWord(
                    (Button) activity.puzzleManager.bottomLayout.getChildAt(i),
                    text, type);

            // we're done here
            return;
        }
    }

    public void showPage() {
        // animation
        page2Layout.animate().translationX(0).setDuration(300);
        pageShown = true;
        // Refreshes the star count each time the page appears.
        activity.rewardManager.updatePage2Stars();
    }

    public void useSkip(){
        // Charges skipCost first; a new puzzle is loaded only when the charge succeeds.
        if(!activity.rewardManager.trySpendStars(activity.rewardManager.skipCost))return;
        // generating another puzzle
        activity.puzzleManager.reloadQuestion();
    }

    public void showTranslation(){
        // Charges only while the translation is hidden, so further taps while it is visible cost
        // nothing.
        if(translationView.getVisibility()!=View.VISIBLE){
            if(!activity.rewardManager.trySpendStars(activity.rewardManager.translateCost)){
                return;
            }
            translationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the new translation, so each puzzle's translation has to be paid for again.
     */
    public void setHintText(String translation){
        translationView.setText(translation);
        translationView.setVisibility(View.GONE);
    }

    public int getScreenWidth(){
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

}
