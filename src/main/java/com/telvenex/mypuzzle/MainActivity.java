/*
 * Start screen where the user picks an image from the gallery or takes a photo, then opens
 * PuzzleGame with that image's uri string under the "imagePath" extra. The gallery button opens a
 * dialog whose choices both start an activity with request code 1. onActivityResult then takes the
 * uri from the result intent, or from cameraImageUri when a camera capture returns no data.
 * cameraImageUri is saved and restored with the instance state, so a result that arrives after the
 * activity is recreated can still find it.
 */
package com.telvenex.mypuzzle;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvenex.mypuzzle.tools.Permissions;

public class MainActivity extends MyPuzzleActivity {

    /**
     * Content uri of the MediaStore row the camera writes into. It is set just before the capture
     * intent starts and read when a result with null data comes back.
     */
    private Uri cameraImageUri;

    private void initViews() {
        // createFromAsset throws if the font asset is not packaged.
        Typeface font = Typeface.createFromAsset(getAssets(), "BoB.ttf");
        TextView titleText = findViewById(R.id.selectAnImageTitle);
        titleText.setTypeface(font);

        ImageButton gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void openPuzzle(String data) {
        Intent puzzleIntent = new Intent(MainActivity.this, PuzzleGame.class);
        puzzleIntent.putExtra("imagePath", data);
        startActivity(puzzleIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery launches share request code 1, so the branch below tells them apart
        // only by whether data is null.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String dataString = null;

            try {
                if (data == null) {
                    // The camera returns no data; the image was written to cameraImageUri
                    dataString = cameraImageUri.toString();
                } else {
                    // Picking from the gallery returns the image uri in the intent
                    dataString = data.getDataString();
                }
            } catch (Exception e) {
                // For example, a null cameraImageUri (insert returned null, or state was lost)
                // throws NullPointerException here; dataString stays null and no puzzle opens.
                Log.e("MainActivity", "Failed to catch image uri; " + e.toString());
            }
            if (dataString != null) {
                openPuzzle(dataString);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        Permissions.requestIfShould(Permissions.INITIAL_PERMISSIONS, 1, this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is written only when a camera uri existed, so when it is absent the field stays
        // null.
        if (savedInstanceState.containsKey("cameraImageUri")) {
            cameraImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending camera destination is kept; a gallery pick needs no saved state because
        // its uri comes back in the result intent.
        if (cameraImageUri != null) {
            outState.putString("cameraImageUri", cameraImageUri.toString());
        }
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);

        Button ok = dialog.findViewById(R.id.okButton);
        Button takePicture = dialog.findViewById(R.id.takePictureButton);
        Button chooseFromGallery = dialog.findViewById(R.id.chooseVideoButton);

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        takePicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "title");
                // Inserting an empty image row first gives the camera a destination uri. The same
                // uri goes to the camera as EXTRA_OUTPUT and stays in the field for
                // onActivityResult.
                cameraImageUri = MainActivity.this.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                // The dialog is dismissed after the launch; the result is handled in
                // onActivityResult.
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });

        chooseFromGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_PICK returns the chosen image's content uri as the result data, which the
                // same request-code-1 branch reads with getDataString.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
