/*
 * Holds one roulette result as a ball number and classifies it for trend displays, bet checks and
 * sound. Both parsing constructors turn the result text into the ball. Range checks are plain
 * arithmetic, while color and column checks look the ball up in lists from RouletteTypes. Trend
 * methods map the ball onto red, blue and green by sub type, with zero always green, and pearl
 * color and text follow the same mapping.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.superRoulette.RouletteSuperNumber;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.games.RouletteTypes;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.node.ObjectNode;

public class RouletteResult extends GameResult {
	@JsonProperty("roundid")
	public long roundId;
	public String result;
	public int table;
	public int ball;
	public int shoe;
	public int round;
	public String cards;
	public ArrayList<RouletteSuperNumber>    superaray = new ArrayList<RouletteSuperNumber>();

	private int mGreenCount;

	public RouletteResult() {
	}

	public RouletteResult(String stringResult) {
		result = stringResult;
		ball = Integer.parseInt(result);
	}

	public RouletteResult(ObjectNode objNode) {
		// A missing result field gives an empty string, which Integer.parseInt rejects with
		// NumberFormatException, so the node must carry a numeric result.
		result = objNode.has("result") ? objNode.get("result").asText() : "";
		ball = Integer.parseInt(result);
	}

	public boolean contains(String s) {
		// Tells whether the ball is in the number list RouletteTypes gives for the bet type s.
		return RouletteTypes.typeToList(s).contains(ball);
	}

	@Override
	public boolean green() {
		return zero();
	}

	public boolean ball19_36() {
		return ball >= 19 && ball <= 36;
	}

	public boolean ball1_18() {
		return ball >= 1 && ball <= 18;
	}

	public boolean even() {
		// Zero is left out of both parities, so 0 is neither even nor odd. Under the odd/even sub
		// type it is only green.
		return !zero() && ball % 2 == 0;
	}

	public boolean odd() {
		return !zero() && !even();
	}

	public boolean redBall() {
		// A ball counts as red or black only by being in the A1 or A2 list, so a ball in neither
		// list has no color.
		return RouletteTypes.typeToList("A1").contains(ball);
	}

	public boolean blackBall() {
		return RouletteTypes.typeToList("A2").contains(ball);
	}


	public boolean zero() {
		return ball == 0;
	}

	public boolean ball1_12() {
		return ball >= 1 && ball <= 12;
	}

	public boolean ball13_24() {
		return ball >= 13 && ball <= 24;
	}

	public boolean ball25_36() {
		return ball >= 25 && ball <= 36;
	}

	public boolean column1() {
		return RouletteTypes.typeToList(RouletteTypes.COLUMN_1).contains(ball);
	}

	public boolean column2() {
		return RouletteTypes.typeToList(RouletteTypes.COLUMN_2).contains(ball);
	}

	public boolean column3() {
		return RouletteTypes.typeToList(RouletteTypes.COLUMN_3).contains(ball);
	}

	@Override
	public boolean red() {
		// Under odd/even, red means even and blue means odd; otherwise both follow the ball color.
		// For example, 7 under odd/even is blue.
		if(subType == TrendsCalculator.TREND_SUB_ODD_EVEN){
			return even();
		}
		else{
			return redBall();
		}
	}

	@Override
	public boolean blue() {
		if(subType == TrendsCalculator.TREND_SUB_ODD_EVEN){
			return odd();
		}
		else{
			return blackBall();
		}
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
		// Under odd/even the last branch covers zero. Otherwise black is tested before red, and a
		// ball in neither list gets the last color.
		if(subType == TrendsCalculator.TREND_SUB_ODD_EVEN){
			if(odd()){
				return -16748103;
			}else if(even()){
				return -2751744;
			}else{
				return -16747978;
			}
		}
		if (blackBall()){
			return -16777216;
		}
		else if(redBall()){
			return -2818018;
		}
		else{
			return -16747977;
		}
	}

	@Override
	public String pearlText(Context context) {
		// The label follows the same order as pearlColor, so a ball's label and color always come
		// from the same branch.
		if(subType == TrendsCalculator.TREND_SUB_ODD_EVEN){
			if (odd()){
				return context.getString(R.string.odd_short);
			}
			else if(even()){
				return context.getString(R.string.even_short);
			}
			else{
				return context.getString(R.string.tie_short);
			}
		}
		if (blackBall()){
			return context.getString(R.string.black_short);
		}
		else if(redBall()){
			return context.getString(R.string.red_short);
		}
		else{
			return context.getString(R.string.zero_short);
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
		// The number is announced first and then its color. A ball in neither color list gets only
		// the number sound.
		SoundManager.appendWithStringID("sfx_num" + this.ball);
		if(redBall()){
			SoundManager.append(R.raw.sfx_red);
		}else if(blackBall()){
			SoundManager.append(R.raw.sfx_black);
		}
	}

	@Override
	public boolean equals(Trendable other) {
		// Equality compares color categories only, so two different red balls are equal under the
		// color sub type.
		return other != null
				&& other instanceof RouletteResult
				&& red() == other.red()
				&& blue() == other.blue()
				&& green() == other.green();
	}

}
