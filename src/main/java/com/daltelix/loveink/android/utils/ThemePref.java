/*
 * Stores a single dark-mode flag in a private SharedPreferences file and reads it back as false
 * when nothing has been saved yet.
 */
package com.daltelix.loveink.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemePref {
    private static final String PREF_NAME = "theme_pref";
    private static final String KEY_IS_DARK = "is_dark";
    private final SharedPreferences sharedPreferences;

    public ThemePref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setDarkMode(boolean isDark) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        sharedPreferences.edit().putBoolean(KEY_IS_DARK, isDark).apply();
    }

    public boolean isDarkMode() {
        return sharedPreferences.getBoolean(KEY_IS_DARK, false);
    }
}
