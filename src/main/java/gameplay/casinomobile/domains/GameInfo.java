/*
 * Tracks the current round state of one table: table, shoe and round numbers, betting status, a
 * tick count and limits for each bet type. initWith fills the round fields from a server message.
 * reset returns them to their defaults but keeps the bet type mapping and the game id. getLimits
 * turns a bet type name into a code through the bet types mapping and then searches the limits
 * array. videoUri maps the table id to a video address, and several table ids share one stream.
 */
package gameplay.casinomobile.domains;

import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.Configuration;

public class GameInfo {

    /**
     * Assigned from outside; reset sets it back to null, and getLimits returns null while it is
     * null.
     */
    public BetTypeLimit[] betTypeLimits;

    public int gameID = 0;
    public int tableId = 0;
    public long roundId = 0;
    public int shoeIndex = 0;
    public int roundIndex = 0;

    private BetTypes betTypes;

    /**
     * Holds one of the status constants below, or 0 before any message and after reset.
     */
    public int status = 0;

    public static int START_BET = 1;  // Betting begins
    public static int STOP_BET = 2;   // Betting ends
    public static int FINISH = 3;

    /**
     * Starts at 15 and reset puts it back to 15; nothing in this class changes it otherwise.
     */
    public int tick = 15;

    public GameInfo(BetTypes betTypes, int tableId, int code) {
        this.betTypes = betTypes;
        this.tableId = tableId;
        this.gameID = code;
    }

    /**
     * Returns the first limit whose code equals the code mapped from the name. For example, if the
     * name maps to code 3, the entry with code 3 is returned. It returns null when limits are
     * unset or none match.
     */
    public BetTypeLimit getLimits(String betTypeName) {
        if (betTypeLimits == null) return null;
        int code = betTypes.typeToCode(betTypeName);
        for (BetTypeLimit bspl : betTypeLimits) {
            if (bspl.code == code) return bspl;
        }
        return null;
    }

    public Integer typeToName(String s) {
        return betTypes.typeToName(s);
    }

    public Integer codeToName(int code) {
        return betTypes.codeToName(code);
    }

    public void initWith(Message msg) {
        // Table and shoe are required: JsonNode.get returns null for a missing key, so a message
        // without them throws NullPointerException. Round id and round fall back to 0. Status
        // falls back to FINISH, so a message without a status is treated as a finished round.
        tableId = msg.content.get("table").asInt();
        shoeIndex = msg.content.get("shoe").asInt();
        if (msg.content.has("roundid"))
            roundId = msg.content.get("roundid").asLong();
        else
            roundId = 0;
        if (msg.content.has("round"))
            roundIndex = msg.content.get("round").asInt();
        else
            roundIndex = 0;
        if (msg.content.has("status"))
            status = msg.content.get("status").asInt();
        else
            status = FINISH;
    }

    public void reset() {
        // gameID and betTypes stay untouched, so the same object can be reused for a new round of
        // the same game.
        tableId = 0;
        roundId = 0;
        shoeIndex = 0;
        roundIndex = 0;
        status = 0;
        tick = 15;
        betTypeLimits = null;
    }


    public String videoUri() {
        // Several ids share a stream; for example, 5, 35 and 45 all return TABLE_5_VIDEO. The
        // constant returned does not always carry the case number: 17 returns TABLE_15_VIDEO, 2
        // returns TABLE_32_VIDEO and 223 returns TABLE_7_VIDEO.
        switch (tableId) {
            case 1:
            case 31:
                return Configuration.TABLE_1_VIDEO;
            case 2:
            case 32:
                return Configuration.TABLE_32_VIDEO;
            case 3:
            case 33:
                return Configuration.TABLE_3_VIDEO;
            case 4:
                return Configuration.TABLE_4_VIDEO;
            case 5:
            case 35:
            case 45:
                return Configuration.TABLE_5_VIDEO;
            case 6:
            case 36:
                return Configuration.TABLE_6_VIDEO;
            case 10:
                return Configuration.TABLE_10_VIDEO;
            case 13:
            case 113:
                return Configuration.TABLE_13_VIDEO;
            case 14:
                return Configuration.TABLE_14_VIDEO;
            case 16:
            case 46:
                return Configuration.TABLE_16_VIDEO;
            case 17:
                return Configuration.TABLE_15_VIDEO;
            case 25:
                return Configuration.TABLE_25_VIDEO;
            case 51:
            case 81:
                return Configuration.TABLE_51_VIDEO;
            case 52:
            case 82:
                return Configuration.TABLE_52_VIDEO;
            case 53:
            case 503:
                return Configuration.TABLE_53_VIDEO;
            case 54:
                return Configuration.TABLE_54_VIDEO;
            case 56:
            case 86:
                return Configuration.TABLE_56_VIDEO;
            case 59:
                return Configuration.TABLE_59_VIDEO;
            case 613:
                return Configuration.TABLE_63_VIDEO;
            case 61:
            case 91:
                return Configuration.TABLE_61_VIDEO;
            case 63:
            case 93:
                return Configuration.TABLE_93_VIDEO;
            case 64:
            case 94:
                return Configuration.TABLE_64_VIDEO;
            case 65:
                return Configuration.TABLE_65_VIDEO;
            case 67:
                return Configuration.TABLE_67_VIDEO;
            case 68:
            case 72:
                return Configuration.TABLE_68_VIDEO;
            case 70:
                return Configuration.TABLE_70_VIDEO;
            case 223:
                return Configuration.TABLE_7_VIDEO;
            case 18:
                return Configuration.TABLE_2_VIDEO;
            case 301:
            case 331:
                return Configuration.TABLE_301_VIDEO;
            case 302:
            case 332:
                return Configuration.TABLE_302_VIDEO;
            case 304:
                return Configuration.TABLE_304_VIDEO;
            case 305:
            case 335:
            case 345:
                return Configuration.TABLE_305_VIDEO;
            case 306:
            case 336:
                return Configuration.TABLE_306_VIDEO;
            case 308:
            case 312:
                return Configuration.TABLE_308_VIDEO;
            case 310:
                return Configuration.TABLE_310_VIDEO;
            case 311:
            case 341:
                return Configuration.TABLE_311_VIDEO;
            case 313:
            case 343:
                return Configuration.TABLE_313_VIDEO;
            case 316:
            case 346:
                return Configuration.TABLE_316_VIDEO;
            case 317:
                return Configuration.TABLE_317_VIDEO;
            case 318:
                return Configuration.TABLE_318_VIDEO;
            case 323:
                return Configuration.TABLE_323_VIDEO;
            case 351:
            case 381:
                return Configuration.TABLE_351_VIDEO;
            case 352:
            case 382:
                return Configuration.TABLE_352_VIDEO;
            case 353:
                return Configuration.TABLE_353_VIDEO;
            case 363:
            case 393:
                return Configuration.TABLE_363_VIDEO;
            case 364:
            case 394:
                return Configuration.TABLE_364_VIDEO;
            case 365:
                return Configuration.TABLE_365_VIDEO;
            default:
                // An unknown table id gives null, so callers must handle a table that has no
                // video.
                return null;
        }
    }
}
