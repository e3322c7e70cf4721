package com.priralin.sentencemastergerman;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import f1.l_2;
import f1.m_2;

public class AdManager {


    MainActivity activity;
    public p1.a_2 interstitialAd;
    f1.i_2 bannerView;

    String bannerUnitId = "ca-app-pub-0000000000000000/0000000001";
    String interstitialUnitId = "ca-app-pub-0000000000000000/0000000002";
    String rewardedUnitId = "ca-app-pub-0000000000000000/0000000003";
    /**
     * Set to true by cancelRewarded when the user closes the loading dialog, and reset to false
     * by loadRewarded. A loaded rewarded ad is shown only while this is false.
     */
    boolean rewardedCancelled = false;

    public AdManager(MainActivity activity, boolean hideBottomBar){

        this.activity = activity;

        if(hideBottomBar){

            HorizontalScrollView lay = activity.findViewById(R.id.bottom);
            lay.setVisibility(View.GONE);

        }

    }

    private f1.f_2 buildAdRequest(){
        return new f1.f_2.a_2().c();
    }

    private void loadBanner(){

        try{
            this.bannerView = new f1.i_2(activity);
            this.bannerView.setAdUnitId(this.bannerUnitId);

            //adaptive, current width = current width of display
            f1.g_2 adSize = buildAdSize();

            // Set the adaptive size for the banner.
            this.bannerView.setAdSize(adSize);

            // Add the banner to the ad container and load it.
            RelativeLayout adContainerView = activity.findViewById(R.id.r);
            adContainerView.addView(this.bannerView);

            this.bannerView.b(buildAdRequest());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private f1.g_2 buildAdSize() {
        // Determine the screen width to use for the banner width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int adWidthPixels = outMetrics.widthPixels;

        float density = outMetrics.density;
        // Converts pixels to dp, truncating. For example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive banner size for the width.
        return f1.g_2.a(activity, adWidth);
    }

    /**
     * The first call creates the banner, adds it to R.id.r and starts an interstitial load.
     * ConsentManager can call this more than once; later calls do nothing.
     */
    public void initAds(){
        if(bannerView != null) return;
        loadBanner();
        loadInterstitial();

    }
    public void loadInterstitial(){

        try {
            // Create an ad request.
            f1.f_2 adRequest = buildAdRequest();

            // Load an ad.
            p1.a_2.b(
                    activity, interstitialUnitId, adRequest,
                    new p1.b_2() {
                        @Override
                        public void a(m_2 loadAdError) {

                            // Clearing the reference makes the next showInterstitial start a fresh
                            // load.
                            activity.countdownTimer.paused = false;
                            interstitialAd = null;

                        }
                        @Override
                        public void b(p1.a_2 ad) {

                            interstitialAd = ad;

                            interstitialAd.c(
                                    new l_2() {

                                        @Override
                                        public void b() {

                                            // Set the ad reference to null so you don't show the ad a second time.
                                            activity.countdownTimer.paused = false;
                                            interstitialAd = null;

                                        }

                                        @Override
                                        public void c(f1.a_2 adError) {

                                            // Set the ad reference to null so you don't show the ad a second time.
                                            activity.countdownTimer.paused = false;
                                            interstitialAd = null;

                                        }

                                        @Override
                                        public void e() {

                                            // The timer stays paused from e() until b() or c()
                                            // runs. Each loaded ad is shown at most once.
                                            activity.countdownTimer.paused = true;

                                        }


                                    });
                        }}

            );

        }catch (Exception e){
            e.printStackTrace();
        }



    }
    /**
     * Returns true only when a loaded ad was shown. Callers then delay their own action. On false,
     * the next ad is already loading.
     */
    public boolean showInterstitial(){

        if (interstitialAd != null) {

            interstitialAd.e(activity);

        } else {
            loadInterstitial();
            return false;
        }

        return true;
    }


    public void loadRewarded(){

        try {

            rewardedCancelled = false;

            f1.f_2 adRequest = new f1.f_2.a_2().c();

            w1.c_2.b(activity, rewardedUnitId,
                    adRequest, new w1.d_2() {
                        @Override
                        public void a(m_2 loadAdError) {

                            activity.dialogManager.showRewardedError();
                            // The error is visible only while a dialog is open, because
                            // showRewardedError checks dialogShowing.
                            rewardedAd = null;
                        }

                        @Override
                        public void b(w1.c_2 ad) {
                            rewardedAd = ad;


                            // A late load after the user closed the loading dialog is kept but not
                            // shown.
                            if(!rewardedCancelled){
                                showRewarded();
                            }

                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    private w1.c_2 rewardedAd;

    public void showRewarded(){

        try{

            if (rewardedAd != null) {

                rewardedAd.c(activity, rewardItem -> {
                    // Handle the reward.
                    onRewardEarned(rewardItem);
                });

            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stars are granted only if a dialog is still open, since showRewardedSuccess checks
     * dialogShowing.
     */
    private void onRewardEarned(w1.b_2 rewardItem){

        activity.dialogManager.showRewardedSuccess();


    }

    public void cancelRewarded(){

        rewardedCancelled = true;

    }

}
