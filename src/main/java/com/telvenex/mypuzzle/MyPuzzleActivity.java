/*
 * Shared Activity base for both screens; its onCreate only calls the platform version.
 */
package com.telvenex.mypuzzle;

import android.app.Activity;
import android.os.Bundle;

public class MyPuzzleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
