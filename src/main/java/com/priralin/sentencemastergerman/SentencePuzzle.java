/*
 * Runs the word-ordering puzzle. A sentence for the current category is shown as shuffled word
 * buttons, and the player taps them in sentence order to build it in the top row. Each bank entry
 * is split on separator: field 0 is the sentence and the field at progressStore.language is the
 * translation. nextQuestion picks an entry whose index is not yet recorded in progressStore, and
 * loadQuestion builds the buttons. animateBottomWords flies visible copies into place. onWordClick
 * and onCorrectWord advance wordIndex until the result page shows and recordUsedSentence stores
 * the index.
 */
package com.priralin.sentencemastergerman;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import sentences.SentenceBank;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SentencePuzzle {

    MainActivity activity;


    /**
     * Maps a category to its array of separator-joined entries.
     */
    Map<Integer, String[]> sentenceMap;
    /**
     * Holds the sentence words in the correct order. wordIndex is the position of the next
     * expected word.
     */
    public  String[] sentenceWords;
    ArrayList<String> sentenceList;
    SentenceBank puzzleData;
    String sentence;


    public int wordIndex;
    String separator = "#####";
    int category = 1;
    /**
     * Holds the character length of the sentence; above 100, smaller text sizes are used.
     */
    int textLength = 0;
    /**
     * False while the words animate in; set true when any word's animation ends. Taps are ignored
     * while it is false.
     */
    boolean canInteract = false;
    Handler handler = new Handler();



    Runnable refreshRunnable;
    /**
     * Holds 15 entries picked at random per word. The real button and its animated copy use the
     * same index, so they match.
     */
    int[] buttonBackgrounds = {R.drawable.page2_btn1, R.drawable.page2_btn2, R.drawable.page2_btn3, R.drawable.page2_btn4, R.drawable.page2_btn5,
                                R.drawable.page2_btn5,R.drawable.page2_btn4, R.drawable.page2_btn3, R.drawable.page2_btn2, R.drawable.page2_btn1,
                                    R.drawable.page2_btn3, R.drawable.page2_btn2, R.drawable.page2_btn1, R.drawable.page2_btn5, R.drawable.page2_btn4};

    /**
     * Holds the animated copies. Child i here flies to child i of bottomLayout, the tappable
     * button, so both containers must keep the same child order.
     */
    FrameLayout bottomFrame;
    FlexboxLayout topLayout;
    public FlexboxLayout bottomLayout;
    LinearLayout.LayoutParams topParams;
    LinearLayout.LayoutParams bottomParams;

    public SentencePuzzle(MainActivity activity){

        this.activity = activity;

        puzzleData = new SentenceBank();
        sentenceMap = puzzleData.sentencesByLevel;

        topLayout = activity.findViewById(R.id.question_top);
        bottomLayout = activity.findViewById(R.id.question_bottom);
        bottomFrame = activity.findViewById(R.id.question_bottom_frame);


        refreshProgress();

        topParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        topParams.setMargins(10,10,10,10);

        bottomParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        bottomParams.setMargins(0,0,0,0);

        // Posted 100 ms after loadQuestion, which gives the new buttons a layout pass before
        // animateBottomWords reads their getLeft and getTop.
        refreshRunnable =  new Runnable(){
            public void run(){
                animateBottomWords();
            }
        };


    }

    public void loadQuestion(){

        canInteract = false;
        topLayout.removeAllViews();
        bottomLayout.removeAllViews();
        bottomFrame.setVisibility(View.GONE);
        bottomFrame.removeAllViews();

        String[] sentenceData = sentenceList.get(0).split(separator);
        String[] questionWords = sentenceData[0].split(" ");
        sentence = sentenceData[0];
        wordIndex = 0;
        sentenceWords = sentenceData[0].split(" ");
        String translation = sentenceData[this.activity.progressStore.language];

        // Shuffling reorders questionWords only. sentenceWords comes from a separate split and
        // keeps the correct order.
        List<String> questionList = Arrays.asList(questionWords);
        // Arrays.asList gives a fixed-size list backed by questionWords, so the shuffle reorders
        // that array in place.
        Collections.shuffle(questionList);

        textLength = sentenceData[0].length();



        for(int i=0; i<questionList.size(); i++){


            //add bottom first

            Button btn = new Button(activity);
            btn.setLayoutParams(topParams);
            btn.setTextColor(Color.WHITE);

            int randomIndex = randomBackgroundIndex();
            btn.setBackgroundResource(buttonBackgrounds[randomIndex]);
            btn.setPadding(10,10,10,10);
            btn.setAlpha(0); // now it can only show when start animation

            // This copy stays visible and does the fly-in, while btn waits invisible at its final
            // place.
            Button btn2 = new Button(activity);
            btn2.setLayoutParams(bottomParams);
            btn2.setTextColor(Color.WHITE);

            btn2.setBackgroundResource(buttonBackgrounds[randomIndex]);
            btn2.setPadding(10,10,10,10);

            // The match is by text, so every button whose word equals the first word is bold and
            // tagged "1". In "die Katze sieht die Maus", both "die" buttons are.
            if(questionList.get(i).equals(sentenceWords[0])){ // first word of the sentence is shown in bold

                btn.setTag(new String[]{questionList.get(i), "1"});

                styleWordButtons(btn, questionList.get(i), btn2);

            }
            else {

                btn.setText(questionList.get(i));
                btn2.setText(questionList.get(i));

                float textSize;

                // Normal words get size 20 when the sentence is over 100 characters and 25
                // otherwise. The bold first word gets 25 or 35 in styleWordButtons.
                if(textLength > 100){
                    textSize = 20;
                }else{
                    textSize = 25;
                }

                btn.setTextSize(textSize);
                btn2.setTextSize(textSize);

                btn.setTag(new String[]{questionList.get(i), "-1"});

            }

            // Only the bottomLayout button takes taps; the copy in bottomFrame is for animation
            // only.
            btn.setOnClickListener(this::onWordClick);


            btn.setAllCaps(false);
            btn2.setAllCaps(false);

            bottomLayout.addView(btn);
            bottomFrame.addView(btn2);

        }

        activity.page2Controller.setHintText(translation);

        this.activity.page3Controller.question = sentenceData[0];
        this.activity.page3Controller.translation = translation;

        // The timer is restarted for every question with the current category.
        activity.countdownTimer.start(category);

        handler.postDelayed(refreshRunnable, 100);

    }

    /**
     * addTopButton passes the same button as both arguments when only one needs styling.
     */
    private void styleWordButtons(Button topButton, String word, Button frameButton) {
        SpannableString s = new SpannableString(word);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        topButton.setText(s);
        frameButton.setText(s);

        float textSize = textLength > 100 ? 25 : 35;
        topButton.setTextSize(textSize);
        frameButton.setTextSize(textSize);
    }



    /**
     * The tag holds the word and its type. The tap counts as correct when that word equals the
     * next expected word, even if another button shows the same word.
     */
    private void onWordClick(View view){

        if(!canInteract) return;

        Button btn = (Button) view;
        String[] tag = (String[]) btn.getTag();

        if(tag.length > 1){

            String word = tag[0];
            String type = tag[1];


            if(sentenceWords[wordIndex].equals(word)){

                onCorrectWord(btn, word, type);

            }else{

                // A wrong tap shakes the button and calls the timer with the sentence's word
                // count.
                btn.startAnimation(activity.page2Controller.shakeAnimation);

                activity.countdownTimer.advanceProgress(sentenceWords.length);

            }

        }

    }

    /**
     * Returns an index from 0 to 14.
     */
    private int randomBackgroundIndex(){

        return new Random().nextInt(buttonBackgrounds.length);

    }

    /**
     * Called only after onWordClick finds a match. btnType decides whether the top-row copy is
     * bold.
     */
    public void onCorrectWord(Button btn, String btnWord, String btnType){

        // For a four-word sentence, the third correct tap makes wordIndex 3, which places the last
        // word through the hint. That placement makes it 4, which shows the result page and
        // records the sentence once.
        if(wordIndex < sentenceWords.length){

            wordIndex++;

        }

        // The tapped button is hidden, not removed, so bottomLayout child indices stay aligned
        // with bottomFrame during the animation. It goes to the top row before the hint places
        // the last word, so the row keeps the sentence order.
        btn.setVisibility(View.GONE);

        addTopButton(btn, btnWord, btnType);

        // For a one-word sentence, the first tap makes wordIndex 1, which equals the length, so
        // the result page shows with no hint step.
        if(wordIndex == sentenceWords.length - 1){

            activity.page2Controller.showHint();

        }else if(wordIndex == sentenceWords.length){

            activity.page3Controller.showCorrect();

            recordUsedSentence();

        }



    }

    public void addTopButton(Button tappedButton, String word, String buttonType){

        Button b = new Button(activity);
        b.setLayoutParams(topParams);
        b.setTextColor(Color.WHITE);

        // Takes the tapped button's background, so the word keeps its color in the top row.
        b.setBackground(tappedButton.getBackground());

        b.setPadding(10,10,10,10);

        b.setAllCaps(false);


        if(buttonType.equals("1")){

            styleWordButtons(b, word, b);

        }else{

            b.setText(word);
            float textSize = 25;
            if(textLength > 100){
                textSize = 20;
            }
            b.setTextSize(textSize);

        }


        topLayout.addView(b);

    }



    /**
     * Each copy in bottomFrame starts at a random offset and ends at the offset of the matching
     * bottomLayout button. When its 500 ms animation ends, the copy hides and the real button
     * becomes visible.
     */
    public void animateBottomWords(){

        canInteract = false;

        int endX = 0, endY = 0;
        Random rand = new Random();

        try {

            for(int i = 0; i < bottomFrame.getChildCount(); i++){

                // With a width w, this gives nextInt(3w + 1) - w, a range of -w to 2w. For w = 300
                // that is -300 to 600. Before layout, w is 0, and the bound is still 1.
                int startX = rand.nextInt((bottomLayout.getWidth()*2 - (-bottomLayout.getWidth())) + 1) + (-bottomLayout.getWidth());
                // With a height h, this gives h to 2h. For h = 200 that is 200 to 400.
                int startY = rand.nextInt((bottomLayout.getHeight()*2 - (bottomLayout.getHeight())) + 1) + (bottomLayout.getHeight());

                endX = bottomLayout.getChildAt(i).getLeft();
                endY = bottomLayout.getChildAt(i).getTop();

                TranslateAnimation animation = new TranslateAnimation(startX, endX, startY, endY);
                animation.setDuration(500);

                int finalI = i;

                animation.setAnimationListener(new Animation.AnimationListener() {

                    public void onAnimationStart(Animation anim) {}

                    public void onAnimationRepeat(Animation anim) {}

                    public void onAnimationEnd(Animation anim) {

                        // Both bounds checks cover a new loadQuestion clearing the containers
                        // before an earlier animation ends.
                        if(finalI < bottomFrame.getChildCount()){

                            bottomFrame.getChildAt(finalI).setVisibility(View.GONE);

                        }

                        if(finalI < bottomLayout.getChildCount()){

                            bottomLayout.getChildAt(finalI).setAlpha(1);

                        }

                        // Every animation lasts 500 ms, so taps open at about the moment all words
                        // land.
                        canInteract = true;

                    }

                });

                bottomFrame.getChildAt(i).startAnimation(animation);

            }

            bottomFrame.setVisibility(View.VISIBLE);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * When every sentence in the category has been recorded, the whole category list is used
     * again. The recorded ids are not cleared.
     */
    public void nextQuestion(){

        sentenceList = getUnusedSentences();

        if(sentenceList.size() == 0){

            sentenceList = new ArrayList<>(Arrays.asList( sentenceMap.get(category) ));

        }

        // After the shuffle, loadQuestion takes the first entry.
        Collections.shuffle(sentenceList);
        loadQuestion();

    }

    /**
     * Used ids are stored as strings of bank indices. With 5 entries and used ids "0" and "3",
     * this returns entries 1, 2 and 4 in their bank order. A category outside 1 to 4 leaves the
     * used list empty, so every entry is returned.
     */
    public ArrayList<String> getUnusedSentences(){

        ArrayList<String> usedOnes =  new ArrayList<>();

        switch (category){
            case 1:{
                usedOnes = activity.progressStore.levelOneIds;
                break;
            }
            case 2:{
                usedOnes = activity.progressStore.levelTwoIds;
                break;
            }
            case 3:{
                usedOnes = activity.progressStore.levelThreeIds;
                break;
            }
            case 4:{
                usedOnes = activity.progressStore.levelFourIds;
                break;
            }
        }

        ArrayList<String> totalSentence = new ArrayList<>(Arrays.asList( sentenceMap.get(category) ));
        ArrayList<String> unusedOnes =  new ArrayList<>();

        for(int i=0; i<totalSentence.size(); i++){

            if(!usedOnes.contains(""+i)){

                unusedOnes.add(totalSentence.get(i));

            }

        }

        return unusedOnes;

    }

    public void refreshProgress(){

        activity.progressPage.refreshProgress();

    }

    /**
     * The question is loaded before the page is shown.
     */
    public void setCategory(int category){

        this.category = category;
        reloadQuestion();
        this.activity.page2Controller.showPage();

    }

    public void reloadQuestion(){

        nextQuestion();

    }

    /**
     * The index is found by comparing field 0 of each entry with the current sentence; the first
     * match wins. This changes only the in-memory lists in progressStore. MainActivity.onPause
     * writes them through progressStore.save.
     */
    public void recordUsedSentence(){

        ArrayList<String> totalSentences =  new ArrayList<>(Arrays.asList( sentenceMap.get(category) ));
        int sentenceIndex = 0;

        for(int j=0; j<totalSentences.size(); j++){

            String[] sentenceData = totalSentences.get(j).split(separator);

            if(sentenceData[0].equals(sentence)){

                sentenceIndex = j;
                break;

            }

        }



        switch (category){
            case 1:{
                // The contains check keeps each index in the list at most once.
                if( activity.progressStore.levelOneIds.size() <= totalSentences.size() ){
                    if( !activity.progressStore.levelOneIds.contains(""+sentenceIndex)){

                        activity.progressStore.levelOneIds.add(""+sentenceIndex);

                    }
                }
                break;
            }
            case 2:{
                if( activity.progressStore.levelTwoIds.size() <= totalSentences.size() ){
                    if( !activity.progressStore.levelTwoIds.contains(""+sentenceIndex)){

                        activity.progressStore.levelTwoIds.add(""+sentenceIndex);

                    }
                }
                break;
            }
            case 3:{
                if( activity.progressStore.levelThreeIds.size() <= totalSentences.size() ){
                    if( !activity.progressStore.levelThreeIds.contains(""+sentenceIndex)){

                        activity.progressStore.levelThreeIds.add(""+sentenceIndex);

                    }
                }
                break;
            }
            case 4:{
                if( activity.progressStore.levelFourIds.size() <= totalSentences.size() ){
                    if( !activity.progressStore.levelFourIds.contains(""+sentenceIndex)){

                        activity.progressStore.levelFourIds.add(""+sentenceIndex);

                    }
                }
                break;
            }
        }

        // Refreshes the progress page so it reflects the newly recorded sentence.
        activity.progressPage.refreshProgress();

    }

}
