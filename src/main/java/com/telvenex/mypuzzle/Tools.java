/*
 * Static holder for the Application and a weakly referenced Activity, so code without a Context
 * can reach one. init must run first, as App.onCreate does; until then activityRef is null and
 * getActivity and getContext throw. While the reference holds no activity, getContext falls back
 * to the application.
 */
package com.telvenex.mypuzzle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class Tools {

    private static Application application;
    private static Context appContext;
    private static WeakReference<Activity> activityRef;
    /**
     * Only stored and returned by the accessors below.
     */
    private static boolean showPermission;

    /**
     * Prefers the view's own context when it is an Activity. A null view or a non-Activity context
     * falls through to the weak reference, and otherwise null is returned.
     */
    public static Activity getActivity(View view) {
        if (view != null && (view.getContext() instanceof Activity)) {
            return (Activity) view.getContext();
        } else if (activityRef.get() != null) {
            return activityRef.get();
        }
        return null;
    }

    public static Application getApp() {
        return application;
    }

    public static Context getContext() {
        if (activityRef.get() != null) {
            return activityRef.get();
        }

        return appContext;
    }

    public static void init(Application application) {
        Tools.application = application;
        appContext = application;
        // Starting with an empty reference means the get() calls above return null instead of
        // throwing.
        activityRef = new WeakReference<>(null);
    }

    public static boolean isShowPermission() {
        return showPermission;
    }

    public static void setShowPermission(boolean showPermission) {
        Tools.showPermission = showPermission;
    }
}
