/*
 * Holds one round's history record and splits its cards string into player and banker card arrays
 * on first use. The text before the first '#' is the player's and the next part is the banker's.
 * Either accessor parses both arrays at once, and the arrays are cached, so changing cards after
 * the first access does not re-parse.
 */
package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class History {
    public String result;

    public long id;
    public int gameId;
    public int tableId;
    public int roundId;
    public int shoeIndex;
    public int roundIndex;
    public long createTime;

    public int status;
    public String cards;
    public int luckyNumber;

    public BigDecimal betAmount;
    public BigDecimal returnAmount;
    public ArrayList<ObjectNode> payouts;

    public JsonNode superapay;

    private String[] mPlayerCards;
    private String[] mBankerCards;

    private void parseCards() {
        String[] split = cards.split("#");
        mPlayerCards = parseCards(split[0]);
        mBankerCards = parseCards(split[1]);
    }

    public String[] bankerCards() {
        if (mBankerCards == null)
            parseCards();

        return mBankerCards;
    }

    public String[] playerCards() {
        if (mPlayerCards == null)
            parseCards();

        return mPlayerCards;
    }

    public static String[] parseCards(String plainCards) {
        String[] result = new String[plainCards.length()/2];
        int plainCardPointer = 0;

        // Pairs of characters are stored from the last index down, so "AbCdEf" gives
        // ["Ef","Cd","Ab"]; with an odd length, length/2 rounds down and the final character is
        // dropped.
        for (int i = result.length-1; i >= 0; i--) {
            result[i] = String.valueOf(plainCards.charAt(plainCardPointer)) + String.valueOf(plainCards.charAt(plainCardPointer + 1));
            plainCardPointer = plainCardPointer + 2;
        }

        return result;
    }
}
