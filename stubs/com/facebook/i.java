/*
 * y does nothing here.
 */
package com.facebook;

import android.content.Context;

/**
 * Stand-in for the social SDK's entry class (obfuscated name). y(Context) is the SDK's start; the
 * SDK is an outside service and is not rebuilt, so the start does nothing.
 */
public final class i {

    public static void y(Context context) {
    }
}
