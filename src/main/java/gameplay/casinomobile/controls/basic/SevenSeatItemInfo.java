/*
 * Keeps the player data for a seven-seat table, keyed by seat numbers 1, 2, 3, 5, 6, 7 and 8, with
 * no seat 4. setRoomBetInfo loads a full snapshot from JSON arrays into every listed seat.
 * setRoomBet merges one seat's bet update into what that seat already holds. SeatInfo looks up a
 * bet by category and turns it into a chip-stack count from 0 to 6, scaled to the table limit for
 * that category.
 */
package gameplay.casinomobile.controls.basic;

import android.text.TextUtils;

import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.Message;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SevenSeatItemInfo {
    /**
     * cats and amounts are parallel lists: amounts at index i is the bet on the category at index
     * i.
     */
    public static class SeatInfo{
        public long id = 0;
        public String nickName;
        public String win;
        public String lose;
        public String avatar;
        ArrayList<String> cats;
        ArrayList<BigDecimal> amounts;
        /**
         * Returns the amount at the first index whose category matches, and zero when either list
         * is null, nothing matches or the amounts list is too short.
         */
        public BigDecimal getAmountChip(String cat) {
            if(cats == null || amounts == null ) return  BigDecimal.ZERO;
            for(int i = 0; i < cats.size(); i++) {
                if(TextUtils.equals(cats.get(i), cat) &&  i < amounts.size())
                    return amounts.get(i);
            }
            return BigDecimal.ZERO;
        }

        /**
         * v1 is a tenth of the limit's max, floored to one decimal place, and the count is the
         * first band that the amount stays below. For example, a max of 1000 gives v1 = 100.0, so
         * 250 yields 3 and anything from 500 up yields 6. The result is 0 for a non-positive
         * amount, a null info or a missing limit.
         */
        public int getAmountChip(String cat, GameInfo info) {
            BigDecimal amount = getAmountChip(cat);
            int c = 0;
            if(amount.compareTo(BigDecimal.ZERO) > 0 && info != null) {
                BetTypeLimit bt = info.getLimits(cat);
                if(bt !=null ){
                    BigDecimal chipPice = new BigDecimal(bt.max);
                    BigDecimal v1 = chipPice.divide(new BigDecimal(10), 1, RoundingMode.FLOOR);
                    if(amount.compareTo(v1) < 0)
                        c = 1;
                    else if(amount.compareTo(v1.multiply(new BigDecimal(2))) < 0)
                        c = 2;
                    else if(amount.compareTo(v1.multiply(new BigDecimal(3))) < 0)
                        c = 3;
                    else if(amount.compareTo(v1.multiply(new BigDecimal(4))) < 0)
                        c = 4;
                    else if(amount.compareTo(v1.multiply(new BigDecimal(5))) < 0)
                        c = 5;
                    else c = 6;
                }
            }
            return c;
        }
    }
    /**
     * Seat numbers are keys; any number not put here, such as 4, has no entry.
     */
    HashMap<Integer, SeatInfo> mapSeatInfo = new HashMap<>();
    public SevenSeatItemInfo(){
        mapSeatInfo.put(1, new SeatInfo());
        mapSeatInfo.put(2, new SeatInfo());
        mapSeatInfo.put(3, new SeatInfo());

        mapSeatInfo.put(5, new SeatInfo());
        mapSeatInfo.put(6, new SeatInfo());
        mapSeatInfo.put(7, new SeatInfo());
        mapSeatInfo.put(8, new SeatInfo());
    }
    /**
     * Returns null for seat numbers that have no entry.
     */
    public SeatInfo getSeatInfo(int seat) {
        return mapSeatInfo.get(seat);
    }
    /**
     * Bets on a category already held are overwritten in place and new categories are appended,
     * while categories missing from the message keep their old amounts. For example, a held A:10
     * plus a message of A:20, B:5 gives A:20, B:5. A message for an unknown seat does nothing.
     */
    public void setRoomBet(Message msg){
        if(msg != null){
            int s = msg.content.get("seat").asInt();
            SeatInfo seatInfo = getSeatInfo(s);
            if(seatInfo != null){
                // The lists are created on the seat's first update and then kept across later
                // updates.
                if(seatInfo.cats == null || seatInfo.amounts == null )
                {
                    seatInfo.cats = new ArrayList<>();
                    seatInfo.amounts = new ArrayList<>();
                }
                ArrayList<String> cat = new ArrayList<>();
                ArrayList<BigDecimal> amount = new ArrayList<>();
                ArrayNode arrBets = (ArrayNode)msg.content.get("cats");
                ArrayNode arrbetAmounts = (ArrayNode)msg.content.get("amounts");
                for(JsonNode node : arrBets)
                    cat.add(node.asText());
                for(JsonNode node : arrbetAmounts) {
                    // Amounts are parsed from their text form; text that is not a number makes the
                    // BigDecimal constructor throw NumberFormatException.
                    amount.add(new BigDecimal(node.asText()));
                }
                // If the category and amount arrays differ in length, the whole update is dropped.
                if(cat.size() == amount.size()) {
                    for(int i = 0; i < cat.size(); i++) {
                        String betCat = cat.get(i);
                        BigDecimal didSet = amount.get(i);
                        int index = seatInfo.cats.indexOf(betCat);
                        if(index  == -1) {
                            seatInfo.cats.add(betCat);
                            seatInfo.amounts.add(didSet);
                        } else {
                            if(index < seatInfo.amounts.size())
                                seatInfo.amounts.set(index, didSet);
                        }
                    }
                }
            }
        }
    }
    /**
     * Replaces each listed seat's bets by matching positions across the seats, cats and amounts
     * arrays. It then applies nicknames, win/lose, ids and avatars from arrays of [seat, value]
     * pairs. Seats not named in an array keep their earlier values for that field.
     */
    public void setRoomBetInfo(ObjectNode content){
        ArrayList<Integer> seats = new ArrayList<>();
        ArrayList<ArrayList<String>> cats = new ArrayList<>();
        ArrayList<ArrayList<BigDecimal>> amounts = new ArrayList<>();
        ArrayNode arrForSeats = (ArrayNode)(content.get("seats"));
        for(JsonNode node : arrForSeats) {
            seats.add(node.asInt());
        }

        ArrayNode arrForCats = (ArrayNode)(content.get("cats"));
        for(JsonNode node : arrForCats) {
            // Non-array entries count as a seat without bets, so every later entry keeps its
            // seat's index.
            if (node.isArray()) {
                ArrayList<String> subList = new ArrayList<>();
                for(JsonNode node1 : node) subList.add(node1.asText());
                cats.add(subList);
            } else {
                cats.add(new ArrayList<String>());
            }
        }
        ArrayNode arrAmounts = (ArrayNode)(content.get("amounts"));
        for(JsonNode node : arrAmounts) {
            if (node.isArray()) {
                ArrayList<BigDecimal> subList = new ArrayList<>();
                for(JsonNode node1 : node) subList.add(new BigDecimal(node1.asText()));
                amounts.add(subList);
            } else {
                amounts.add(new ArrayList<BigDecimal>());
            }
        }
        // A seat whose position has no matching cats or amounts entry is skipped, and seat numbers
        // without an entry are ignored.
        for(int i = 0; i < seats.size(); i++){
            int seat = seats.get(i);
            if(i < cats.size() && i < amounts.size()) {
                SeatInfo seatInfo = mapSeatInfo.get(seat);
                if (seatInfo != null) {
                    // The seat takes the lists built above, which replaces its earlier bets
                    // completely.
                    seatInfo.cats = cats.get(i);
                    seatInfo.amounts = amounts.get(i);
                }
            }
        }

        ArrayNode arrNicks = (ArrayNode)(content.get("nicknames"));
        for(JsonNode node : arrNicks) {
            int seat = node.get(0).asInt();
            SeatInfo seatInfo = mapSeatInfo.get(seat);
            if (seatInfo != null) {
                seatInfo.nickName = node.get(1).asText();
            }
        }

        // Each entry is [seat, [win, lose]], applied only when the inner array holds exactly two
        // items.
        ArrayNode arrWinLose = (ArrayNode)(content.get("winlose"));
        for(JsonNode node : arrWinLose) {
            int seat = node.get(0).asInt();
            JsonNode node1 = node.get(1);
            if(node1.isArray()) {
                ArrayList<String> s = new ArrayList<>();
                for(JsonNode node2 : node1) s.add(node2.asText());
                if(s.size() == 2) {
                    SeatInfo seatInfo = mapSeatInfo.get(seat);
                    if (seatInfo != null) {
                        seatInfo.win = s.get(0);
                        seatInfo.lose = s.get(1);
                    }
                }
            }
        }

        ArrayNode arrIds = (ArrayNode)(content.get("ids"));
        for(JsonNode node : arrIds) {
            int seat = node.get(0).asInt();
            SeatInfo seatInfo = mapSeatInfo.get(seat);
            if (seatInfo != null) {
                seatInfo.id = node.get(1).asLong();
            }
        }
        ArrayNode arrAvatars = (ArrayNode)(content.get("avatars"));
        for(JsonNode node : arrAvatars) {
            int seat = node.get(0).asInt();
            SeatInfo seatInfo = mapSeatInfo.get(seat);
            if (seatInfo != null) {
                seatInfo.avatar = node.get(1).asText();
            }
        }
    }
}
