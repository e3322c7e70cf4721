/*
 * Builds two popup menus anchored to the first page's menu button and handles their clicks. The
 * main menu routes each item to the exit dialog, the store pages, the privacy policy, the language
 * menu or the consent options. The language menu stores a value from 1 to 5 in GameState and
 * checks the chosen item. Store links first try the market: scheme and fall back to a web address
 * when no app handles it. The last main-menu item stays hidden until showConsentItem is called.
 */
package com.priralin.sentencemastergerman;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupMenu;

public class MainMenu {

    // CONFIG:
    String developerId = "sampledev";
    String privacyPolicyUrl = "http://www.sampledev.example/privacy-policy.html";

    // NON-CONFIG:
    MainActivity activity;
    PopupMenu mainMenu;
    PopupMenu languageMenu;
    /**
     * Used to build the store details address of this app in rateApp.
     */
    String packageName;
    ImageView menuButton;

    @SuppressLint("NonConstantResourceId")
    public MainMenu(MainActivity activity) {
        this.activity = activity;
        packageName = activity.getPackageName();
        menuButton=activity.findViewById(R.id.page1_menu_btn);
        mainMenu = new PopupMenu(activity, menuButton);
        mainMenu.getMenuInflater().inflate(R.menu.menu, mainMenu.getMenu());
        mainMenu.setOnMenuItemClickListener(item -> onMainMenuItem(item));

        languageMenu = new PopupMenu(activity, menuButton);
        languageMenu.getMenuInflater().inflate(R.menu.languages, languageMenu.getMenu());
        languageMenu.setOnMenuItemClickListener(item -> onLanguageItem(item));
        // Language values 1–5 map to menu positions 0–4, so a stored 3 checks the third item.
        // progressStore must be built before this constructor runs.
        languageMenu.getMenu().getItem(activity.progressStore.language-1).setChecked(true);

        // hiding the last item until showConsentItem() is called
        mainMenu.getMenu().getItem(mainMenu.getMenu().size() - 1).setVisible(false);
    }

    @SuppressLint("NonConstantResourceId")
    private boolean onMainMenuItem(MenuItem item) {
        switch (item.getItemId()){
            case R.id.exit:
                activity.dialogManager.showExitDialog();
                return true;
            case R.id.moreApps:
                openMoreApps(developerId);
                return true;
            case R.id.rateUs:
                rateApp();
                return true;
            case R.id.privacyPolicy:
                openUrl(privacyPolicyUrl);
                return true;
            case R.id.languages:
                showLanguageMenu();
                return true;
            case R.id.consent:
                activity.consentManager.showPrivacyOptions();
                return true;
        }
        // Returning false for an unknown id reports the click as unhandled.
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    private boolean onLanguageItem(MenuItem item) {
        // Item ids map to values 1–5 in menu order, matching the language-1 lookup in the
        // constructor.
        switch (item.getItemId()){
            case R.id.language_en:
                activity.progressStore.setLanguage(1);
                break;
            case R.id.language_sr:
                activity.progressStore.setLanguage(2);
                break;
            case R.id.language_ru:
                activity.progressStore.setLanguage(3);
                break;
            case R.id.language_uk:
                activity.progressStore.setLanguage(4);
                break;
            case R.id.language_tr:
                activity.progressStore.setLanguage(5);
                break;
            default:
                return false;
        }
        // Reached only for a known language, after that choice has been saved.
        item.setChecked(true);
        return true;
    }

    public void showLanguageMenu(){
        languageMenu.show();
    }

    public void showMainMenu() {
        mainMenu.show();
    }

    /**
     * If no app can handle the market: address, startActivity throws and the web address is tried
     * instead; a second failure is only logged.
     */
    public void openMoreApps(String developerId) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + developerId)));
        }
        catch (Exception e1) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId)));
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void openUrl(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public void noOp() {
    }

    /**
     * rated is set and saved before each launch attempt, so the flag is stored even when neither
     * store page opens.
     */
    public void rateApp() {
        try {
            activity.progressStore.rated = true;
            activity.progressStore.save();
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
            );
        } catch (Exception e1) {
            try {
                activity.progressStore.rated = true;
                activity.progressStore.save();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                );
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void showConsentItem() {
        try {
            // Looks the item up by position at call time, so it changes the same last item that
            // the constructor hid.
            mainMenu.getMenu().getItem(mainMenu.getMenu().size() - 1).setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
