/*
 * Steps through Permissions.requestIfShould by launching MainActivity four times in one test,
 * counting on the first-request flags that shared preferences keep between launches. The first
 * launch asks for both initial permissions. The next asks for none while no rationale is shown.
 * Once its rationale is set, only the camera is asked for, and after it is granted nothing is
 * asked.
 */
package com.telvenex.mypuzzle.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.telvenex.mypuzzle.MainActivity;
import com.telvenex.mypuzzle.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    private static ShadowActivity.PermissionsRequest launchRequest() throws Exception {
        MainActivity main = Start.launchApp();
        // Null means this launch requested nothing.
        return shadowOf(main).getLastRequestedPermission();
    }

    @Test
    public void asksFirstThenOnlyWhereTheRationaleSaysSoAndNeverOnceGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        assertArrayEquals(Permissions.INITIAL_PERMISSIONS, launchRequest().requestedPermissions);

        // Refused for good: no rationale, so not asked again.
        assertNull(launchRequest());

        shadowOf(app.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, launchRequest().requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertNull(launchRequest());
    }
}
