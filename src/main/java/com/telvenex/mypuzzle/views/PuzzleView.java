/*
 * An Android view that plays a picture puzzle: pieces start in a horizontal tray below a square
 * board, and the player drags them into grid cells, double-taps to rotate them and scrolls the
 * tray sideways. generatePuzzle must run before the view draws or handles touches, because it
 * creates the gesture detector, the piece list and the bitmaps every other method reads. setGame
 * must also be called before a win or a preview, since both reach the game activity. Touches flow
 * through onTouchEvent, which feeds the gesture detector, then drives selection, dragging,
 * placement and tray layout through the shared selectedPiece, trayIndex and timing fields.
 * clearMemory releases the bitmaps and the sound player once the game ends.
 */
package com.telvenex.mypuzzle.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvenex.mypuzzle.PuzzleGame;
import com.telvenex.mypuzzle.R;
import com.telvenex.mypuzzle.models.Piece;
import com.telvenex.mypuzzle.models.Puzzle;
import com.telvenex.mypuzzle.tools.PuzzleGameEngine;
import com.telvenex.mypuzzle.tools.PuzzleGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class PuzzleView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener
{
	private Puzzle puzzle;
	private ArrayList<Piece> pieces;
	private Bitmap background, pieceShadow;
	private PuzzleGame game;
	/**
	 * Gap in pixels between board cells; multiplied by trayGap it also gives the 50-pixel gap
	 * between tray pieces.
	 */
	private int pieceSpacing = 5;
	/**
	 * trayTop is the y where the tray region begins; a released piece above it counts as dropped
	 * on the board.
	 */
	private int trayTop, trayGap = 10;
	/**
	 * Set after the first win so the win sequence in onTouchEvent runs only once.
	 */
	private boolean won = false;
	private Bitmap previewImage;
	private boolean previewing = false, scrolling = false;
	private Piece selectedPiece = null;
	private GestureDetector gestureDetector;
	private int screenWidth;
	/**
	 * Index into the full pieces list (not a count of tray pieces) of the piece last selected
	 * while in the tray; rearrangeTray starts its scan from here.
	 */
	private int trayIndex;
	private PuzzleGenerator generator;
	/**
	 * Time of the last ACTION_DOWN, read by the long-press check and by the 75 ms delay before
	 * moves count.
	 */
	private long touchTime;
	private MediaPlayer player;
	
	// Long press detection.
	private Point touchDownPoint;
	private long longPressDelay = 125;
	private boolean longPressPending = false;
	private Handler handler = new Handler();
	/**
	 * Polls every 25 ms while a tray press is pending; the repost chain ends at the first run
	 * after longPressPending is cleared.
	 */
	private Runnable longPressChecker = new Runnable() 
	{
		@Override
		public void run() 
		{
			if (longPressPending)
				checkLongPress();
		}
	};
	
	public PuzzleView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	// Detection of long presses.
	private void checkLongPress()
	{
		// A press counts as long after 125 ms without the finger having scrolled the tray; it
		// selects the tray piece under the original down point, not the current finger position.
		if (System.currentTimeMillis() - touchTime >= longPressDelay && !scrolling)
		{
			if (selectPieceAt(touchDownPoint.x, touchDownPoint.y))
			{
				// Long press down on an unplaced piece.
				selectedPiece.setPosition(-1);
				Vibrator vib = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
				vib.vibrate(100);
				longPressPending = false;
			}
		}
		// Reposts unconditionally, so a pending press keeps being checked until it succeeds or an
		// ACTION_UP or scroll clears the flag.
		handler.postDelayed(longPressChecker, 25);
	}
	
	// Clean up Bitmaps.
	public void clearMemory()
	{
		for (int i=0; i<pieces.size(); i++)
		{
			pieces.get(i).getImage().recycle();
			pieces.get(i).setImage(null);
		}
		background.recycle();
		background = null;
		pieceShadow.recycle();
		pieceShadow = null;
		previewImage.recycle();
		previewImage = null;
		
		Bitmap image = generator.getImage();
		if (image != null)
		{
			Bitmap[] bmps = generator.getBitmaps();
			for (Bitmap bmp : bmps)
			{
				bmp.recycle();
			}
			image.recycle();
		}
		if (player != null)
		{
			player.release();
			player = null;
		}
	}
	
	// Locate piece at the specified (x,y) coords.
	private Piece findPieceAt(float x, float y)
	{
		Iterator<Piece> iterator = pieces.iterator();
		while (iterator.hasNext())
		{
			Piece piece = iterator.next();
			if (x > piece.getX() && x < (piece.getX() + puzzle.getWidth()) &&
				y > piece.getY() && y < (piece.getY() + puzzle.getHeight()))
			{
				if (!piece.isGoodPlace())
					return piece;
			}
		}
		return null;
	}
	
	// Find out whether a position is free or taken.
	private boolean isPositionFree(int position)
	{
		Iterator<Piece> iterator = pieces.iterator();
		while (iterator.hasNext())
		{
			Piece piece = iterator.next();
			if (piece.isOnBoard())
			{
				if (piece.getPosition() == position)
					return false;
			}
		}
		return true;
	}
	
	// Locate selected piece at the specified (x,y) coords.
	private boolean selectPieceAt(float x, float y)
	{
		int index = 0;
		Iterator<Piece> iterator = pieces.iterator();
		while (iterator.hasNext())
		{
			Piece piece = iterator.next();
			if (x > piece.getX() && x < (piece.getX() + puzzle.getWidth()) &&
				y > piece.getY() && y < (piece.getY() + puzzle.getHeight()))
			{
				if (!piece.isGoodPlace())
				{
					selectedPiece = piece;
					if (!selectedPiece.isOnBoard())
						trayIndex = index;
					return true;
				}
			}
			index++;
		}
		return false;
	}
	
	// Get last piece of the tray.
	private Piece getLastPiece()
	{
		Piece lastPiece = null;
		Iterator<Piece> iterator = pieces.iterator();
		while (iterator.hasNext())
		{
			Piece piece = iterator.next();
			if (!piece.isOnBoard())
				lastPiece = piece;
		}
		return lastPiece;
	}
	
	// Get left neighbor of the last piece of the tray.
	private int getLeftNeighborOfLastPiece()
	{
		for (int i=trayIndex; i>0; i--)
		{
			Piece piece = pieces.get(i);
			if (!piece.isOnBoard())
				return i;
		}
		return 0;
	}
	
	// Attempts to place a puzzle piece at the specified (x,y) coords.
	private void placePieceAt(float x, float y)
	{
		// Converts board-relative coordinates to a cell; for four pieces per row, which the 0..3
		// bounds below match, row 2 column 1 gives position 9.
		final int column = (int) (x / puzzle.getWidth());
		final int row = (int) (y / puzzle.getHeight());
		final int position = (row * PuzzleGameEngine.COUNT_PIECES_IN_ROW) + column;
		
		// Can't place pieces at an already taken grid position.
		if (!isPositionFree(position) || position > 15 || column > 3 || row > 3 || column < 0 || row < 0)
		{
			// An out-of-range or occupied drop sends the piece back and repacks the tray from x =
			// 0.
			selectedPiece.setPosition(-1);
			
			// Return piece to tray.
			selectedPiece.setOnBoard(false);
			resetTray();
		}
		else
		{
			// A piece is only correct when its ID equals the cell index and it is unrotated; a
			// rotated piece can sit in its own cell without counting.
			if (position == selectedPiece.getPieceID() && selectedPiece.getCurrentRotate() == 0)
			{
				// Nice, the piece was placed in the correct position. Congratulate user with a toast.
				Toast.makeText(getContext(), getResources().getString(R.string.correctPiece), Toast.LENGTH_SHORT).show();
				selectedPiece.setGoodPlace(true);
			}
			// Snaps to the cell origin, adding pieceSpacing per column and row so pieces line up
			// with the drawn grid.
			selectedPiece.setX((column * puzzle.getWidth()) + (column * pieceSpacing) + PuzzleGameEngine.LEFT_MARGIN);
			selectedPiece.setY((row * puzzle.getHeight()) + (row * pieceSpacing) + 40);
			selectedPiece.setPosition(position);
		}
		invalidate();
	}
	
	// Tells whether a Puzzle has been solved or not.
	private boolean isPuzzleSolved()
	{
		Iterator<Piece> iterator = pieces.iterator();
		while (iterator.hasNext())
		{
			Piece piece = iterator.next();
			if (!piece.isGoodPlace() || piece.getCurrentRotate() != 0)
				return false;
		}
		return true;
	}
	
	// Draw the grid.
	private void drawGrid(Canvas canvas)
	{
		Paint paint = new Paint();
		paint.setStrokeWidth(5);
		paint.setColor(getResources().getColor(R.color.puzzle_grid));
		
		// Width and height use the same count, so the grid is square; the loop draws only the
		// inner lines, count minus one in each direction.
		final int w = PuzzleGameEngine.COUNT_PIECES_IN_ROW;
		final int h = PuzzleGameEngine.COUNT_PIECES_IN_ROW;
		
		for (int i=1; i<h; i++)
		{
			canvas.drawLine(PuzzleGameEngine.LEFT_MARGIN, (puzzle.getHeight() * i) + (pieceSpacing * i) + 10,
					(puzzle.getWidth() * w) + (pieceSpacing * w) + PuzzleGameEngine.LEFT_MARGIN, 
					(puzzle.getHeight() * i) + (pieceSpacing * i) + 10, paint);
			
			canvas.drawLine((puzzle.getWidth() * i) + (pieceSpacing * i) + PuzzleGameEngine.LEFT_MARGIN, 20, 
					(puzzle.getWidth() * i) + (pieceSpacing * i) + PuzzleGameEngine.LEFT_MARGIN,
					(puzzle.getHeight() * h) + (PuzzleGameEngine.LEFT_MARGIN*2/3), paint);
		}
	}
	
	// Draw the puzzle pieces.
	private void drawPieces(Canvas canvas)
	{
		// List order is drawing order, so later pieces paint over earlier ones; only tray pieces
		// get a shadow behind them.
		Iterator<Piece> iterator = pieces.iterator();
		while (iterator.hasNext())
		{
			Piece piece = iterator.next();
			if (!piece.isOnBoard())
				canvas.drawBitmap(pieceShadow, piece.getX()-12, piece.getY()-42, null);
			canvas.drawBitmap(piece.getImage(), piece.getX()+3, piece.getY()-27, null);
		}
	}
	
	// Draw background onto the main game board.
	private void drawBackground(Canvas canvas)
	{
		canvas.drawBitmap(background, PuzzleGameEngine.LEFT_MARGIN*2/3, -10, null);
	}
	
	// Layout pieces on the pieces tray.
	private void layoutPieces()
	{
		// Initial layout puts every piece in the tray in list order; with a cell width of 100,
		// piece i lands at x = i × 150.
		int spacing = pieceSpacing * trayGap;
		for (int i=0; i<pieces.size(); i++)
		{
			Piece piece = pieces.get(i);
			piece.setY(trayTop + (PuzzleGameEngine.BOTTOM_MARGIN * 2));
			piece.setX((puzzle.getWidth() * i) + (spacing * i));
		}
		
		// Background and shadow.
		InputStream is = getResources().openRawResource(R.drawable.background);
		InputStream shadowIS = getResources().openRawResource(R.drawable.shadow);
		
		// The background is sized to cover the whole board grid plus a margin on each side.
		int desiredW = puzzle.getWidth() * PuzzleGameEngine.COUNT_PIECES_IN_ROW + 20 + (PuzzleGameEngine.LEFT_MARGIN*2/3);
		int desiredH = puzzle.getHeight() * PuzzleGameEngine.COUNT_PIECES_IN_ROW + 20 + (PuzzleGameEngine.LEFT_MARGIN*2/3);
		
		background = BitmapFactory.decodeStream(is);
		background = Bitmap.createScaledBitmap(background, desiredW, desiredH, true);
		
		desiredW = puzzle.getWidth() + 30;
		desiredH = puzzle.getHeight() + 30;
		pieceShadow = BitmapFactory.decodeStream(shadowIS);
		pieceShadow = Bitmap.createScaledBitmap(pieceShadow, desiredW, desiredH, true);
		try
		{
			is.close();
			shadowIS.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	// Drag selected piece across the screen.
	private void dragSelectedPiece(float x, float y)
	{
		// Centres the piece on the finger by offsetting half a cell in each direction.
		selectedPiece.setX((int) x - puzzle.getWidth() / 2);
		selectedPiece.setY((int) y - puzzle.getHeight() / 2);
		invalidate();
	}
	
	// Play win sound.
	private void playWinSound()
	{
		// Any previous player is stopped and released before a new one is created, so only one
		// player is held at a time.
		if (player != null)
		{
			player.stop();
			player.release();
			player = MediaPlayer.create(getContext(), R.raw.sound);
			player.start();
		}
		else
		{
			player = MediaPlayer.create(getContext(), R.raw.sound);
			player.start();
		}
	}
	
	// Scroll the tray pieces horizontally.
	private void scrollTray(float amount)
	{
		// A positive amount moves the tray left. Both limits are tested at the first tray piece
		// before anything moves, and lastPiece is moved only as the final tray piece, so the whole
		// tray shifts together or not at all.
		Piece lastPiece = getLastPiece();
		boolean stopChecking = false;
		int index = 0;
		
		Iterator<Piece> iterator = pieces.iterator();
		while (iterator.hasNext())
		{
			Piece piece = iterator.next();
			if (!piece.isOnBoard())
			{
				if (index == 0)
				{
					// Detect whether first piece has reached the right of screen.
					if (piece.getX() - (int) amount + puzzle.getWidth() > screenWidth)
						stopChecking = true;
				}
				if (lastPiece != null)
				{
					// Detect whether last piece has reached the left of screen.
					if (lastPiece.getX() - (int) amount < 0)
						stopChecking = true;
				}
				
				if (!stopChecking)
					piece.setX(piece.getX() - (int) amount);
				
				index++;
			}
		}
		invalidate();
	}
	
	// Resets the pieces tray so pieces aren't grouped together and out of view.
	private void resetTray()
	{		
		// Packs the tray pieces left to right from x = 0 in list order, closing the gaps left by
		// pieces on the board.
		int spacing = pieceSpacing * trayGap;
		int index = 0;
		
		Iterator<Piece> iterator = pieces.iterator();
		while (iterator.hasNext())
		{
			Piece piece = iterator.next();
			if (!piece.isOnBoard())
			{
				piece.setY(trayTop + (PuzzleGameEngine.BOTTOM_MARGIN * 2));
				piece.setX((puzzle.getWidth() * index) + (spacing * index));
				index++;
			}
		}
	}
	
	// Places pieces in order.
	private void rearrangeTray()
	{
		// Keeps tray pieces up to the remembered index where they are and packs those after it
		// right behind; for a cell width of 100 and a neighbour at x = 300, the following tray
		// pieces go to 450, 600, 750.
		int spacing = pieceSpacing * trayGap;
		int lastPieceX = 0;
		int lastPieceIndex = getLeftNeighborOfLastPiece();
		int newPieceIndex = 0;
		
		// Find X value of last piece of the tray.
		if (lastPieceIndex == 0)
		{
			// No tray piece found to the left; fall back to the first piece.
			Piece onlyPiece = pieces.get(0);
			if (onlyPiece.isOnBoard())
				lastPieceX = 0;
			else
				lastPieceX = onlyPiece.getX() + puzzle.getWidth() + spacing;
		}
		else
		{
			Piece lastPiece = pieces.get(lastPieceIndex);
			lastPieceX = lastPiece.getX() + puzzle.getWidth() + spacing;
		}
		
		for (int i=lastPieceIndex+1; i<pieces.size(); i++)
		{
			Piece piece = pieces.get(i);
			if (!piece.isOnBoard())
			{
				piece.setY(trayTop + (PuzzleGameEngine.BOTTOM_MARGIN * 2));
				piece.setX(lastPieceX + (puzzle.getWidth() * newPieceIndex) + (spacing * newPieceIndex));
				// Clears any board cell these tray pieces still hold, so they never count as
				// occupying one.
				piece.setPosition(-1);
				newPieceIndex++;
			}
		}
		invalidate();
	}
	
	// Returns puzzle image.
	public Bitmap getPuzzleImage()
	{
		return generator.getImage();
	}
	
	// Generates puzzle from a bitmap.
	public void generatePuzzle(Bitmap sourceImage)
	{
		gestureDetector = new GestureDetector(getContext(), this);
		// The board is as tall as the screen is wide, so the tray begins at y = SCREEN_WIDTH.
		screenWidth = PuzzleGameEngine.SCREEN_WIDTH;
		trayTop = PuzzleGameEngine.SCREEN_WIDTH;
		
		// Generate puzzle bitmaps and image.
		generator = new PuzzleGenerator(sourceImage);
		previewImage = generator.getImage();
		
		// Each cell is a square of screen width divided by pieces per row.
		puzzle = new Puzzle(generator.getBitmaps(), 
				PuzzleGameEngine.SCREEN_WIDTH / PuzzleGameEngine.COUNT_PIECES_IN_ROW,
				PuzzleGameEngine.SCREEN_WIDTH / PuzzleGameEngine.COUNT_PIECES_IN_ROW);
		pieces = puzzle.getPieces();
		layoutPieces();
		
		// The source bitmap is recycled here, so the caller must not use it after this call.
		sourceImage.recycle();
	}
	
	public void setGame(PuzzleGame game)
	{
		this.game = game;
	}	
	
	@Override
	public boolean onDoubleTap(MotionEvent e) 
	{
		Piece piece = findPieceAt(e.getX(), e.getY());
		
		// A piece on the board keeps the cell placePieceAt gave it; a tray piece has none.
		int position = (piece != null && piece.isOnBoard()) ? piece.getPosition() : -1;
		
		if (piece != null)
		{
			// Rotation is checked right after turning, so a board piece in its own cell becomes
			// correct when it returns to 0.
			piece.increaseCurrentRotate(puzzle.getWidth(), puzzle.getHeight());
			if (piece.getPieceID() == position && piece.getCurrentRotate() == 0)
			{
				piece.setGoodPlace(true);
				Toast.makeText(getContext(), getResources().getString(R.string.correctPiece), Toast.LENGTH_SHORT).show();
			}
			invalidate();
		}
		
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) 
	{
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{
		// The grid is drawn last so its lines stay visible over the pieces.
		drawBackground(canvas);
		drawPieces(canvas);
		drawGrid(canvas);
	}

	@Override
	public boolean onDown(MotionEvent e) 
	{
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) 
	{
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) 
	{
		// The gesture detector's own long press opens the preview; the separate timed check above
		// handles picking up tray pieces.
		showImagePreviewDialog(e.getX(), e.getY());
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) 
	{
		// Only scrolls when nothing is carried and the gesture began below the board rows;
		// distanceX is scaled by 1.5, so 20 pixels move the tray 30.
		if (selectedPiece == null && e1.getY() >= (puzzle.getHeight() * PuzzleGameEngine.COUNT_PIECES_IN_ROW) + (puzzle.getHeight() / 2))
		{
			scrollTray(distanceX+(distanceX/2));
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) 
	{
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) 
	{
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) 
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// The detector sees every event first, so gesture callbacks such as onScroll and
		// onLongPress run before the manual handling below.
		gestureDetector.onTouchEvent(event);
		
		if (!previewing)
		{
			if (event.getAction() == MotionEvent.ACTION_UP && selectedPiece != null)
			{
				if (selectedPiece.getY() < trayTop)
				{
					selectedPiece.setOnBoard(true);
					// The offsets convert screen coordinates into board-relative ones before the
					// cell is computed.
					placePieceAt(event.getX()-PuzzleGameEngine.LEFT_MARGIN-(PuzzleGameEngine.LEFT_MARGIN/2), 
							event.getY()-(puzzle.getHeight()/4)-10);
				}
				else
				{
					// Return piece to pieces tray.
					selectedPiece.setOnBoard(false);
					selectedPiece.setGoodPlace(false);
					resetTray();
				}
				
				// Runs after both outcomes so tray pieces following the remembered index close up
				// behind their left neighbour.
				rearrangeTray();
				
				selectedPiece = null;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				scrolling = false;
				longPressPending = false;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				// Moves within 75 ms of the press are ignored, giving the long-press check time to
				// decide between picking up and scrolling.
				if (System.currentTimeMillis() - touchTime > 75)
				{
					if (event.getY() >= trayTop + PuzzleGameEngine.BOTTOM_MARGIN)
					{
						if (selectedPiece != null)
							dragSelectedPiece(event.getX(), event.getY());
						else
						{
							// More than 10 pixels of horizontal travel makes the gesture a tray
							// scroll and cancels any pending long press.
							int xDistance = touchDownPoint.x - (int) event.getX();
							if (xDistance < 0)
							{
								xDistance *= -1;
							}
							if (xDistance > 10)
							{
								scrolling = true;
								longPressPending = false;
							}
						}
					}
					else
					{
						if (selectedPiece == null)
						{
							// Above the tray a move picks up an unplaced board piece directly and
							// frees its cell.
							if (selectPieceAt(event.getX(), event.getY()))
								selectedPiece.setPosition(-1);
						}
						else
							dragSelectedPiece(event.getX(), event.getY());
					}
				}
			}
			else if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				touchTime = System.currentTimeMillis();
				touchDownPoint = new Point((int) event.getX(), (int) event.getY());
				
				if (event.getY() >= trayTop + PuzzleGameEngine.BOTTOM_MARGIN)
				{
					// Start long press detection.
					longPressPending = true;
					longPressChecker.run();
				}
			}
			
			// Checked after every event once not previewing, so the win fires on the touch that
			// completes the puzzle.
			if (isPuzzleSolved() && !won)
			{
				// User solved the puzzle.
				game.getShareButton().setVisibility(View.VISIBLE);
				game.getPuzzleHelper().setVisibility(View.GONE);
				game.getChronometer().stop();
				game.setShareContent();
				game.showWinDialog();
				playWinSound();
				won = true;
			}
		}
		else
		{
			// While the preview dialog is up only releases are handled, so a carried piece is
			// still dropped or returned.
			if (event.getAction() == MotionEvent.ACTION_UP && selectedPiece != null)
			{
				if (selectedPiece.getY() < trayTop)
				{
					selectedPiece.setOnBoard(true);
					placePieceAt(event.getX()-PuzzleGameEngine.LEFT_MARGIN-(PuzzleGameEngine.LEFT_MARGIN/2), 
							event.getY()-(puzzle.getHeight()/4)-10);
				}
				else
				{
					selectedPiece.setOnBoard(false);
					selectedPiece.setGoodPlace(false);
					resetTray();
				}
				
				rearrangeTray();
				selectedPiece = null;
				return true;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				scrolling = false;
				longPressPending = false;
			}
		}
		return true;
	}
	
	public void showImagePreviewDialog(final float x, final float y)
	{
		final Dialog dialog = new Dialog(game);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.image_preview);
		
		ImageView image = dialog.findViewById(R.id.previewImage);
		image.setImageBitmap(previewImage);
		image.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				previewing = false;
				dialog.dismiss();
			}
		});
		
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			@Override
			public void onCancel(DialogInterface dialogInterface) 
			{
				previewing = false;
				dialogInterface.dismiss();
			}
		});
		
		// previewing is set before the synthetic release is delivered, so it takes the previewing
		// branch and drops any held piece before the dialog appears.
		previewing = true;
		MotionEvent upEvent = MotionEvent.obtain(100, 0, MotionEvent.ACTION_UP, x, y, 0, 0, 0, 0, 0, 0, 0);
		onTouchEvent(upEvent);
		upEvent.recycle();
		dialog.show();
	}
}
