/*
 * Wraps one app-private SharedPreferences file named "prefs" behind PreferencesService.
 * getInstance creates the instance and loads the preferences once, using the static Context field
 * on BaseViewModel, so that field must be set before the first call. All getters and setters go
 * through the one static SharedPreferences handle. Writes use apply(), which updates the in-memory
 * values at once and saves them to disk in the background.
 */
package com.quavavik.android.app.service.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavavik.android.app.service.PreferencesService;
import com.quavavik.android.app.viewmodel.BaseViewModel;

public class PreferencesServiceImpl implements PreferencesService {

    private static final String PREFS_NAME = "prefs";
    private static PreferencesService preferencesService = null;
    /**
     * Loaded once by loadPreferences and shared by every call.
     */
    private static SharedPreferences mPreferences;

    public static PreferencesService getInstance() {
        if (preferencesService == null) {
            preferencesService = new PreferencesServiceImpl();
            // Runs only when the instance is first created. A null BaseViewModel.context makes
            // this throw, and by then the instance field is already set.
            loadPreferences();
        }
        return preferencesService;
    }

    private static Context getContext() {
        return BaseViewModel.context;
    }

    private static void loadPreferences() {
        mPreferences = getContext().getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBoolean(String preferenceName, boolean defaultValue) {
        return mPreferences.getBoolean(preferenceName,defaultValue);
    }

    @Override
    public String getString(String preferenceName, String defaultValue) {
        return mPreferences.getString(preferenceName,defaultValue);
    }

    @Override
    public void setBoolean(String preferenceName, boolean value) {
        // apply() does not report failure; a later read in this process sees the new value
        // immediately.
        mPreferences.edit().putBoolean(preferenceName,value).apply();
    }

    @Override
    public void setString(String preferenceName, String value) {
        mPreferences.edit().putString(preferenceName,value).apply();
    }
}
