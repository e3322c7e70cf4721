/*
 * Drives one overlay page of dialogs in the activity layout: the exit, rate and rewarded-ad
 * dialogs, plus the rewarded loading, error and success states. dialogShowing is the shared gate.
 * The top-level show methods open only when nothing is showing, while the loading, error and
 * success steps act only while a dialog is already open. hideAllDialogs hides every view and
 * clears the flag. The constructor also counts toward the rate prompt and fills the reward labels
 * from rewardManager.
 */
package com.priralin.sentencemastergerman;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogManager {

    MainActivity activity;

    /**
     * All seven are children of dialogPage, which must be visible for any of them to show.
     */
    LinearLayout
            dialogPage,
            exitDialog,
            successDialog,
            errorDialog,
            loadingDialog,
            rewardedDialog,
            rateDialog;


    TextView loadingCloseText, rewardsValue, rewardsValue2;
    /**
     * Reveals the close text on the loading dialog once the delay set in startRewardedLoading has
     * passed.
     */
    Runnable hideLoadingRunnable;
    Handler handler;
    /**
     * True from showDialogPage until hideAllDialogs.
     */
    boolean dialogShowing = false;

    public DialogManager(MainActivity activity){

        this.activity = activity;

        dialogPage = activity.findViewById(R.id.page_dialogs);
        exitDialog = this.activity.findViewById(R.id.dialog_exit);
        rateDialog = this.activity.findViewById(R.id.dialog_rate);
        rewardedDialog = this.activity.findViewById(R.id.dialog_rewarded);

        loadingDialog = this.activity.findViewById(R.id.dialog_rewarded_loading);
        errorDialog = this.activity.findViewById(R.id.dialog_rewarded_error);
        successDialog = this.activity.findViewById(R.id.dialog_rewarded_success);

        loadingCloseText = this.activity.findViewById(R.id.page_dialogs_rewarded_loading_close);
        rewardsValue = this.activity.findViewById(R.id.dialog_rewards_value);
        rewardsValue2 = this.activity.findViewById(R.id.dialog_rewards_value2);


        // Hiding first clears dialogShowing, so maybeShowRateDialog can still open the rate
        // dialog. In the other order, hideAllDialogs would close the dialog it had just opened.
        hideAllDialogs();

        maybeShowRateDialog();

        handler = new Handler();

        hideLoadingRunnable = () -> {

            showLoadingClose();

        };

        // If rewardedStars is 5, both labels read "+5".
        rewardsValue.setText("+"+( this.activity.rewardManager.rewardedStars ));
        rewardsValue2.setText("+"+( this.activity.rewardManager.rewardedStars ));


    }


    private void showLoadingClose(){
        loadingCloseText.setVisibility(View.VISIBLE);
    }

    public void hideAllDialogs(){

        dialogShowing = false;

        dialogPage.setVisibility(View.GONE);

        exitDialog.setVisibility(View.GONE);
        rateDialog.setVisibility(View.GONE);

        rewardedDialog.setVisibility(View.GONE);
        loadingDialog.setVisibility(View.GONE);
        errorDialog.setVisibility(View.GONE);
        successDialog.setVisibility(View.GONE);

    }

    public void exitApp(){

        hideAllDialogs();
        activity.finish();

    }

    public void showExitDialog(){

        if(!dialogShowing){

            showDialogPage();
            exitDialog.setVisibility(View.VISIBLE);

        }
    }

    public void showDialogPage(){

        dialogShowing = true;
        dialogPage.setVisibility(View.VISIBLE);

    }

    public void hideDialogs(){

        hideAllDialogs();

    }

    public void showRateDialog(){

        if(!dialogShowing){

            showDialogPage();
            rateDialog.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Each call counts one prompt chance. For an unrated user, counts 1 and 2 do nothing; the
     * third call makes 3 > 2, resets the count to 0, saves, and shows the dialog. The increments
     * that show nothing stay in memory until progressStore is saved elsewhere, as
     * MainActivity.onPause does.
     */
    public void maybeShowRateDialog(){

        activity.progressStore.ratePromptCount++;

        if(!activity.progressStore.rated && activity.progressStore.ratePromptCount > 2){

            activity.progressStore.ratePromptCount = 0;
            activity.progressStore.save();
            showRateDialog();
        }

    }

    /**
     * With no dialog open this does nothing; otherwise the loading view is swapped for the error
     * view.
     */
    public void showRewardedError(){

        if(dialogShowing){

            loadingDialog.setVisibility(View.GONE);
            errorDialog.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Removing any pending runnable first means a repeated start restarts the full 5000 ms wait
     * before the close text appears. If scheduling throws, the close text is shown at once.
     */
    public void startRewardedLoading(){

        if(dialogShowing) {

            loadingCloseText.setVisibility(View.GONE);
            rewardedDialog.setVisibility(View.GONE);
            loadingDialog.setVisibility(View.VISIBLE);

            try{

                if(handler != null){
                    handler.removeCallbacks(hideLoadingRunnable);
                }
                handler.postDelayed(hideLoadingRunnable, 5000);

            }catch (Exception e){

                loadingCloseText.setVisibility(View.VISIBLE);
                e.printStackTrace();

            }
        }

    }

    public void showNotEnoughStarsDialog(){

        // The rewarded dialog is the one that offers more stars.
        showRewardedDialog();

    }

    public void showRewardedDialog(){

        if(!dialogShowing){

            showDialogPage();
            rewardedDialog.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Stars are added only while the dialog page is open. With dialogShowing false, nothing
     * changes.
     */
    public void showRewardedSuccess(){

        if(dialogShowing){

            loadingDialog.setVisibility(View.GONE);
            successDialog.setVisibility(View.VISIBLE);

            activity.rewardManager.addStars(activity.rewardManager.rewardedStars);
            activity.rewardManager.updateStarViews();
        }

    }



}
