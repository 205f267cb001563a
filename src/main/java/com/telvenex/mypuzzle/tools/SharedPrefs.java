/*
 * Opens the app's private SharedPreferences file under one fixed name, and also exposes a shared
 * key prefix constant.
 */
package com.telvenex.mypuzzle.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static final String SHARED_PREFS_NAME = "com.telvenex.mypuzzle.shared_prefs";
    public static final String KEY_FIRST_PERMISSION_REQUEST_PREFIX = "KEY_FIRST_PERMISSION_REQUEST_PREFIX_";

    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }
}
