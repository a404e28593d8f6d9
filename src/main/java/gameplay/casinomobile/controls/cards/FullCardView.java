/*
 * Image view showing one playing card from a two-character code whose first character is the suit
 * and second the rank, with "t" standing for ten. open builds the drawable name as
 * format_rank+suit, so "HT" becomes "ht" and then "full_card_10h"; coverup swaps to format_cover,
 * and isCovered tracks which of the two is shown. The two value methods rank an ace high (14) or
 * low (1).
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.widget.ImageView;

import gameplay.casinomobile.R;

public class FullCardView extends ImageView {

	/**
	 * Prefix of every drawable name; the three-argument constructor replaces it, so
	 * "full_card_small" gives names like "full_card_small_cover".
	 */
	private String format = "full_card";

	private String mCode;
	private String mSuit;
	private String mRank;
	private Context mContext;

	public boolean isMine = false;

	private boolean isCovered = false;

	public FullCardView(Context context, String code) {
		super(context);

		initialize(context, code);
	}


	public FullCardView(Context context, String code,String useFormat) {
		super(context);
		this.format = useFormat;
		initialize(context, code);
	}



	private void initialize(Context context, String code) {
		if (isInEditMode()) {
			setImageResource(R.drawable.full_card_kd);
		} else {
			mContext = context;
			// Lowercased so the built names match Android drawable names, which are lowercase.
			mCode = code.toLowerCase();
			this.open();
		}
	}

	public void coverup() {
		String name = format+"_" + "cover";
		this.setImageResource(mContext.getResources().getIdentifier(name,
				"drawable", mContext.getPackageName()));

		isCovered = true;
	}

	public String getCode() {
		return mCode;
	}

	public String getRank() {
		return mRank;
	}

	public String getSuit() {
		return mSuit;
	}


	/**
	 * Ace high: j, q, k, a give 11 to 14 and other ranks are parsed as numbers, so "10" gives 10;
	 * any other letter throws NumberFormatException.
	 */
	public int getTCPValue() {

		int result = 1;

		switch (mRank) {
			case "j":
				result = 11;
				break;
			case "q":
				result = 12;
				break;
			case "k":
				result = 13;
				break;
			case "a":
				result = 14;
				break;
			default:
				result = Integer.parseInt(mRank);
				break;
		}
		return result;
	}

	/**
	 * Same scale as getTCPValue except the ace counts 1.
	 */
	public int getValue() {
		if (mRank.equals("a"))
			return 1;
		else if (mRank.equals("j"))
			return 11;
		else if (mRank.equals("q"))
			return 12;
		else if (mRank.equals("k"))
			return 13;
		else
			return Integer.valueOf(mRank);
	}

	public boolean isCovered() {
		return isCovered;
	}

	public void open() {
		// Needs a code of at least two characters.
		mSuit = String.valueOf(mCode.charAt(0));
		mRank = String.valueOf(mCode.charAt(1));

		// Mapping the single "t" to "10" keeps drawable names and numeric values consistent for
		// tens.
		if (mRank.equals("t")) {
			mRank = "10";
		}

		String name = String.format(format + "_" + "%s%s", mRank, mSuit);
		this.setImageResource(mContext.getResources().getIdentifier(name,
				"drawable", mContext.getPackageName()));

		isCovered = false;
	}
}
