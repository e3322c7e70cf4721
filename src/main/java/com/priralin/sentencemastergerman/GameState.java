/*
 * Holds the player's progress and settings in memory and mirrors them to SharedPreferences. The
 * constructor loads every key, and save writes all fields back with a synchronous commit. Other
 * classes change the fields directly and call save when they need the values persisted. Lists of
 * completed puzzle ids are stored as comma-joined strings, one per level.
 */
package com.priralin.sentencemastergerman;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class GameState {

    MainActivity activity;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    // caching completed puzzles
    ArrayList levelOneIds = new ArrayList();
    ArrayList levelTwoIds = new ArrayList();
    ArrayList levelThreeIds = new ArrayList();
    ArrayList levelFourIds = new ArrayList();
    /**
     * These initial values are the defaults that load uses for any key that is missing.
     */
    int totalScore = 0, stars = 1000;

    boolean showHelp = true, rated = false;
    int ratePromptCount = 0;
    int language = 1;

    @SuppressLint("CommitPrefEdits")
    public GameState(MainActivity mainActivity) {
        activity=mainActivity;
        prefs = activity.getApplicationContext().
                getSharedPreferences("MyApp", Context.MODE_PRIVATE);
        // A single editor is reused for every save; each commit writes all the keys.
        prefsEditor=prefs.edit();
        load();
    }

    public void load(){
        String P1_in = prefs.getString("lv1", "");
        String P2_in = prefs.getString("lv2", "");
        String P3_in = prefs.getString("lv3", "");
        String P4_in = prefs.getString("lv4", "");
        // Splitting an empty string yields one empty element, so a fresh list has size 1. A stored
        // ",12,40" becomes ["", "12", "40"], and save joins it back to the same string.
        levelOneIds = new ArrayList(Arrays.asList(P1_in.split(",")));
        levelTwoIds = new ArrayList(Arrays.asList(P2_in.split(",")));
        levelThreeIds = new ArrayList(Arrays.asList(P3_in.split(",")));
        levelFourIds = new ArrayList(Arrays.asList(P4_in.split(",")));

        // Passing the current field value as the default keeps the initializer's value when a key
        // is absent.
        totalScore = prefs.getInt("s", totalScore);
        stars = prefs.getInt("s2", stars);
        showHelp = prefs.getBoolean("help", showHelp);
        rated = prefs.getBoolean("rated", rated);
        ratePromptCount = prefs.getInt("rate", ratePromptCount);
        language = prefs.getInt("language", language);
    }

    public void save() {
        String P1_out = TextUtils.join(",", levelOneIds);
        String P2_out = TextUtils.join(",", levelTwoIds);
        String P3_out = TextUtils.join(",", levelThreeIds);
        String P4_out = TextUtils.join(",", levelFourIds);

        prefsEditor.putString("lv1", P1_out);
        prefsEditor.putString("lv2", P2_out);
        prefsEditor.putString("lv3", P3_out);
        prefsEditor.putString("lv4", P4_out);
        prefsEditor.putInt("s", totalScore);
        prefsEditor.putInt("s2", stars);
        prefsEditor.putBoolean("help", showHelp);
        prefsEditor.putBoolean("rated", rated);
        prefsEditor.putInt("rate", ratePromptCount);
        prefsEditor.putInt("language", language);
        prefsEditor.commit();
    }

    /**
     * Saves immediately, which also writes any other fields changed in memory since the last save.
     */
    public void setLanguage(int langIndex){
        language=langIndex;
        save();
    }
}
