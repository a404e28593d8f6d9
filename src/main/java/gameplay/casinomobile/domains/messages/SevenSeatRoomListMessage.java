/*
 * Pairs a table number with a two-dimensional array of room integers.
 */
package gameplay.casinomobile.domains.messages;

public class SevenSeatRoomListMessage {
    public int table;
    public int[][] rooms;
}
