/*
 * Keeps one SharedPreferences in a static field. Builder.build picks the file and stores it there,
 * and every static getter and put reads that field through getPreferences. Any call before build
 * throws IllegalStateException, and calling build again swaps the file for all later calls.
 */
package com.welberio.app.Setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences: built once with {@link Builder}, then read and written through static
 * calls on the chosen SharedPreferences file.
 */
public final class Prefs {
    private static SharedPreferences preferences;

    private Prefs() {
    }

    public static SharedPreferences getPreferences() {
        // Guards every getter and put, so a missed build fails with a clear message instead of a
        // NullPointerException.
        if (preferences == null) {
            throw new IllegalStateException("Prefs is not built: call Prefs.Builder().build() first");
        }
        return preferences;
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value, but a crash before the write may lose it.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static final class Builder {
        private Context context;
        private int mode = Context.MODE_PRIVATE;
        private String prefsName;
        private boolean useDefault;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        /** When true the app's default SharedPreferences are used and the name is ignored. */
        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        /**
         * context must be set before build, because both branches use it.
         */
        public void build() {
            if (useDefault) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
                // Without a name the package name is used, so a package com.example.app gives a
                // file named com.example.app; mode defaults to MODE_PRIVATE.
                preferences = context.getSharedPreferences(
                        prefsName != null ? prefsName : context.getPackageName(), mode);
            }
        }
    }
}
