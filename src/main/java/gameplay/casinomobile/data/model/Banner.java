package gameplay.casinomobile.data.model;

/**
 * One home-carousel banner as the member site sends it.
 */
public class Banner {
    public String imageSource;
    public String isNew;
    public String module;
    public String gameId;
    public String gameType;
    public String url;
    public String provider;

    public Banner() {
    }
}
