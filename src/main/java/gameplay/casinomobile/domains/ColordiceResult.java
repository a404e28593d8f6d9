/*
 * Holds one color dice round result and classifies it for trend displays and sound. The string
 * constructor parses the dice, sums them and sets the big/small, odd/even and 13/26 flags once.
 * The trend methods then map those flags onto red, blue and green according to the sub type, and
 * pearl color and text follow the same mapping. The no-argument constructor leaves every flag
 * false, so such an object reports no category.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ColordiceResult extends GameResult {
	@JsonProperty("roundid")
	public long roundId;
	public String result;
	public int table;
	public int shoe;
	public int round;
	public String cards;
	public ArrayList<Integer> dices;
	public int total = 0;

	private Boolean odd = false;
	private Boolean even = false;
	private Boolean big = false;
	private Boolean small = false;
	private Boolean tie = false;
	private Boolean thirteen = false;
	private Boolean twentysix = false;

	private int mGreenCount;

	public ColordiceResult() {
	}

	public ColordiceResult(String result) {
		this.result = result;
		// The result is a set of '#'-separated integers. For example, "5#6#9" gives dices [5,6,9]
		// and total 20. A non-numeric part throws NumberFormatException.
		String[] temps = result.split("#");
		dices = new ArrayList<Integer>();
		total = 0;
		for (int i = 0; i < temps.length; i++) {
			int temp = Integer.parseInt(temps[i]);
			dices.add(temp);
			total += temp;
		}
		// Totals from 3 to 19 are small and totals from 20 to 36 are big. A total outside 3..36
		// sets neither flag, so under the big/small sub type it is neither red nor blue.
		if(total >=3 && total <=19){
			small = true;
		}
		else if(total >=20 && total <= 36){
			big = true;
		}

		// Parity is set for every total, including the tie totals: 13 is odd and small, and 26 is
		// even and big.
		even = (total % 2 == 0);
		odd = !even;
		thirteen = (total == 13);
		twentysix = (total == 26);

	}

	public Boolean odd() {
		return odd;
	}

	public Boolean even() {
		return even;
	}

	public Boolean big() {
		return big;
	}

	public Boolean small() {
		return small;
	}

	public Boolean tie() {
		// A tie is a total of exactly 13 or 26. It makes the result green and takes precedence
		// over red in the pearl color, label and announcement.
		return thirteen() || twentysix();
	}

	public boolean thirteen() {
		return thirteen;
	}

	public boolean twentysix() {
		return twentysix;
	}

	public int getDice(int index){
		return dices.get(index);
	}

	@Override
	public boolean red() {
		// Under the odd/even sub type red means even, and otherwise red means big. Ties are not
		// excluded, so a total of 26 is both red and green.
		if(subType == TrendsCalculator.TREND_SUB_ODD_EVEN){
			return even();
		}
		else{
			return big();
		}
	}

	@Override
	public boolean blue() {
		if(subType == TrendsCalculator.TREND_SUB_ODD_EVEN){
			return odd();
		}
		else{
			return small();
		}
	}

	@Override
	public boolean green() {
		return tie();
	}

	@Override
	public void init() {
		mGreenCount = 0;
	}

	@Override
	public int greenCount() {
		return mGreenCount;
	}

	@Override
	public void increaseGreenCount() {
		mGreenCount++;
	}

	@Override
	public int pearlColor() {
		// Tie is checked first so its color wins over red. Anything not red gets the last color,
		// including a total that is neither big nor small.
		if(tie()){
			return -16747978;
		}
		if (red()){
			return -2751744;
		}
		else{
			return -16748103;
		}
	}

	@Override
	public String pearlText(Context context) {
		// 13 and 26 get their own labels before the sub type is looked at.
		if(thirteen()){
			return context.getString(R.string.colordice_13);
		}
		if(twentysix()){
			return context.getString(R.string.colordice_26);
		}
		if(subType == TrendsCalculator.TREND_SUB_ODD_EVEN){
			if (odd()){
				return context.getString(R.string.odd_short);
			}
			else{
				return context.getString(R.string.even_short);
			}
		}
		else{
			if (big()){
				return context.getString(R.string.big_short);
			}
			else{
				return context.getString(R.string.small_short);
			}
		}
	}

	@Override
	public long roundId() {
		return roundId;
	}

	@Override
	public boolean hasLower() {
		return false;
	}

	@Override
	public boolean hasUpper() {
		return false;
	}

	@Override
	public void annouceResult() {
		// One sound is played for each of the first three dice, so dices must hold at least three
		// values or get throws. The big or small sound plays only when the result is not a tie.
		SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(0)));
		SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(1)));
		SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(2)));
		if(!tie()){
			if(big){
				SoundManager.append(R.raw.sfx_big);
			}
			else if(small){
				SoundManager.append(R.raw.sfx_small);
			}
		}
	}

	@Override
	public boolean equals(Trendable other) {
		// Two results match when they fall in the same color categories, not when their dice
		// agree. For example, totals 20 and 22 under big/small are equal.
		return other != null
				&& other instanceof ColordiceResult
				&& red() == other.red()
				&& blue() == other.blue()
				&& green() == other.green();
	}
}
