/*
 * Hand checks for three card poker that compare FullCardView values from getTCPValue. sortCardRank
 * orders cards from highest to lowest. The royal flush, three of a kind and straight checks read
 * positions 0 to 2, so they expect a sorted list of at least three cards.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import gameplay.casinomobile.controls.cards.FullCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

class ThreeCardPokerUtil {
  static ArrayList<FullCardView> sortCardRank(ArrayList<FullCardView> cards) {
    // Sorts in place and returns the same list; any pair that includes a null card compares as
    // equal.
    Collections.sort(cards, new Comparator<FullCardView>() {
      @Override
      public int compare(FullCardView o1, FullCardView o2) {
        if (o1 != null && o2 != null)
          return  o2.getTCPValue() - o1.getTCPValue();
        return 0;
      }
    });
    return cards;
  }

  static boolean isRoyalFlush(ArrayList<FullCardView> allCards) {
      // Compares values only (14, 13, 12); suits are not looked at here.
      return allCards.get(0).getTCPValue() == 14 && allCards.get(1).getTCPValue() == 13 && allCards.get(2).getTCPValue() == 12;
  }

  static boolean isThreeOfAKind(ArrayList<FullCardView> allCards) {
    return allCards.get(0).getTCPValue() == allCards.get(1).getTCPValue() && allCards.get(1).getTCPValue() == allCards.get(2).getTCPValue();
  }

  static boolean isStraightBeginAces(ArrayList<FullCardView> allCards) {
    // After the descending sort, an ace-low run reads 14, 3, 2.
    return allCards.get(0).getTCPValue() == 14 && allCards.get(1).getTCPValue() == 3 && allCards.get(2).getTCPValue() == 2;
  }

  static boolean isStraight(ArrayList<FullCardView> allCards) {
    if (isStraightBeginAces(allCards)) return true;
    // Example: 9, 8, 7 passes because 9 == 8 + 1 and 8 == 7 + 1.
    return allCards.get(0).getTCPValue() == allCards.get(1).getTCPValue() + 1 && allCards.get(1).getTCPValue() == allCards.get(2).getTCPValue() + 1;
  }

  static boolean higherThanQueen(ArrayList<FullCardView> allCards) {
    for (int i = 0; i < allCards.size(); i++) {
      // Works on any order: one card of 12 or more is enough.
      if (allCards.get(i).getTCPValue() >= 12) return true;
    }
    return false;
  }

  static boolean isSameSuit(FullCardView a, FullCardView b, FullCardView c) {
    return a.getSuit().equals(b.getSuit()) && a.getSuit().equals(c.getSuit());
  }

  static boolean isPair(FullCardView a, FullCardView b) {
    return a.getTCPValue() == b.getTCPValue();
  }
}
