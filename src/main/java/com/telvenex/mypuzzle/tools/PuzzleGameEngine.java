/*
 * Holds the fixed 4 by 4 grid size and static screen metrics, which are set elsewhere before use.
 */
package com.telvenex.mypuzzle.tools;

public class PuzzleGameEngine {
    public static final int COUNT_PIECES = 16;
    public static final int COUNT_PIECES_IN_ROW = 4;
    public static int PUZZLE_GAME_HEIGHT;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static int LEFT_MARGIN;
    public static int BOTTOM_MARGIN;
}
