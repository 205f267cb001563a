package a.l;

import android.app.Application;

/**
 * Stand-in for the obfuscated Application base class that App extends (a multi-dex style
 * application in the shipped build). It adds nothing to Application.
 */
public class b_2 extends Application {
}
