/*
 * Game screen that takes an image uri from the "imagePath" extra and turns it into a puzzle. It
 * sizes the play area into PuzzleGameEngine's static fields, decodes and downsamples the image,
 * rotates it by its EXIF orientation tag, and hands it to PuzzleView to cut. setupScreenMetrics
 * must run before decodeImage, because SCREEN_WIDTH is the sampling target. A self-reposting
 * Runnable on the main-thread Handler counts seconds and minutes while running is true. Pause,
 * back and the win dialog clear running, so the chain ends at its next tick. The share button
 * carries a store link plus text that refreshTime builds from the Chronometer's display.
 */
package com.telvenex.mypuzzle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.facebook.z.g;
import com.telvenex.mypuzzle.tools.PuzzleGameEngine;
import com.telvenex.mypuzzle.views.PuzzleView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

public class PuzzleGame extends MyPuzzleActivity {

    private Bitmap bitmap;
    /**
     * Each run calls tick, which reposts this runnable 1000 ms later. When running is false,
     * nothing is posted and the chain ends, so one run() after setting running restarts it.
     */
    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            if (running)
                tick();
        }
    };
    private Handler handler = new Handler();
    private Chronometer chronometer;
    private String imagePath;
    /**
     * Gate for the tick chain. It is set true in loadImage and onResume, and false in onPause,
     * onBackPressed and showWinDialog.
     */
    private boolean running = false;

    /**
     * Incremented by tick when seconds rolls over from 59.
     */
    private int minutes;
    private PuzzleView puzzleView;
    private int seconds;

    private ShareButton shareButton;

    /**
     * Null until refreshTime fills it, so the share content set in onCreate is built with null
     * text.
     */
    private String shareText;

    private TextView puzzleHelper;

    /**
     * Maps a content uri to the file-system path in its DATA column. It requires a cursor with at
     * least one row and that column; getColumnIndexOrThrow throws IllegalArgumentException when
     * the column is absent.
     */
    private String resolveImagePath(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Writes play-area sizes into PuzzleGameEngine's static fields for later readers. Example:
     * 1080x1920 pixels at density 3 with a 168 px action bar gives height 1920-168-480-240+10 =
     * 1042 and width 1080-240-20 = 820.
     */
    private void setupScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Must be stored before puzzleBottom is derived from it below.
        PuzzleGameEngine.SCREEN_HEIGHT = metrics.heightPixels;

        int topMargin;
        Resources r = getResources();

        topMargin = (int) getResources().getDimension(R.dimen.action_bar_height);

        int rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                r.getDisplayMetrics());

        int bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                r.getDisplayMetrics());

        // The play height subtracts the top margin, a quarter of the screen and a further eighth,
        // then adds 10 px back.
        int puzzleBottom = PuzzleGameEngine.SCREEN_HEIGHT / 4;
        int puzzleGameHeight = PuzzleGameEngine.SCREEN_HEIGHT - topMargin - puzzleBottom
                - puzzleBottom / 2 + 10;
        PuzzleGameEngine.LEFT_MARGIN = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40, r.getDisplayMetrics());

        PuzzleGameEngine.PUZZLE_GAME_HEIGHT = puzzleGameHeight;
        // This width is the square target that decodeImage downsamples to.
        PuzzleGameEngine.SCREEN_WIDTH = metrics.widthPixels - rightMargin - 20;
        PuzzleGameEngine.BOTTOM_MARGIN = bottomMargin;

    }

    private void loadImage() {
        RelativeLayout rl = findViewById(R.id.im);
        // Stored before any early return below, so onCreate's getChronometer().start() always
        // finds it.
        setChronometer(findViewById(R.id.chronometer));

        rl.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        InputStream stream;

        try {
            stream = getContentResolver().openInputStream(Uri.parse(imagePath));
            if (stream == null) {
                // A null stream returns without finishing, leaving the screen without a puzzle or
                // timer.
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // The stream is read fully into memory here and must stay open until this returns.
        decodeImage(stream);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after decoding, so the rotation applies to the already downsampled bitmap. It
        // resolves the same uri again to a file path for ExifInterface.
        applyExifRotation(imagePath);
        if (bitmap != null) {
            puzzleView = findViewById(R.id.puzzleView);
            puzzleView.generatePuzzle(bitmap);
            // From here bitmap holds the view's image, which onDestroy recycles.
            bitmap = puzzleView.getPuzzleImage();
            puzzleView.setGame(this);
            running = true;
            // Calling run directly counts the first second at once: seconds becomes 1 before any
            // delay.
            timerRunnable.run();
        } else {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.errorloadingimage), Toast.LENGTH_LONG)
                    .show();
            // An undecodable image shows the error toast and closes the screen.
            finish();
        }

    }

    private void initPuzzle() {
        setupScreenMetrics();
        loadImage();
    }

    private void applyExifRotation(String imagePath) {

        String imageFilePath = resolveImagePath(Uri.parse(imagePath));
        int angle = 0;
        try {
            ExifInterface exif = new ExifInterface(imageFilePath);
            String sOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // The tag is a string and is compared with the decimal text of each constant. Flip and
            // transpose values match no branch and leave angle 0.
            if (sOrientation == null) {
                // no orientation tag: leave the image as it is
                angle = 0;
            } else if (sOrientation.equals("" + ExifInterface.ORIENTATION_NORMAL)) {
                angle = 0;
            } else if (sOrientation.equals("" + ExifInterface.ORIENTATION_ROTATE_90)) {
                angle = 90;
            } else if (sOrientation.equals("" + ExifInterface.ORIENTATION_ROTATE_180)) {
                angle = 180;
            } else if (sOrientation.equals("" + ExifInterface.ORIENTATION_ROTATE_270)) {
                angle = 270;
            }
            if (bitmap != null && angle != 0) {
                Matrix mtx = new Matrix();
                mtx.postRotate(angle);
                // Rotating Bitmap
                Bitmap old = bitmap;
                // A new bitmap is built through the rotation matrix. The old one is recycled only
                // after the copy exists, since createBitmap reads from it.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        mtx, true);
                old.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: seconds 59 becomes 60, so minutes goes up by one and seconds resets to 0. The next
     * tick is then queued.
     */
    protected void tick() {
        seconds++;
        if (seconds == 60) {
            minutes++;
            seconds = 0;
        }
        handler.postDelayed(timerRunnable, 1000);
    }

    /**
     * Reads the whole stream into a growing array, then decodes twice: once for bounds only, once
     * with a sample size. Example with 1024-byte reads: count 1024 grows data to 2048, count 2048
     * fits, count 3072 grows it to 6144. Only the first count bytes are valid.
     */
    public void decodeImage(InputStream is) {
        byte[] data = new byte[0];
        byte[] buffer = new byte[1024];
        int nbRead;
        int count = 0;
        try {
            while ((nbRead = is.read(buffer)) > -1) {
                if (nbRead != 0) {
                    // resize the array if necessary
                    count += nbRead;
                    if (count > data.length) {
                        // allocate a new array, twice the size
                        byte[] oldData = data;
                        data = new byte[count * 2];

                        // copy the data from the smaller array
                        System.arraycopy(oldData, 0, data, 0, oldData.length);
                    }
                    // Each chunk lands right after the bytes already stored, at offset count -
                    // nbRead.
                    System.arraycopy(buffer, 0, data, count - nbRead, nbRead);
                }
            }

            // The previous bitmap is released before it is overwritten.
            if (bitmap != null) {
                bitmap.recycle();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, the decode fills only outWidth and outHeight and
            // returns null, so bitmap is null at this point.
            bitmap = BitmapFactory.decodeByteArray(data, 0, count, options);
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inJustDecodeBounds = false;
            // The puzzle is cut from a SCREEN_WIDTH square, so larger photos are decoded smaller.
            options.inSampleSize = calculateInSampleSize(options, PuzzleGameEngine.SCREEN_WIDTH,
                    PuzzleGameEngine.SCREEN_WIDTH);
            // Returns null on undecodable data, which loadImage reports with the error toast.
            bitmap = BitmapFactory.decodeByteArray(data, 0, count, options);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the smaller of the rounded height and width ratios, or 1 when the image already fits
     * both limits. Example: a 4000x3000 image against 820 gives round(3.66)=4 and round(4.88)=5,
     * so 4. A 1200x1000 image gives 1 and 1, so 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public Chronometer getChronometer() {
        return chronometer;
    }

    public TextView getPuzzleHelper() {
        return puzzleHelper;
    }

    public ShareButton getShareButton() {
        return shareButton;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super, which finishes the activity, so no further tick is queued.
        running = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        shareButton = findViewById(R.id.share);

        // getExtras() is null when the activity is started without extras, which throws here;
        // MainActivity always supplies "imagePath".
        imagePath = getIntent().getExtras().getString("imagePath");

        Typeface font = Typeface.createFromAsset(getAssets(), "MyriadPro-BoldCond.otf");
        puzzleHelper = findViewById(R.id.puzzleHelp);
        puzzleHelper.setTypeface(font);

        // Runs after the share button and helper views are found; it also sets the chronometer
        // that the next line starts.
        initPuzzle();
        // The Chronometer runs separately from the tick counters, and refreshTime reads its text,
        // not minutes and seconds.
        getChronometer().start();

        setShareContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the puzzle image; nulling it keeps a second recycle from happening.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (puzzleView != null) {
            puzzleView.clearMemory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        g.h(this);
        running = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        g.f(this);
        // Restarts the tick chain that onPause let lapse, as the only chain: the one loadImage
        // started, or a tick still pending from before the pause, is dropped.
        handler.removeCallbacks(timerRunnable);
        running = true;
        timerRunnable.run();
    }

    /**
     * Splits the Chronometer's text on colons into the first two tokens. Example: "03:27" gives
     * "... 03 min 27 seconds". Text that includes hours uses the hours and minutes instead.
     */
    public void refreshTime(View view) {
        String time = chronometer.getText().toString();
        StringTokenizer st = new StringTokenizer(time, ":");
        shareText = getResources().getString(R.string.solvedimagesharedescription);
        shareText += " " + st.nextToken() + " min " + st.nextToken() + " "
                + getResources().getString(R.string.seconds);
        setShareContent();
    }

    public void setChronometer(Chronometer chronometer) {
        this.chronometer = chronometer;
    }

    public void setPuzzleHelper(TextView puzzleHelper) {
        this.puzzleHelper = puzzleHelper;
    }

    public void setShareButton(ShareButton shareButton) {
        this.shareButton = shareButton;
    }

    public void setShareContent() {

        // Rebuilt on every call from the store link and the current shareText, then assigned to
        // the share button.
        ShareLinkContent.b_2 builder = new ShareLinkContent.b_2();
        builder.h(Uri.parse("https://play.google.com/store/apps/details?id=com.telvenex.mypuzzle"));
        builder.r(shareText);
        shareButton.setShareContent(builder.q());
    }

    public void showWinDialog() {
        // Stops the tick counters; the Chronometer itself keeps running.
        running = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.congratulations));
        builder.setMessage(getString(R.string.solvedimagemessage));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

}
