/*
 * Application startup hook: makes two library calls, then hands this application to Tools.init.
 */
package com.telvenex.mypuzzle;

import a.l.b_2;

import com.facebook.i;
import com.google.firebase.crashlytics.c_2;

public class App extends b_2 {

    @Override
    public void onCreate() {
        super.onCreate();

        c_2.a().c(true);
        i.y(this);
        Tools.init(this);
    }
}
