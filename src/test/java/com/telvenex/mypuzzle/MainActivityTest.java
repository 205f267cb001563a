/*
 * Tests MainActivity's image-source dialog with Robolectric. The gallery button opens the dialog
 * and OK closes it. A gallery pick sends ACTION_PICK on the media store's image uri and opens
 * PuzzleGame with the returned uri in the imagePath extra, while a cancelled pick opens nothing.
 * The camera button sends ACTION_IMAGE_CAPTURE with an inserted media-store entry as output.
 * MediaStoreStandIn is registered as "media" before each test so that picked and inserted uris
 * resolve.
 */
package com.telvenex.mypuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MediaStoreStandIn mediaStore;

    @Before
    public void setUp() {
        // Registered again for each test, so ids count from 1 in every test.
        mediaStore = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    private static Dialog openSourceDialog(Activity main) {
        main.findViewById(R.id.gallery).performClick();
        // The latest dialog is the one this click showed, as long as nothing opened another after
        // it.
        return ShadowDialog.getLatestDialog();
    }

    private static void assertOpensPuzzle(Intent started, Uri image) {
        assertEquals(PuzzleGame.class.getName(), started.getComponent().getClassName());
        // The uri travels as a string extra, so its string form is compared.
        assertEquals(image.toString(), started.getStringExtra("imagePath"));
    }

    @Test
    public void galleryButtonOpensTheSourceDialogAndOkClosesIt() throws Exception {
        Dialog dialog = openSourceDialog(Start.launchApp());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void galleryPickOpensThePuzzleWithThePickedUriAndCancelOpensNothing() throws Exception {
        MainActivity main = Start.launchApp();
        ShadowActivity shadow = shadowOf(main);
        Uri image = mediaStore.add(new File("photo.jpg"));

        assertOpensPuzzle(Start.pickFromGallery(main, image), image);

        openSourceDialog(main).findViewById(R.id.chooseVideoButton).performClick();
        // pickFromGallery already took its own pick intent and puzzle intent off the queue, so the
        // next one here is this second pick.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        // The newest started activity is still the pick request: nothing opened after it.
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void cameraPictureOpensThePuzzleWithTheInsertedEntryAlsoAfterRecreation() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        openSourceDialog(controller.get()).findViewById(R.id.takePictureButton).performClick();
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri entry = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The entry is the image collection uri plus an id, so cutting at the last slash must
        // leave the collection uri.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
                entry.toString().substring(0, entry.toString().lastIndexOf('/')));

        // The activity is recreated while the camera is in front; the camera returns no data.
        controller.recreate();
        ShadowActivity shadow = shadowOf(controller.get());
        // The result carries no data, so the puzzle opens with the entry only if MainActivity
        // still knows that uri after recreation.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertOpensPuzzle(shadow.getNextStartedActivity(), entry);
    }
}
