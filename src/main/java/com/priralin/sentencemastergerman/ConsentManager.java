package com.priralin.sentencemastergerman;

/**
 * Every failure path and every completed path ends in adManager.initAds. The path that shows the
 * form and then reloads it can reach initAds twice; only the first call sets the ads up.
 */
public class ConsentManager {

    private z2.c_2 consentInfo;
    private z2.b_2 consentForm;

    MainActivity activity;

    public ConsentManager(MainActivity activity){

        this.activity = activity;
        // Callbacks started here may run before MainActivity assigns adManager or menuController.
        // That is why each use is null-checked.
        initConsent();

    }

    public void initConsent() {

        try{
            z2.d_2 params = new z2.d_2.a_2()
                    .b(false)
                    .a();


            consentInfo = z2.f_2.a(this.activity);
            consentInfo.b(
                    this.activity,
                    params,
                    () -> {
                        showConsentForm();
                    },
                    formError -> {

                        onConsentFailed(formError);

                    });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onConsentFailed(z2.e_2 formError){

        if(activity.adManager != null){
            activity.adManager.initAds();
        }

    }

    private void showConsentForm(){

        if (consentInfo.a()) {

            requestConsentForm();

            try{

                // This runs right after the form load is requested, without waiting for its
                // result.
                showConsentItem();

            }catch (Exception e){

                e.printStackTrace();

            }


        }else{
            if(activity.adManager != null){
                activity.adManager.initAds();
            }
        }

    }

    public void showConsentItem(){

        if(activity.menuController != null){
            activity.menuController.showConsentItem();
        }
    }

    public void requestConsentForm(){

        try{


            z2.f_2.b(
                    activity,
                    consentForm -> {
                        onConsentFormLoaded(consentForm);
                    },
                    formError -> {

                        onConsentFormFailed(formError);
                    }
            );

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onConsentFormLoaded(z2.b_2 consentForm){

        this.consentForm = consentForm;

        // consent is still required, show the form
        if (this.consentInfo.c() == z2.c_2.REQUIRED) {

            consentForm.a(this.activity, formError -> {
                onConsentFormDismissed(formError);
            });

        } else {

            // Consent has been gathered.

            if(activity.adManager != null){
                activity.adManager.initAds();
            }

        }

    }

    private void onConsentFormDismissed(z2.e_2 formError){

        // consent obtained
        if (this.consentInfo.c() == z2.c_2.OBTAINED) {

            // Consent has been gathered.
            if(activity.adManager != null){
                activity.adManager.initAds();
            }

        }

        // The form is reloaded after every dismissal, so consentForm holds a fresh form for
        // showPrivacyOptions. The reload calls initAds again when the status is not REQUIRED,
        // which then does nothing.
        requestConsentForm();

    }

    public void showPrivacyOptions() {

        try{

            if (consentInfo != null && consentInfo.a()) {



                // consentForm stays null until a load succeeds. The resulting exception is caught
                // below.
                consentForm.a(
                        this.activity,
                        formError -> {

                            onPrivacyOptionsDismissed(formError);

                        }
                );

            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }


    private void onPrivacyOptionsDismissed(z2.e_2 formError){

        requestConsentForm();
    }

    private void onConsentFormFailed(z2.e_2 formError){

        if(activity.adManager != null){
            activity.adManager.initAds();
        }

    }

}
