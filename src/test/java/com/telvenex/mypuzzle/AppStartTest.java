/*
 * Checks that Robolectric created the manifest's App, and that launching through the home-screen
 * intent shows MainActivity with its image title and a visible gallery button.
 */
package com.telvenex.mypuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsOnTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        // launchApp goes through the package's launch intent, so this also covers the manifest's
        // launcher entry.
        MainActivity main = Start.launchApp();

        assertEquals("Select an image",
                ((TextView) main.findViewById(R.id.selectAnImageTitle)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.gallery).getVisibility());
    }
}
