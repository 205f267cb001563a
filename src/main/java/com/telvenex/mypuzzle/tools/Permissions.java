/*
 * Decides which runtime permissions an activity should ask for and sends them in one request. A
 * permission already granted is skipped. An ungranted one is asked the first time, which is
 * recorded in shared preferences under a key per permission, and after that only while the
 * activity reports that a rationale should be shown.
 */
package com.telvenex.mypuzzle.tools;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class Permissions {
    /**
     * The camera for "take a picture", and reading images for the gallery and for the file path
     * that PuzzleGame reads EXIF from.
     */
    public static final String[] INITIAL_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Asks for each permission not granted yet the first time, and after that only where the
     * activity should show a rationale, so that one refused for good is not asked for at every
     * launch.
     */
    public static void requestIfShould(String[] permissions, int requestCode, Activity activity) {
        SharedPreferences prefs = SharedPrefs.getSharedPrefs(activity);
        List<String> toRequest = new ArrayList<>();

        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            String key = SharedPrefs.KEY_FIRST_PERMISSION_REQUEST_PREFIX + permission;
            // The rationale is also false before anything has been asked, so the stored flag is
            // what lets the first request through. The flag is set before the request is sent, so
            // a later denial is asked about again only while a rationale is shown.
            if (!prefs.getBoolean(key, false) || activity.shouldShowRequestPermissionRationale(permission)) {
                prefs.edit().putBoolean(key, true).apply();
                toRequest.add(permission);
            }
        }
        // Nothing is sent when every permission is granted or refused for good.
        if (!toRequest.isEmpty()) {
            activity.requestPermissions(toRequest.toArray(new String[0]), requestCode);
        }
    }
}
