/*
 * Keeps per-table round results in two tables keyed by table id: a short history for display and a
 * full history capped at FULL_RESULT_MAX. setTableHistory rebuilds both from a message whose
 * content holds a list, addTableHistory inserts one live result into each, and findAndReplace
 * overwrites the result that has the same round id. The game name from Configuration chooses the
 * result type in createResult and, through isTrend and isReverse, where items are inserted and
 * which end is trimmed. getTableHistory creates an empty entry on first use and, for three games,
 * keeps only the latest shoe.
 */
package gameplay.casinomobile.controls.lobby;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.domains.ThreeCardPokerResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class LobbyHistory {

	/**
	 * Cap on the short history of games that are not trend games; TREND_MAX is the cap for trend
	 * games.
	 */
	private static int RESULT_MAX = 10;
	/**
	 * Cap on each full history list.
	 */
	private static int FULL_RESULT_MAX = 100;
	public static int TREND_MAX = 25;

	/**
	 * Short history per table id, trimmed to RESULT_MAX or TREND_MAX; fullHistory holds up to
	 * FULL_RESULT_MAX results per table.
	 */
	private Hashtable<Integer, RoundResults<GameResult>> history = new Hashtable<Integer, RoundResults<GameResult>>();
	private Hashtable<Integer, RoundResults<GameResult>> fullHistory = new Hashtable<Integer, RoundResults<GameResult>>();

	/**
	 * Each builder passes the result text to the result constructor and copies the round id, round
	 * and shoe numbers. The keys must be present: Jackson's get returns null for a missing key,
	 * and the call that follows then throws.
	 */
	private GameResult BaccaratResult(ObjectNode ob) {
		BaccaratResult res = new BaccaratResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.round = ob.get("round").asInt();
		res.shoe = ob.get("shoe").asInt();

		return res;
	}

	private GameResult BlackJackResult(ObjectNode ob) {
		BlackJackResult res = new BlackJackResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		res.cards = ob.get("cards").asText();

		return res;
	}

	private GameResult BullFightResult(ObjectNode ob) {
		BullFightResult res = new BullFightResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		res.cards = ob.get("cards").asText();

		return res;
	}

	private GameResult ColordiceResult(ObjectNode ob) {
		// Colordice takes the cards text, not the result text, as its constructor argument.
		ColordiceResult res = new ColordiceResult(ob.get("cards").asText());
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		res.roundId = ob.get("roundid").asInt();

		return res;
	}

	private GameResult DragonTigerResult(ObjectNode ob) {
		DragonTigerResult res = new DragonTigerResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();

		return res;
	}

	private GameResult Fabulous4Result(ObjectNode ob) {
		Fabulous4Result r = new Fabulous4Result(ob.get("result").asText());
		r.roundId = ob.get("roundid").asInt();
		r.round = ob.get("round").asInt();
		r.shoe = ob.get("shoe").asInt();

		return r;
	}

	private GameResult FantanResult(ObjectNode ob) {
		FantanResult r = new FantanResult(ob.get("result").asText());
		r.roundId = ob.get("roundid").asInt();
		r.shoe = ob.get("shoe").asInt();
		r.round = ob.get("round").asInt();
		r.cards = ob.get("cards").asText();

		return r;
	}

	private GameResult FishPrawnCrabResult(ObjectNode ob) {
		FishPrawnCrabResult res = new FishPrawnCrabResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();

		return res;
	}

	private GameResult LuckyBaccaratResult(ObjectNode ob) {
		LuckyBaccaratResult res = new LuckyBaccaratResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();

		return res;
	}

	private GameResult RouletteResult(ObjectNode ob) {
		RouletteResult res = new RouletteResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		// CommonUtils extracts the super number data from the whole node.
		res.superaray = CommonUtils.getRouletteSuperNumber(ob);

		return res;
	}

	private GameResult SevenUpResult(ObjectNode ob) {
		SevenUpResult res = new SevenUpResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.round = ob.get("round").asInt();
		res.shoe = ob.get("shoe").asInt();

		return res;
	}

	private GameResult SicboResult(ObjectNode ob) {
		SicboResult res = new SicboResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();

		return res;
	}

	private GameResult SuperHiloResult(ObjectNode ob) {
		SuperHiloResult res = new SuperHiloResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		res.cards = ob.get("cards").asText();

		return res;
	}

	private GameResult SuperSicboResult(ObjectNode ob) {
		SuperSicboResult res = new SuperSicboResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		// Payouts are read by CommonUtils from the whole node, as for thai hilo.
		res.payouts = CommonUtils.getSuperSicBoPayout(ob);

		return res;
	}

	private GameResult SuperThreepicturesResult(ObjectNode ob) {
		SuperThreepicturesResult res = new SuperThreepicturesResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		res.cards = ob.get("cards").asText();

		return res;
	}

	private GameResult ThaiHiLoResult(ObjectNode ob) {
		ThaiHiLoResult r = new ThaiHiLoResult(ob.get("result").asText());
		r.roundId = ob.get("roundid").asInt();
		r.shoe = ob.get("shoe").asInt();
		r.round = ob.get("round").asInt();
		r.cards = ob.get("cards").asText();
		r.payouts = CommonUtils.getThaiHiloPayout(ob);

		return r;
	}

	private GameResult ThreeCardPokerResult(ObjectNode ob) {
		ThreeCardPokerResult res = new ThreeCardPokerResult(ob.get("result").asText());
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		res.roundId = ob.get("roundid").asInt();
		res.cards = ob.get("cards").asText();

		return res;
	}

	private GameResult ThreepicturesResult(ObjectNode ob) {
		ThreepicturesResult res = new ThreepicturesResult(ob.get("result").asText());
		res.roundId = ob.get("roundid").asInt();
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		res.cards = ob.get("cards").asText();

		return res;
	}

	private GameResult XocDiaResult(ObjectNode ob) {
		XocDiaResult res = new XocDiaResult(ob.get("result").asText());
		res.shoe = ob.get("shoe").asInt();
		res.round = ob.get("round").asInt();
		res.roundId = ob.get("roundid").asInt();

		return res;
	}

	/**
	 * head is true while loading a snapshot list and false for a single live result. Trend games
	 * append only when head is true and the game is reverse, and prepend otherwise. Other games
	 * append when head is true and prepend when it is false. When the list is full, an append is
	 * skipped and a prepend drops the last item first, so the size never exceeds FULL_RESULT_MAX.
	 */
	private void addFullResult(String gameName, JsonNode jsNode, RoundResults<GameResult> rounds, Boolean head) {
		// An unknown game name yields null, and the result is then dropped without any change to
		// the list.
		GameResult result = createResult(gameName, jsNode);
		if (result != null) {
			if (isTrend(gameName)) {
				// add item to the last in case of SuperThreepictures and SuperHilo, BullFight
				if (head && isReverse(gameName)) {
					// Appends only while the list is below 100, so snapshot entries past the cap
					// are ignored.
					if (rounds.value.size() < FULL_RESULT_MAX) {
						rounds.add(result);
					}
				} else {
					// On a full list the last item is removed first, so the prepend keeps the size
					// at 100.
					if (rounds.value.size() >= FULL_RESULT_MAX)
						rounds.removeLastItem();
					rounds.head(result);
				}
			} else {
				if (head) {
					if (rounds.value.size() < FULL_RESULT_MAX) {
						rounds.add(result);
					}
				} else {
					if (rounds.value.size() >= FULL_RESULT_MAX)
						rounds.removeLastItem();
					rounds.head(result);
				}
			}
		}
	}

	/**
	 * Placement differs from addFullResult: for trend games only a reverse game during a snapshot
	 * load prepends, and every other trend insert appends, live ones included. Other games append
	 * during snapshot loads and prepend live results. Nothing is capped here, so createResults and
	 * addTableHistory trim around it.
	 */
	private void addResult(String gameName, JsonNode jsNode, RoundResults<GameResult> rounds, Boolean head) {
		GameResult result = createResult(gameName, jsNode);
		if (result != null) {
			if (isTrend(gameName)) {
				if (head && isReverse(gameName)) {
					rounds.head(result);
				} else {
					rounds.add(result);
				}
			} else {
				if (head) {
					rounds.add(result);
				} else {
					rounds.head(result);
				}
			}
		}
	}

	/**
	 * Feeds every entry of content.list in order to addFullResult, which enforces the cap of 100.
	 */
	private RoundResults<GameResult> createFullResults(Message message) {
		ObjectNode content = message.content;
		RoundResults<GameResult> rounds = new RoundResults<GameResult>();
		rounds.table = message.tableId();
		rounds.value = new ArrayList<GameResult>();
		ArrayNode obNode = (ArrayNode) content.get("list");
		String gameName = Configuration.gameName(message.tableId());

		for (JsonNode jsNode : (ArrayNode) obNode) {
			addFullResult(gameName, jsNode, rounds, true);
		}

		return rounds;
	}

	/**
	 * Dispatches on the game name; fantan and super_fantan share a builder, as do roulette and
	 * super_roulette. Each node must be a JSON object or the cast throws.
	 */
	private GameResult createResult(String gameName, JsonNode jsNode) {
		if (gameName.equals("baccarat")) {
			return BaccaratResult((ObjectNode) jsNode);
		} else if (gameName.equals("dragontiger")) {
			return DragonTigerResult((ObjectNode) jsNode);
		} else if (gameName.equals("fabulous4")) {
			return Fabulous4Result((ObjectNode) jsNode);
		} else if (gameName.equals("sevenup")) {
			return SevenUpResult((ObjectNode) jsNode);
		} else if (gameName.equals("threepicture")) {
			return ThreepicturesResult((ObjectNode) jsNode);
		} else if (gameName.equals("colordice")) {
			return ColordiceResult((ObjectNode) jsNode);
		} else if (gameName.equals("fantan") || gameName.equals("super_fantan")) {
			return FantanResult((ObjectNode) jsNode);
		} else if (gameName.equals("roulette") || gameName.equals("super_roulette")) {
			return RouletteResult((ObjectNode) jsNode);
		} else if (gameName.equals("sicbo")) {
			return SicboResult((ObjectNode) jsNode);
		} else if (gameName.equals("super_threepicture")) {
			return SuperThreepicturesResult((ObjectNode) jsNode);
		} else if (gameName.equals("super_hilo")) {
			return SuperHiloResult((ObjectNode) jsNode);
		} else if (gameName.equals("lucky_baccarat")) {
			return LuckyBaccaratResult((ObjectNode) jsNode);
		} else if (gameName.equals("bull_fight")) {
			return BullFightResult((ObjectNode) jsNode);
		} else if (gameName.equals("blackjack")) {
			return BlackJackResult((ObjectNode) jsNode);
		} else if (gameName.equals("fish_prawn_crab")) {
			return FishPrawnCrabResult((ObjectNode) jsNode);
		} else if (gameName.equals("xoc_dia")) {
			return XocDiaResult((ObjectNode) jsNode);
		} else if (gameName.equals("three_card_pocker")) {
			return ThreeCardPokerResult((ObjectNode) jsNode);
		} else if (gameName.equals("super_sicbo")) {
			return SuperSicboResult((ObjectNode) jsNode);
		} else if (gameName.equals("thai_hilo")) {
			return ThaiHiLoResult((ObjectNode) jsNode);
		} else {
			return null;
		}
	}

	/**
	 * Builds the short history from a slice of content.list and adds each kept entry with head set
	 * to true.
	 */
	private RoundResults<GameResult> createResults(Message message) {
		ObjectNode content = message.content;
		RoundResults<GameResult> rounds = new RoundResults<GameResult>();
		rounds.table = message.tableId();
		rounds.value = new ArrayList<GameResult>();
		ArrayNode obNode = (ArrayNode) content.get("list");

		int fromIndex = 0;
		int toIndex = obNode.size();
		String gameName = Configuration.gameName(message.tableId());
		// With 40 entries, a trend game that is not reverse keeps indices 15 to 39 (the last 25),
		// and a reverse one keeps 0 to 24. Other games keep the first 10. Shorter lists are kept
		// whole.
		if (isTrend(gameName)) {
			if (obNode.size() >= TREND_MAX) {
				if (!isReverse(gameName)) {
					fromIndex = obNode.size() - TREND_MAX;
				} else {
					toIndex = TREND_MAX;
				}
			}
		} else {
			if (obNode.size() >= RESULT_MAX) {
				toIndex = RESULT_MAX;
			}
		}

		// A separate counter supplies the index, because iterating the ArrayNode gives none.
		int i = 0;
		for (JsonNode jsNode : (ArrayNode) obNode) {
			if (i >= fromIndex && i < toIndex) {
				addResult(gameName, jsNode, rounds, true);
			}
			i++;
		}

		return rounds;
	}

	/**
	 * Reads the shoe only for the three games whose history is filtered by shoe; any other name
	 * gets -1.
	 */
	private int getShoeIndex(String gameName, GameResult gameResult) {
		if (gameName.equals("super_hilo")) {
			SuperHiloResult r = (SuperHiloResult) gameResult;
			return r.shoe;
		} else if (gameName.equals("super_threepicture")) {
			SuperThreepicturesResult r = (SuperThreepicturesResult) gameResult;
			return r.shoe;
		} else if (gameName.equals("bull_fight")) {
			BullFightResult r = (BullFightResult) gameResult;
			return r.shoe;
		}

		return -1;
	}

	/**
	 * Each of these three games is also a trend game, so these rules apply only inside the trend
	 * branches.
	 */
	private boolean isReverse(String gameName) {
		return gameName.equals("super_threepicture") || gameName.equals("super_hilo") || gameName.equals("bull_fight");
	}

	private boolean isTrend(String gameName) {
		return gameName.equals("baccarat") || gameName.equals("dragontiger") || gameName.equals("fabulous4") || gameName.equals("sevenup") || gameName.equals("lucky_baccarat") || gameName.equals("super_threepicture") || gameName.equals("super_hilo") || gameName.equals("bull_fight");
	}

	/**
	 * Trims before inserting so the list stays within its cap. Trend games drop item 0, since
	 * addResult appends their live results, while other games drop the last item, since theirs are
	 * prepended. For example, a trend list of 25 loses item 0 and then gains the new result at the
	 * end, staying at 25.
	 */
	public void addTableHistory(Message game) {
		RoundResults<GameResult> rounds = getTableHistory(game.tableId());
		String gameName = Configuration.gameName(game.tableId());
		{
			if (rounds != null) {
				if (isTrend(gameName)) {
					if (rounds.value.size() >= TREND_MAX) {
						rounds.removeFirstItem();
					}
				} else {
					if (rounds.value.size() >= RESULT_MAX) {
						rounds.removeLastItem();
					}
				}
				addResult(gameName, game.content, rounds, false);
			}

			// The full history is updated on its own path; addFullResult prepends and caps it at
			// 100.
			rounds = getFullHistory(game.tableId());
			addFullResult(gameName, game.content, rounds, false);
		}
	}

	// find and replace the result with the same roundId in history; returns its index or -1
	public int findAndReplace(Message game) {
		RoundResults<GameResult> rounds = getTableHistory(game.tableId());
		if (rounds != null) {
			String gameName = Configuration.gameName(game.tableId());
			Trendable newResult = createResult(gameName, game.content);
			int index = -1;
			// Only the first result with a matching round id is replaced, and the returned index
			// refers to this short list.
			for (int i = 0; i < rounds.value.size(); i++) {
				long a = newResult.roundId();
				long b = rounds.value.get(i).roundId();
				if (a == b) {
					((ArrayList) rounds.value).set(i, newResult);
					index = i;
					break;
				}
			}

			// find and replace in fullHistory
			rounds = getFullHistory(game.tableId());
			// The position of the match in the full history is not returned; a result that is
			// missing there is simply not replaced.
			for (int i = 0; i < rounds.value.size(); i++) {
				if (newResult.roundId() == rounds.value.get(i).roundId()) {
					((ArrayList) rounds.value).set(i, newResult);
					break;
				}
			}

			return index;
		}

		return -1;
	}

	/**
	 * Creates and stores an empty list on first use, so callers never get null.
	 */
	public RoundResults<GameResult> getFullHistory(int tableId) {
		RoundResults<GameResult> results = fullHistory.get(tableId);
		if (results == null) {
			results = new RoundResults<GameResult>();
			results.table = tableId;
			results.value = new ArrayList<GameResult>();
			fullHistory.put(tableId, results);
		}

		return results;
	}

	/**
	 * Returns the stored table itself, so callers see later updates and can change the stored
	 * lists.
	 */
	public Hashtable<Integer, RoundResults<GameResult>> getHistory() {
		return history;
	}

	/**
	 * Ensures an entry exists, then returns it through the shoe filter, which may shorten the
	 * stored list.
	 */
	public RoundResults<GameResult> getTableHistory(Integer tableId) {
		RoundResults<GameResult> results = history.get(tableId);
		if (results == null) {
			results = new RoundResults<GameResult>();
			results.table = tableId;
			results.value = new ArrayList<GameResult>();
			history.put(tableId, results);
		}

		return getTableHistoryCurrentShoe(tableId);
	}

	public RoundResults<GameResult> getTableHistoryCurrentShoe(Integer tableId) {
		RoundResults<GameResult> results = history.get(tableId);
		String gameName = Configuration.gameName(tableId);

		// remove all result except from current shoe
		if (gameName.equals("super_hilo") || gameName.equals("super_threepicture") || gameName.equals("bull_fight")) {
			int currentShoe = -1;
			ArrayList<GameResult> temp = new ArrayList<GameResult>();
			for (int i = 0; i < results.value.size(); i++) {
				// The shoe is read inside the loop, so an empty list never indexes position -1.
				if (currentShoe == -1) {
					currentShoe = getShoeIndex(gameName, results.value.get(results.value.size() - 1));
				}

				if (currentShoe == getShoeIndex(gameName, results.value.get(i))) {
					temp.add(results.value.get(i));
				}
			}
			results.value = temp;
		}

		return results;
	}

	public void newshoe(int tableId) {
		String gameName = Configuration.gameName(tableId);

		// super_hilo keeps both lists across a new shoe, and getTableHistory then filters its
		// short history to the latest shoe. Other games lose both entries, and the next
		// getTableHistory or getFullHistory call recreates them empty.
		if (!gameName.equals("super_hilo")) {
			history.remove(tableId);
			fullHistory.remove(tableId);
		}
	}

	/**
	 * Replaces both entries from a snapshot message, discarding any earlier results for the table.
	 */
	public void setTableHistory(Message game) {
		history.put(game.tableId(), createResults(game));
		fullHistory.put(game.tableId(), createFullResults(game));
	}
}
