/*
 * Crops a source image to a square the width of the screen around its centre, then cuts it into a
 * 4 by 4 grid. The constructor does all the work, so SCREEN_WIDTH must already be set.
 */
package com.telvenex.mypuzzle.tools;

import android.graphics.Bitmap;
import android.graphics.Point;

public class PuzzleGenerator {
    private Bitmap[] bitmaps;
    private Bitmap image; // image for creating puzzle

    private int pieceWidth;
    private int pieceHeight;

    public PuzzleGenerator(Bitmap bitmap) {
        image = bitmap;
        int screenWidth = PuzzleGameEngine.SCREEN_WIDTH;

        // Large images are first quartered or halved. With a screen width of 1080, a 5000 by 3000
        // image exceeds 4320 and becomes 1250 by 750.
        if (image.getWidth() > screenWidth * 4) {
            image = Bitmap.createScaledBitmap(image, image.getWidth() / 4, image.getHeight() / 4, true);
        } else if (image.getWidth() > screenWidth * 2) {
            image = Bitmap.createScaledBitmap(image, image.getWidth() / 2, image.getHeight() / 2, true);
        }

        // Doubles the image until both sides reach the screen width. For example, 1250 by 750
        // becomes 2500 by 1500, because half of 750 is below 540.
        while ((image.getWidth() / 2 - screenWidth / 2 < 0)
                || (image.getHeight() / 2 - screenWidth / 2 < 0)) {

            image = Bitmap.createScaledBitmap(image, image.getWidth() * 2, image.getHeight() * 2, true);
        }

        Point imageCenter = new Point(image.getWidth() / 2, image.getHeight() / 2);
        int startX = imageCenter.x - screenWidth / 2;
        int startY = imageCenter.y - screenWidth / 2;

        // For 2500 by 1500, this cuts a 1080 square starting at 710, 210, which gives pieces of
        // 270 pixels.
        if (startY > 0 && startY > 0) {
            image = Bitmap.createBitmap(image, startX, startY, screenWidth, screenWidth);
        }

        pieceHeight = image.getHeight() / PuzzleGameEngine.COUNT_PIECES_IN_ROW;
        pieceWidth = image.getWidth() / PuzzleGameEngine.COUNT_PIECES_IN_ROW;

        splitIntoPieces();
    }

    private void splitIntoPieces() {
        bitmaps = new Bitmap[PuzzleGameEngine.COUNT_PIECES];
        int count = 0;

        // Fills the array in row-major order, so index row*4+column matches the piece IDs that
        // Puzzle assigns.
        for (int i = 0; i < PuzzleGameEngine.COUNT_PIECES_IN_ROW; i++) { // rows loop
            for (int q = 0; q < PuzzleGameEngine.COUNT_PIECES_IN_ROW; q++) { // cells loop
                bitmaps[count++] = Bitmap.createBitmap(image, pieceWidth * q, pieceHeight * i, pieceWidth, pieceHeight); // split into pieces
            }
        }
    }

    public Bitmap[] getBitmaps() {
        return bitmaps;
    }

    public Bitmap getImage() {
        return image;
    }
}
