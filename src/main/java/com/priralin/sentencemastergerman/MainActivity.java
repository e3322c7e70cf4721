/*
 * Hosts the app's one screen. onCreate builds every controller, and each controller keeps a
 * reference back to this activity and reaches the others through its fields. The public methods
 * that take a View forward to a controller. Back goes to the result page first, then the question
 * page, and otherwise asks to exit. Leaving the question or result page first tries an
 * interstitial ad and delays the page change by 100 ms when one is shown. Progress is saved on
 * pause.
 */
package com.priralin.sentencemastergerman;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class MainActivity extends Activity {

    AdManager adManager;
    DialogManager dialogManager;
    GameState progressStore;
    MainMenu menuController;
    ProgressPage progressPage;
    QuestionPage page2Controller;
    ResultPage page3Controller;
    SentencePuzzle puzzleManager;
    StarsDisplay rewardManager;
    CountdownTimer countdownTimer;
    ConsentManager consentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //initialize
        consentManager = new ConsentManager(this);

        // Order matters. DialogManager reads progressStore and rewardManager in its constructor,
        // and SentencePuzzle calls progressPage, so these are built first. ConsentManager
        // comes before all of them, which is why its callbacks null-check adManager and
        // menuController.
        progressStore = new GameState(this);
        progressPage = new ProgressPage(this);
        countdownTimer = new CountdownTimer(this);
        page2Controller = new QuestionPage(this);
        page3Controller = new ResultPage(this);
        rewardManager = new StarsDisplay(this);
        dialogManager = new DialogManager(this);
        menuController =  new MainMenu(this);
        puzzleManager = new SentencePuzzle(this);
        // By the time onCreate runs, the hideBottomBar field initializer has already set it to
        // false, so the bottom bar hides only if the value is changed before this line.
        adManager = new AdManager(this, hideBottomBar);
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
    }
    @Override
    public void onPause(){
        super.onPause();
        // progressStore is null only if onCreate stopped before building it; the check keeps
        // onPause from failing then.
        if(progressStore != null){
            progressStore.save();
        }
    }
    @Override
    public void onResume(){
        super.onResume();
    }



    // hides the bottom bar when set
    boolean hideBottomBar = false;


    //general
    @Override
    public void onBackPressed() {
        // The result page is checked before the question page. With neither shown, the exit dialog
        // opens, but only if no other dialog is already showing.
        if (page3Controller.pageShown) {
           page3Controller.continueGame();
        } else if (page2Controller.pageShown) {
         page2Controller.hidePage();
        } else {
           dialogManager.showExitDialog();
        }
    }


    //dialogs_rate
    public void page_dialogs_rate_yes(View view){
        menuController.rateApp();
        dialogManager.hideDialogs();
    }
    public void page_dialogs_rate_no(View view){
        menuController.noOp();
        dialogManager.hideDialogs();
    }


    //dialogs_rewarded
    public void dialog_rewarded_open(View view) {
        dialogManager.showRewardedDialog();
    }

    public void page_dialogs_rewarded_close(View view) {


        try {

            dialogManager.hideAllDialogs();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The loading dialog is opened before the load starts, because the error and success steps act
     * only while dialogShowing is true. loadRewarded also clears any earlier cancel.
     */
    public void page_dialogs_rewarded_watch(View view){

        dialogManager.startRewardedLoading();

        adManager.loadRewarded();

    }
    /**
     * Setting the cancel flag stops a rewarded ad that finishes loading later from being shown.
     * The loading view is then swapped for the error view.
     */
    public void page_dialogs_rewarded_loading_close(View view){

        try {

            adManager.cancelRewarded();
            dialogManager.showRewardedError();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //dialogs_exit
    public void page_dialogs_exit_no(View view){

        dialogManager.hideAllDialogs();

    }
    public void page_dialogs_exit_yes(View view){

        dialogManager.exitApp();

    }

    //main menu
    public void menu_open(View view){

        menuController.showMainMenu();

    }

    //levels
    public void item1(View view){
        // Categories 1 to 4 select the matching level lists in SentencePuzzle and GameState.
        puzzleManager.setCategory(1);
    }
    public void item2(View view){
        puzzleManager.setCategory(2);
    }
    public void item3(View view){
        puzzleManager.setCategory(3);
    }
    public void item4(View view){
        puzzleManager.setCategory(4);
    }

    //bottom
    public void page2_translate(View view){

        page2Controller.showTranslation();

    }
    public void page2_hint(View view){

        page2Controller.requestHint();

    }
    public void page2_skip(View view){

        page2Controller.useSkip();

    }
    public void page2_help(View view){

        page2Controller.toggleHelp();

    }

    //menu page 2
    public void page2_close(View view){

        // showInterstitial returns true only when it started showing a loaded ad. In that case the
        // page closes 100 ms later. On false it has started a new load, and the page closes at
        // once.
        if(adManager.showInterstitial()){

            new Handler().postDelayed(this::closePage2, 100);

        }else{
            page2Controller.hidePage();
        }

    }
    private void closePage2(){
        page2Controller.hidePage();
    }

    //complete page 3
    public void page3_next(View view){
        page3Controller.goToNextQuestion();
    }
    /**
     * Follows the same interstitial-then-delay rule as page2_close.
     */
    public void  page3_home(View view){
        if(adManager.showInterstitial()){

            new Handler().postDelayed(this::closePage3, 100);

        }else{
            page3Controller.continueGame();
        }

    }

    private void closePage3(){
        page3Controller.continueGame();
    }

    //wrong page 3
    public void page3_tryAgain(View view){

        // Follows the same interstitial-then-delay rule, ending in a retry of the question.
        if(adManager.showInterstitial()){

            new Handler().postDelayed(this::retryPage3, 100);

        }else{
            page3Controller.retryQuestion();
        }

    }
    private void retryPage3(){
        page3Controller.retryQuestion();
    }

}
