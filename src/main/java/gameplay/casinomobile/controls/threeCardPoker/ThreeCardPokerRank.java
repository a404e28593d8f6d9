/*
 * Pairs a hand's rank text with its qualification text for display.
 */
package gameplay.casinomobile.controls.threeCardPoker;

public class ThreeCardPokerRank {
  public String rank;
  public String qualified;

  public ThreeCardPokerRank(String rank, String qualified) {
    this.rank = rank;
    this.qualified = qualified;
  }
}
