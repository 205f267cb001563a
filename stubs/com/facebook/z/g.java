/*
 * f and h log nothing.
 */
package com.facebook.z;

import android.content.Context;

/**
 * Stand-in for the social SDK's app events logger (obfuscated name): f activates and h
 * deactivates app event logging for a screen. Analytics are not rebuilt: nothing is logged.
 */
public final class g {

    public static void f(Context context) {
    }

    public static void h(Context context) {
    }
}
