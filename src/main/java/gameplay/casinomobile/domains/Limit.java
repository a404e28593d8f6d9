package gameplay.casinomobile.domains;

/**
 * One table limit: the bet range and the chips offered with it.
 */
public class Limit {
    public long id;
    public double min;
    public double max;
    public double[] chips;
}
