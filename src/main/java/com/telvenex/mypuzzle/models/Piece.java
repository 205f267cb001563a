/*
 * Holds one puzzle piece: its bitmap, its ID, its quarter-turn rotation state, placement flags and
 * coordinates. rotatePiece sets a random starting orientation. increaseCurrentRotate then turns
 * the piece one quarter clockwise at a time, replacing the held bitmap each time.
 */
package com.telvenex.mypuzzle.models;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.Random;

public class Piece {

    private int pieceID;
    private Bitmap image;
    /**
     * Number of quarter turns applied, kept in the range 0 to 3.
     */
    private int currentRotate;
    private boolean onBoard;
    private boolean goodPlace;

    private int x;
    private int y;
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;

    public Piece(int pieceID, Bitmap image) {
        this.pieceID = pieceID;
        this.image = image;
        onBoard = false;
        goodPlace = false;
    }

    public int getCurrentRotate() {
        return currentRotate;
    }

    public Bitmap getImage() {
        return image;
    }

    public int getPieceID() {
        return pieceID;
    }

    public int getPosition() {
        return position;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void increaseCurrentRotate(int width, int height) {
        // Wraps after three, so 3 becomes 0 and the value stays between 0 and 3.
        currentRotate = ++currentRotate % 4;

        Matrix matrix = new Matrix();
        matrix.postRotate(90);

        Bitmap srcBitmap = Bitmap.createBitmap(image);
        image.recycle();
        image = null;

        // A quarter turn swaps the sides of a non-square piece, so the next line scales the result
        // back to width by height.
        this.image = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
        this.image = Bitmap.createScaledBitmap(this.image, width, height, true);
        srcBitmap.recycle();
    }

    public boolean isGoodPlace() {
        return goodPlace;
    }

    public boolean isOnBoard() {
        return onBoard;
    }

    public void rotatePiece(int width, int height) {
        Random random = new Random();
        // Picks 0 to 3 quarter turns, so a piece may keep its original orientation.
        currentRotate = random.nextInt(4);

        Matrix matrix = new Matrix();
        matrix.postRotate(currentRotate * 90);

        // The source must be at least width by height, because that region is what gets rotated.
        image = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
        image = Bitmap.createScaledBitmap(image, width, height, true);
    }

    public void setGoodPlace(boolean goodPlace) {
        this.goodPlace = goodPlace;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setOnBoard(boolean onBoard) {
        this.onBoard = onBoard;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
