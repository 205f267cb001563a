/*
 * Builds the piece set from an array of bitmaps. Each bitmap is scaled to the piece size and
 * wrapped in a Piece whose ID is its array index. Every piece then gets a random orientation, and
 * the list order is shuffled.
 */
package com.telvenex.mypuzzle.models;

import android.graphics.Bitmap;

import com.telvenex.mypuzzle.tools.PuzzleGameEngine;

import java.util.ArrayList;
import java.util.Collections;

public class Puzzle {

    private ArrayList<Piece> pieces;
    private int width;
    private int height;

    /**
     * bitmaps needs at least COUNT_PIECES entries, or indexing throws.
     */
    public Puzzle(Bitmap[] bitmaps, int pieceWidth, int pieceHeight) {
        pieces = new ArrayList<>();
        Bitmap resizedBitmap;

        for (int i = 0; i < PuzzleGameEngine.COUNT_PIECES; i++) {
            resizedBitmap = Bitmap.createScaledBitmap(bitmaps[i], pieceWidth, pieceHeight, false);
            pieces.add(new Piece(i, resizedBitmap));
        }

        width = pieceWidth;
        height = pieceHeight;
        // Width and height must be assigned before this call, since rotatePiece reads them.
        rotateAllPieces();
        // Only the list order changes; each piece keeps its ID, so the ID still records its
        // original grid slot.
        shufflePieces();
    }

    private void rotateAllPieces() {
        for (Piece piece : pieces) {
            piece.rotatePiece(width, height);
        }
    }

    private void shufflePieces() {
        Collections.shuffle(pieces);
    }

    public int getHeight() {
        return height;
    }

    public ArrayList<Piece> getPieces() {
        return pieces;
    }

    public int getWidth() {
        return width;
    }
}
