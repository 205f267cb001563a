/*
 * Drives the real PuzzleGame through Robolectric with native graphics on a 640dp-high screen. Each
 * test opens the game through the main screen's gallery pick, using a JPEG written to the cache.
 * It then reads private state by reflection (the view's pieces, selectedPiece and player, the
 * game's bitmap and seconds). Touches are MotionEvents placed from piece coordinates and
 * PuzzleGameEngine's board geometry. Time moves by idling the main looper, except where the view
 * checks the wall clock.
 */
package com.telvenex.mypuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.telvenex.mypuzzle.models.Piece;
import com.telvenex.mypuzzle.tools.PuzzleGameEngine;
import com.telvenex.mypuzzle.views.PuzzleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h640dp")
public class PuzzleGameTest {

    private MediaStoreStandIn mediaStore;
    private ActivityController<? extends Activity> controller;
    private PuzzleGame game;
    private PuzzleView view;
    /**
     * The down time of the current gesture. Each MOVE and UP reuses it, so together with the last
     * DOWN they form one gesture.
     */
    private long downTime;

    @Before
    public void setUp() {
        mediaStore = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /** A 400 x 300 JPEG, red above and blue below, with an EXIF orientation where one is given. */
    private static File jpeg(String name, String orientation) throws IOException {
        // With red on rows 0 to 149 and blue on rows 150 to 299, the colour at each edge shows
        // after loading which way the image was turned.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawRect(0, 0, 400, 150, red);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The tag is added to the finished file. With null the file has no orientation tag.
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file;
    }

    /** Opens the puzzle as the player does: gallery pick on the main screen. */
    private void open(File image) throws Exception {
        Uri uri = mediaStore.add(image);
        // The intent produced by the gallery pick is started as Android would start it, so
        // PuzzleGame gets the same extras as in the app.
        controller = Start.launch(Start.pickFromGallery(Start.launchApp(), uri));
        game = (PuzzleGame) controller.get();
        view = game.findViewById(R.id.puzzleView);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private List<Piece> pieces() throws Exception {
        return field(view, "pieces");
    }

    /**
     * Returns null when every piece is on the board.
     */
    private Piece firstInTray() throws Exception {
        for (Piece piece : pieces()) {
            if (!piece.isOnBoard()) {
                return piece;
            }
        }
        return null;
    }

    private static void idle(long millis) {
        // Runs the main looper's tasks that fall due within this time and advances the shadow
        // clock by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int side() {
        // SCREEN_WIDTH split into four, matching the 4 x 4 grid of 16 pieces whose widths the
        // first test checks.
        return PuzzleGameEngine.SCREEN_WIDTH / 4;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        // Dispatching from the top runs the view's touch handling as a real touch would.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Taps the piece's centre twice 50 ms apart, then idles a second so that work timed after the
     * second tap runs.
     */
    private void doubleTap(Piece piece) {
        tap(piece.getX() + side() / 2, piece.getY() + side() / 2);
        idle(50);
        tap(piece.getX() + side() / 2, piece.getY() + side() / 2);
        idle(1000);
    }

    /** Presses a tray piece and holds it until the view grabs it. */
    private void grab(Piece piece) throws Exception {
        touch(MotionEvent.ACTION_DOWN, piece.getX() + side() / 2, piece.getY() + side() / 2);
        // The view times the hold with the wall clock and checks it from the looper.
        Thread.sleep(150);
        idle(25);
        assertSame(piece, field(view, "selectedPiece"));
    }

    /** Drags the held piece to a board cell and lets it go there. */
    private void dropOn(int column, int row) {
        // These are cell centres: the board starts at LEFT_MARGIN * 3 / 2 from the left and side /
        // 4 + 10 from the top. For example, with side 100 and LEFT_MARGIN 20, column 2, row 1 is x
        // = 30 + 200 + 50 = 280 and y = 25 + 10 + 100 + 50 = 185.
        float x = PuzzleGameEngine.LEFT_MARGIN * 3 / 2 + column * side() + side() / 2;
        float y = side() / 4 + 10 + row * side() + side() / 2;
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(1000);
    }

    private void turnUpright(Piece piece) {
        // Each double tap turns the piece one quarter, so this loops at most three times.
        while (piece.getCurrentRotate() != 0) {
            doubleTap(piece);
        }
    }

    private void placeRight(Piece piece) throws Exception {
        turnUpright(piece);
        grab(piece);
        // Piece i belongs in column i % 4, row i / 4; for example, piece 6 goes to column 2, row
        // 1.
        dropOn(piece.getPieceID() % 4, piece.getPieceID() / 4);
    }

    private String clock() {
        return ((Chronometer) game.findViewById(R.id.chronometer)).getText().toString();
    }

    @Test
    public void loadCutsTheImageTurnsItByExifAndClosesOnAFileThatIsNoImage() throws Exception {
        open(jpeg("photo.jpg", null));
        // There are 16 pieces, each one side wide, and all start in the tray.
        assertEquals(16, pieces().size());
        for (Piece piece : pieces()) {
            assertEquals(side(), piece.getImage().getWidth());
            assertFalse(piece.isOnBoard());
        }
        String started = clock();
        // Three seconds of looper time must change the chronometer text.
        idle(3000);
        assertNotEquals(started, clock());
        Bitmap image = view.getPuzzleImage();
        // Without a tag the image is not turned: the middle of the top row is red and the middle
        // of the bottom row is blue.
        assertTrue(Color.red(image.getPixel(image.getWidth() / 2, 5)) > 200);
        assertTrue(Color.blue(image.getPixel(image.getWidth() / 2, image.getHeight() - 5)) > 200);
        // A photo eight times the board's width is decoded at a reduced size.
        ByteArrayOutputStream large = new ByteArrayOutputStream();
        Bitmap.createBitmap(PuzzleGameEngine.SCREEN_WIDTH * 8, PuzzleGameEngine.SCREEN_WIDTH * 6,
                Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, large);
        game.decodeImage(new ByteArrayInputStream(large.toByteArray()));
        // The bound allows up to twice the width, so any reduction by four or more passes.
        assertTrue(((Bitmap) field(game, "bitmap")).getWidth() <= PuzzleGameEngine.SCREEN_WIDTH * 2);

        // 6 is the EXIF code for a quarter turn clockwise, so the 400 x 300 photo becomes 300 x
        // 400.
        open(jpeg("turned.jpg", "6"));
        image = view.getPuzzleImage();
        // Turned a quarter clockwise: the red top is now on the right.
        assertTrue(Color.red(image.getPixel(image.getWidth() - 5, image.getHeight() / 2)) > 200);
        assertTrue(Color.blue(image.getPixel(5, image.getHeight() / 2)) > 200);

        // The file is named .jpg but holds text, so only decoding can reject it.
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        open(text);
        assertEquals(game.getString(R.string.errorloadingimage), ShadowToast.getTextOfLatestToast());
        // The toast together with finishing shows that a failed decode closes the screen.
        assertTrue(game.isFinishing());
    }

    @Test
    public void piecesAreGrabbedPlacedReturnedTurnedAndTheTrayScrolls() throws Exception {
        open(jpeg("photo.jpg", null));
        Piece piece = firstInTray();
        int turn = piece.getCurrentRotate();
        doubleTap(piece);
        // A double tap turns a tray piece one quarter, wrapping from 3 to 0.
        assertEquals((turn + 1) % 4, piece.getCurrentRotate());

        placeRight(piece);
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        // Placing the piece right vibrates for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertTrue(piece.isOnBoard() && piece.isGoodPlace());
        // position is the board cell index, and a piece is in its right place when that index
        // equals its id.
        assertEquals(piece.getPieceID(), piece.getPosition());
        assertEquals(game.getString(R.string.correctPiece), ShadowToast.getTextOfLatestToast());
        // A piece in its right place stays: dragging it moves nothing.
        int placedX = piece.getX();
        touch(MotionEvent.ACTION_DOWN, placedX + side() / 2, piece.getY() + side() / 2);
        Thread.sleep(100);
        touch(MotionEvent.ACTION_MOVE, placedX + side(), piece.getY() + side() / 2);
        touch(MotionEvent.ACTION_UP, placedX + side(), piece.getY() + side() / 2);
        assertEquals(placedX, piece.getX());

        // This is the tray slot of the next free piece, used to check that refused drops send it
        // back there.
        int trayY = firstInTray().getY();
        Piece other = firstInTray();
        grab(other);
        // That cell is already taken by the placed piece, so the drop is refused.
        dropOn(piece.getPieceID() % 4, piece.getPieceID() / 4);
        assertFalse(other.isOnBoard());
        assertEquals(trayY, other.getY());

        grab(other);
        // Column 4 lies past the four-column board.
        dropOn(4, 0);
        assertFalse(other.isOnBoard());
        assertEquals(trayY, other.getY());

        int x = other.getX();
        // A quick press without a hold, dragged 40 px left, scrolls the tray instead of grabbing.
        // The check expects the piece 60 px further left.
        touch(MotionEvent.ACTION_DOWN, x + side() / 2, trayY + side() / 2);
        touch(MotionEvent.ACTION_MOVE, x + side() / 2 - 40, trayY + side() / 2);
        touch(MotionEvent.ACTION_UP, x + side() / 2 - 40, trayY + side() / 2);
        assertEquals(x - 60, other.getX());
        assertFalse(other.isOnBoard());
    }

    @Test
    public void longPressOnTheBoardPreviewsTheImageUntilItIsTapped() throws Exception {
        open(jpeg("photo.jpg", null));
        // A press at (side, side) on the board held for a second of looper time counts as a long
        // press.
        touch(MotionEvent.ACTION_DOWN, side(), side());
        idle(1000);
        touch(MotionEvent.ACTION_UP, side(), side());

        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ImageView image = preview.findViewById(R.id.previewImage);
        // The preview shows the same bitmap object the view holds.
        assertSame(view.getPuzzleImage(), ((BitmapDrawable) image.getDrawable()).getBitmap());

        image.performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void solvingTheBoardWinsAndShareThenHoldsTheTime() throws Exception {
        open(jpeg("photo.jpg", null));
        // Registers the win sound's resource uri as a one-second clip so that the shadow player
        // can play it.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + game.getPackageName() + "/" + R.raw.sound),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShareButton share = game.findViewById(R.id.share);
        assertNotEquals(View.VISIBLE, share.getVisibility());

        // Each round places the first piece still in the tray, so all 16 are placed in turn.
        for (int i = 0; i < 16; i++) {
            placeRight(firstInTray());
        }

        // Winning reveals the share button, hides the help and shows an alert dialog.
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.puzzleHelp).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        MediaPlayer player = field(view, "player");
        // The one-second sound was started and has played through.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player).getState());
        String stopped = clock();
        idle(5000);
        // The clock stays frozen after the win.
        assertEquals(stopped, clock());

        share.performClick();
        ShareLinkContent content = (ShareLinkContent) share.getShareContent();
        assertEquals("https://play.google.com/store/apps/details?id=com.telvenex.mypuzzle",
                content.getContentUrl().toString());
        // The chronometer text is split at the colon; for example, 01:23 gives "<description> 01
        // min 23 <seconds>".
        String[] time = stopped.split(":");
        assertEquals(game.getString(R.string.solvedimagesharedescription) + " " + time[0] + " min "
                + time[1] + " " + game.getString(R.string.seconds), content.getQuote());
    }

    @Test
    public void pauseStopsTheTickResumeRestartsItAndDestroyFreesThePieces() throws Exception {
        open(jpeg("photo.jpg", null));
        // seconds is the game's own counter, checked separately from the chronometer text.
        int start = field(game, "seconds");
        idle(3000);
        assertEquals(start + 3, (int) field(game, "seconds"));

        controller.pause();
        idle(3000);
        assertEquals(start + 3, (int) field(game, "seconds"));

        controller.resume();
        idle(3000);
        // Resuming ticks once at once, then once a second.
        assertEquals(start + 7, (int) field(game, "seconds"));

        List<Piece> pieces = pieces();
        Bitmap image = view.getPuzzleImage();
        // After destroy each piece's image is null and the full image is recycled.
        controller.pause().stop().destroy();
        for (Piece piece : pieces) {
            assertNull(piece.getImage());
        }
        assertTrue(image.isRecycled());
    }
}
