/*
 * Declares getters and setters for named boolean and string values, each getter taking a fallback
 * value.
 */
package com.quavavik.android.app.service;

/**
 * Named values kept between runs.
 */
public interface PreferencesService {

    boolean getBoolean(String preferenceName, boolean defaultValue);

    String getString(String preferenceName, String defaultValue);

    void setBoolean(String preferenceName, boolean value);

    void setString(String preferenceName, String value);
}
