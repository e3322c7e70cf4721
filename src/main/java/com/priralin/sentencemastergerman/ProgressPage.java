/*
 * Fills in the per-level progress rows on the first page. For each of levels 1–4 it reads the
 * sentence total from SentenceBank and the completed-id list from GameState, then writes a
 * percentage to the bar and label and a "done/total" counter. The constructor only looks up the
 * views, so refreshProgress has to be called whenever progress changes for the rows to stay
 * current.
 */
package com.priralin.sentencemastergerman;

import android.annotation.SuppressLint;
import android.widget.ProgressBar;
import android.widget.TextView;

import sentences.SentenceBank;

import java.util.Map;

public class ProgressPage {

    MainActivity activity;
    SentenceBank questionData;
    /**
     * Must contain keys 1–4; refreshProgress reads the length of each entry.
     */
    Map<Integer, String[]> questionsByLevel;
    TextView level1Counter,level2Counter,level3Counter,level4Counter,
            level1ProgressText,level2ProgressText,level3ProgressText,level4ProgressText;
    ProgressBar level1ProgressBar,level2ProgressBar,level3ProgressBar,level4ProgressBar;

    public ProgressPage(MainActivity activity) {
        this.activity=activity;
        questionData = new SentenceBank();
        questionsByLevel=questionData.sentencesByLevel;

        level1ProgressBar = this.activity.findViewById(R.id.page1_item1_progress_bar);
        level2ProgressBar = this.activity.findViewById(R.id.page1_item2_progress_bar);
        level3ProgressBar = this.activity.findViewById(R.id.page1_item3_progress_bar);
        level4ProgressBar = this.activity.findViewById(R.id.page1_item4_progress_bar);

        level1ProgressText = this.activity.findViewById(R.id.page1_item1_progress_text);
        level2ProgressText = this.activity.findViewById(R.id.page1_item2_progress_text);
        level3ProgressText = this.activity.findViewById(R.id.page1_item3_progress_text);
        level4ProgressText = this.activity.findViewById(R.id.page1_item4_progress_text);

        level1Counter = this.activity.findViewById(R.id.page1_item1_counter);
        level2Counter = this.activity.findViewById(R.id.page1_item2_counter);
        level3Counter = this.activity.findViewById(R.id.page1_item3_counter);
        level4Counter = this.activity.findViewById(R.id.page1_item4_counter);
    }

    @SuppressLint("SetTextI18n")
    public void refreshProgress(){
        int maxL1=questionsByLevel.get(1).length;
        int maxL2=questionsByLevel.get(2).length;
        int maxL3=questionsByLevel.get(3).length;
        int maxL4=questionsByLevel.get(4).length;

        // progress = stored item count minus one
        int progressL1=activity.progressStore.levelOneIds.size()-1;
        int progressL2=activity.progressStore.levelTwoIds.size()-1;
        int progressL3=activity.progressStore.levelThreeIds.size()-1;
        int progressL4=activity.progressStore.levelFourIds.size()-1;
        // Caps the counter so it never shows more solved than the level holds.
        if(progressL1>maxL1)progressL1=maxL1;
        if(progressL2>maxL2)progressL2=maxL2;
        if(progressL3>maxL3)progressL3=maxL3;
        if(progressL4>maxL4)progressL4=maxL4;

        // calculating percentages
        int percentageL1 = (int) ((float) (activity.progressStore.levelOneIds.size()-1) / maxL1 * 100f),
            percentageL2 = (int) ((float) (activity.progressStore.levelTwoIds.size()-1) / maxL2 * 100f),
            percentageL3 = (int) ((float) (activity.progressStore.levelThreeIds.size()-1) / maxL3 * 100f),
            percentageL4 = (int) ((float) (activity.progressStore.levelFourIds.size()-1) / maxL4 * 100f);

        if (percentageL1 > 100) percentageL1 = 100;
        if (percentageL2 > 100) percentageL2 = 100;
        if (percentageL3 > 100) percentageL3 = 100;
        if (percentageL4 > 100) percentageL4 = 100;

        // updating progress bars
        level1ProgressBar.setProgress(percentageL1);
        level2ProgressBar.setProgress(percentageL2);
        level3ProgressBar.setProgress(percentageL3);
        level4ProgressBar.setProgress(percentageL4);

        // updating percentage label
        level1ProgressText.setText(percentageL1 + "%");
        level2ProgressText.setText(percentageL2 + "%");
        level3ProgressText.setText(percentageL3 + "%");
        level4ProgressText.setText(percentageL4 + "%");

        // updating counter label
        level1Counter.setText(progressL1 + "/" + maxL1);
        level2Counter.setText(progressL2 + "/" + maxL2);
        level3Counter.setText(progressL3 + "/" + maxL3);
        level4Counter.setText(progressL4 + "/" + maxL4);
    }
}
