/*
 * Builds display rows of bet label and odds text from the payouts list of a super sic bo result,
 * with the dice parsing inherited from SicboResult. Each getSuperNumber method picks one group of
 * bet types by a letter in betType, strips that letter, formats the remainder, and appends payout
 * as "N:1". A null payouts list yields empty rows, and getTotalResultPayout looks up the payout
 * for the rolled total.
 */
package gameplay.casinomobile.domains;

import android.text.TextUtils;
import android.util.Pair;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.SuperSicBoPayout;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class SuperSicboResult extends SicboResult {

	/**
	 * May stay null; every method checks for that and returns an empty list or 0.
	 */
	public ArrayList<SuperSicBoPayout> payouts;

	public SuperSicboResult(String result) {
		super(result);
	}

	public SuperSicboResult() {
	}

	private String getCombineBet(String betType) {
		Pair<Integer, Integer> result = getCombineBetNumber(betType);

		return "[" + result.first + "," + result.second + "]";
	}

	/**
	 * Codes 1 to 14 name the face pairs in ascending order, so "10" gives (3,4); any other string,
	 * including "15", falls to (5,6).
	 */
	public static Pair<Integer, Integer> getCombineBetNumber(String betType) {
		int [] realOrder = new int[2];
		switch (betType) {
			case "1":
				realOrder[0] = 1;
				realOrder[1] = 2;
				break;
			case "2":
				realOrder[0] = 1;
				realOrder[1] = 3;
				break;
			case "3":
				realOrder[0] = 1;
				realOrder[1] = 4;
				break;
			case "4":
				realOrder[0] = 1;
				realOrder[1] = 5;
				break;
			case "5":
				realOrder[0] = 1;
				realOrder[1] = 6;
				break;
			case "6":
				realOrder[0] = 2;
				realOrder[1] = 3;
				break;
			case "7":
				realOrder[0] = 2;
				realOrder[1] = 4;
				break;
			case "8":
				realOrder[0] = 2;
				realOrder[1] = 5;
				break;
			case "9":
				realOrder[0] = 2;
				realOrder[1] = 6;
				break;
			case "10":
				realOrder[0] = 3;
				realOrder[1] = 4;
				break;
			case "11":
				realOrder[0] = 3;
				realOrder[1] = 5;
				break;
			case "12":
				realOrder[0] = 3;
				realOrder[1] = 6;
				break;
			case "13":
				realOrder[0] = 4;
				realOrder[1] = 5;
				break;
			case "14":
				realOrder[0] = 4;
				realOrder[1] = 6;
				break;
			default:
				realOrder[0] = 5;
				realOrder[1] = 6;
				break;
		}
		return new Pair<>(realOrder[0], realOrder[1]);
	}

	/**
	 * Linear search that returns the index of the first row whose label equals betType, or -1 if
	 * there is none.
	 */
	private int getSingleDicePayout(ArrayList<Pair<String, String>> list,
			String betType) {
		for (int i = 0; i < list.size(); i++) {

			if (TextUtils.equals(list.get(i).first, betType))
				return i;
		}

		return -1;
	}

	public ArrayList<Pair<String, String>> getSuperNumber() {

		ArrayList<Pair<String, String>> betResult = new ArrayList<>();

		if (payouts != null) {
			for (SuperSicBoPayout bet : payouts) {

				// Entries like "B10" with payout 6 become ("10", "6:1"); a bare "B" is skipped by
				// the length check.
				if (TextUtils.isEmpty(bet.betType) || bet.betType.length() <= 1
						|| !bet.betType.contains("B"))
					continue;

				try {

					String betType = bet.betType.substring(1);
					String payoutString = bet.payout + ":1";
					betResult.add(new Pair<>(betType, payoutString));
				} catch (Exception e) {
				}
			}
		}

		return betResult;
	}
	
	public ArrayList<Pair<String, String>> getSuperNumberAnyTriple() {

		ArrayList<Pair<String, String>> betResult = new ArrayList<>();

		if (payouts != null) {
			for (SuperSicBoPayout bet : payouts) {

				// Only the exact code "E1" is used; if reading the label resource throws, the row
				// is silently left out.
				if (TextUtils.equals("E1", bet.betType)) {
					try {
						String anyTriples = Configuration.appContext
								.getResources().getString(R.string.any_triples);
						String payoutString = bet.payout + ":1";
						betResult.add(new Pair<>(anyTriples, payoutString));

					} catch (Exception e) {
					}
				}
			}
		}

		return betResult;
	}

	public ArrayList<Pair<String, String>> getSuperNumberPairDice() {

		ArrayList<Pair<String, String>> betResult = new ArrayList<>();

		if (payouts != null) {
			for (SuperSicBoPayout bet : payouts) {

				if (TextUtils.isEmpty(bet.betType) || !bet.betType.contains("F"))
					continue;

				try {

					// "F3" becomes the label "[3,3]".
					String betType = bet.betType.substring(1);

					String pairBetContent = "[" + betType + "," + betType
							+ "]";
					String payoutString = bet.payout + ":1";

					betResult.add(new Pair<>(pairBetContent, payoutString));
				} catch (Exception e) {
				}
			}
		}

		return betResult;
	}

	public ArrayList<Pair<String, String>> getSuperNumberCombineDice() {

		ArrayList<Pair<String, String>> betResult = new ArrayList<>();

		if (payouts != null) {
			for (SuperSicBoPayout bet : payouts) {

				if (TextUtils.isEmpty(bet.betType) || !bet.betType.contains("G"))
					continue;

				try {

					// "G10" is decoded through getCombineBetNumber into "[3,4]".
					String betType = bet.betType.substring(1);
					String combineBet = getCombineBet(betType);
					String payoutString = bet.payout + ":1";
					Pair<String, String> pair = new Pair<>(combineBet, payoutString);
					betResult.add(pair);
				} catch (Exception e) {
				}
			}
		}

		return betResult;
	}

	public ArrayList<Pair<String, String>> getSuperNumberSingleDice() {

		ArrayList<Pair<String, String>> betResult = new ArrayList<>();

		if (payouts != null) {
			for (SuperSicBoPayout bet : payouts) {

				if (TextUtils.isEmpty(bet.betType) || !bet.betType.contains("C"))
					continue;

				try {

					String betType = bet.betType.substring(1);

					int containDoubleORThreeSame = 0;

					String payoutString;

					// single dice
					if (bet.times <= 1) {
						payoutString = bet.payout + ":1";
					} else if (bet.times == 2) {
						containDoubleORThreeSame = 1;
						payoutString = "TWO " + bet.payout + ":1";
					} else {
						payoutString = "THREE " + bet.payout + ":1";
					}

					int existIndex = getSingleDicePayout(betResult, betType);

					// add new
					if (existIndex == -1) {
						betResult.add(new Pair<>(betType,
								payoutString));
						continue;
					}

					// a TWO payout goes before the existing text, others after it
					if (containDoubleORThreeSame > 0)
						payoutString = payoutString + " "
								+ betResult.get(existIndex).second;
					else
						payoutString = betResult.get(existIndex).second + " "
								+ payoutString;

					betResult.set(existIndex, new Pair<>(betType,
							payoutString));
				} catch (Exception e) {
				}
			}
		}

		return betResult;
	}

	public int getTotalResultPayout() {
		if (payouts != null) {
			for (SuperSicBoPayout bet : payouts) {

				// The code is built from the inherited total, so a total of 10 matches "B10"; the
				// first match wins, and 0 is returned when none matches.
				if (TextUtils.equals("B" + total, bet.betType))
					return bet.payout;

			}
		}
		return 0;
	}

}
