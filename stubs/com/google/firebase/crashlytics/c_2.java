/*
 * One shared instance whose c ignores its switch.
 */
package com.google.firebase.crashlytics;

/**
 * Stand-in for the crash-report SDK's entry point (obfuscated name). Crash reporting is an outside
 * service and is not rebuilt: nothing is collected or sent.
 */
public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    /** The crash-report collection switch. */
    public void c(boolean enabled) {
    }
}
