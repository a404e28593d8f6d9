package gameplay.casinomobile.data.model;

/**
 * One entry of a product list (sports, lottery, games, P2P, Superbull): a name, an image and
 * the page it opens.
 */
public class Product {
    public String name;
    public String imageSource;
    public String url;
}
