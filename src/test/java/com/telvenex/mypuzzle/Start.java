/*
 * Helpers that stand in for Android and the gallery app in the other tests, plus a hand-run start.
 * launch brings up whatever activity an intent names. launchApp does this with the package's
 * launch intent. pickFromGallery clicks through MainActivity's dialog and answers its request,
 * returning the intent MainActivity starts next. A uri handed to pickFromGallery resolves only
 * after the media provider has been set up.
 */
package com.telvenex.mypuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start, left out of the test run: mvn -q test -Dtest=Start -Dimage=PATH_TO_A_JPEG
 * Robolectric plays the host: it creates the Application named in the manifest and this class
 * starts the launcher activity. The gallery app answers MainActivity's pick request with the given
 * image, which the media store (MediaStoreStandIn) serves, so the real PuzzleGame opens. Each
 * screen is written as a PNG under target/screens and its path printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** Starts the activity that an intent names, as Android does, and shows it. */
    public static ActivityController<? extends Activity> launch(Intent intent)
            throws ClassNotFoundException {
        // Only intents with an explicit component work. asSubclass throws ClassCastException if
        // the named class is not an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible in order, so the window is
        // laid out before this returns.
        ActivityController<? extends Activity> started = Robolectric.buildActivity(activity, intent).setup();
        // Runs whatever the activity posted while starting, so callers see it settled.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Starts the app's launcher activity, as the home screen does. */
    public static MainActivity launchApp() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, and the cast expects it to be
        // MainActivity.
        return (MainActivity) launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    /** Plays the gallery app: picks the image through the dialog and answers with its uri. */
    public static Intent pickFromGallery(MainActivity main, Uri image) {
        main.findViewById(R.id.gallery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chooseVideoButton).performClick();
        ShadowActivity shadow = shadowOf(main);
        // The answer reuses the request intent, so it matches the activity's request, and carries
        // the uri as its data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(image));
        // This intent is returned without being started, so callers pass it to launch.
        return shadow.getNextStartedActivity();
    }

    private static void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, which comes from the qualifiers in the
        // class's Config.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // The folder lies relative to the working directory and is made on the first run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        MediaStoreStandIn mediaStore = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // Without -Dimage the property is null and new File(null) throws NullPointerException.
        Uri image = mediaStore.add(new File(System.getProperty("image")));

        MainActivity main = launchApp();
        save(main, "main");
        Activity puzzle = launch(pickFromGallery(main, image)).get();
        save(puzzle, "puzzle");
    }
}
