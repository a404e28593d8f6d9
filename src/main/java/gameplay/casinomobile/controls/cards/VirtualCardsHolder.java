/*
 * Variant that draws "full_card_small" cards in a holder tilted 35 degrees about its bottom edge
 * and deals each card from a pile point near the middle to its slot. Card size is derived on each
 * show from the holder height, with width 10% of it and height 1.4 times that. animateCard here
 * shows the card almost at once, then after 300 ms moves it in x, y and rotation; keepCard sends
 * it back to the pile and hides it; showAllCards deals every present card out again. screenHeight
 * comes from base setup, so show relies on an earlier layout.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Hashtable;

public class VirtualCardsHolder extends FullCardsHolder {


	/**
	 * Pile point and final row y, set by show and reused by keepCard and showAllCards.
	 */
	protected int startX = 0;
	protected int startY = 0;
	protected int endY = 0;


	public VirtualCardsHolder(Context context) {
		super(context);
	}

	public VirtualCardsHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void animateCard(int loc, int left, int top, int angle ) {
		if (cards.containsKey(loc)) {
			FullCardView card = cards.get(loc);

			card.animate().alpha(1)
					.setDuration(1)
					.setStartDelay(0)
					.start();

			card.animate().translationY(top)
					.setDuration(300)
					.setStartDelay(300)
					.start();

			card.animate().translationX(left)
					.setDuration(300)
					.setStartDelay(300)
					.start();

			card.animate().rotation(angle)
					.setDuration(300)
					.setStartDelay(300)
					.start();

		}
	}

	/**
	 * Slides back to the pile over 900 ms, straightens, and goes transparent after 1 s; the view
	 * stays in cards, so exist and open still find it.
	 */
	public void keepCard(int loc){
		if (cards.containsKey(loc)) {
			FullCardView card = cards.get(loc);

			card.animate().translationY(startY)
					.setDuration(900)
					.setStartDelay(0)
					.start();
			card.animate().translationX(startX)
					.setDuration(900)
					.start();

			card.animate().rotation(0)
					.setDuration(300)
					.start();

			card.animate().alpha(0)
					.setDuration(1)
					.setStartDelay(1000)
					.start();

		}
	}


	/**
	 * Same fan as the base, but outer slots are pushed out by the card height on the left and a
	 * quarter of it on the right to clear sideways cards; with paddingLeft 490, width 40, PADDING
	 * 5, height 56, index 4 lands at 490-(90+56) = 344.
	 */
	@Override
	protected void setupPosition() {


			int paddingLeft = x - paddingFromCenter - offset;
			int paddingRight = x + paddingFromCenter - offset;

			positionList = new Hashtable<>();
			positionList.put(positionIndex.get(0), paddingLeft - (width + PADDING));
			positionList.put(positionIndex.get(2), paddingLeft - (width + PADDING)
					* 2);

			positionList.put(positionIndex.get(4), paddingLeft
					- ((width + PADDING) * 2+height));

			positionList.put(positionIndex.get(1), paddingRight + PADDING);
			positionList.put(positionIndex.get(3), paddingRight + width + PADDING
					+ PADDING);

			positionList.put(positionIndex.get(5), paddingRight + (width + PADDING)
					* 2 + height /4);

			if (!needRotate) {

				positionList.put(positionIndex.get(4), paddingLeft
						- (width + PADDING) * 3);

				positionList.put(positionIndex.get(5), paddingRight
						+ (width + PADDING) * 2 + PADDING);
			}

	}

	@Override
	protected void show(final int loc, String code, long delay) {
		if (cards.containsKey(loc)) {
			removeView(cards.get(loc));
		}

		FullCardView card = new FullCardView(getContext(), code,"full_card_small");

		// Uses the holder's own width, unlike base setup, which takes the display width.
		screenWidth = getWidth();
		x = screenWidth /2;

		// Tilt the whole holder backwards to give the table a perspective look
        setPivotX(screenWidth *.5f);
		setPivotY(screenHeight);

		setRotationX(35);

		// Card width is 10% of the holder height: 500 px gives 50 x 70 cards.
		float size = screenHeight * 2 * 0.1f / 2;

        // Overrides the styled gap with 5% of the holder width.
        paddingFromCenter = (int) (screenWidth * 0.05);

		offset = 0;
		width = (int) size;
		height = (int)(size*1.4f);

		setupPosition();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, height);

		card.setScaleType(ImageView.ScaleType.FIT_XY);
		card.setLayoutParams(params);


		((BitmapDrawable)card.getDrawable()).setAntiAlias(true);

		// Cards start centred horizontally at 67% of the height and end at 82%; with height 500
		// that is 335 and 410.
		startX = (screenWidth - width) / 2;
		startY = (int) (screenHeight *0.67);
		endY = (int) (screenHeight *0.82);

		final int px = positionList.get(loc);
		final int py = endY;

		int angle = 0;
		if (needRotate) {
			// Matches location numbers 5 and 6, as in the base show.
			if (loc == 5) {
				angle = 90;
			} else if (loc == 6) {
				angle = -90;
			}
		}

		card.setAlpha(0);
		card.setTranslationX(startX);
		card.setTranslationY(startY);

		addView(card);
		cards.put(loc, card);

		final int finalY = py;
		final int finalAngle = angle;
		this.postDelayed(new Runnable() {

			@Override
			public void run() {
				animateCard(loc, px,finalY, finalAngle);
			}
		}, delay);



	}


	/**
	 * Moves every present card back to its slot and fades it in, undoing keepCard; uses the
	 * positionList and endY from the last show.
	 */
	public void showAllCards(){

		for(int i = 0; i<positionIndex.size(); i++){

			final int loc = positionIndex.get(i);
			
			if (cards.containsKey(loc)) {

				int angle = 0;

				if (needRotate) {
					if (loc == 5) {
						angle = 90;

					} else if (loc == 6) {
						angle = -90;

					}
				}

				animateCard(loc,positionList.get(loc), endY, angle);
			}
			
		}
	}

}
