/*
 * Gson fills count from the reply's "count" field; it stays 0 when absent.
 */
package gameplay.casinomobile.data.model;

public class UnreadResponse {
    public int count;
}
