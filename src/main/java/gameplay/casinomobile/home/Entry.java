package gameplay.casinomobile.home;

import android.os.Bundle;

/**
 * Target of a home tile or banner. HomeFragment.onClick acts on the tag first, then on an id of
 * "external" (opening externalUrl), and otherwise routes uri with args.
 */
public class Entry {

    public Bundle args;
    public String externalUrl;
    public String uri;
    private String definition;
    private int icon;
    private String id;
    private String imageUrl;
    private String label;
    private String name;
    private Object tag;

    /**
     * Same as forWebView but also sets PARAMS_NO_JSBINDING to true. Both replace any earlier args
     * and set uri to "/web".
     */
    public Entry forEsportsWebView(String fragmentName, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAMS_FRAGMENT_NAME", fragmentName);
        bundle.putString("PARAMS_URI", url);
        bundle.putBoolean("PARAMS_NO_JSBINDING", true);
        return withUri("/web").withArgs(bundle);
    }

    /**
     * Leaves uri and args untouched. externalUrl is only read when the id is "external".
     */
    public Entry forExternalWebView(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    public Entry forWebView(String fragmentName, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAMS_FRAGMENT_NAME", fragmentName);
        bundle.putString("PARAMS_URI", url);
        return withUri("/web").withArgs(bundle);
    }

    public String getDefinition() {
        return this.definition;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public Object getTag() {
        return this.tag;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns this so it can be chained, unlike the other setters.
     */
    public Entry setLabel(String label) {
        this.label = label;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Entry withArgs(Bundle args) {
        this.args = args;
        return this;
    }

    public Entry withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Entry withUri(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * name must be non-null and is stored upper-cased, so "Poker" becomes "POKER". Only the
     * four-argument constructor keeps the case it is given.
     */
    public Entry(String name, int icon) {
        this.name = name.toUpperCase();
        this.icon = icon;
    }

    public Entry(String id, String name, int icon) {
        this.id = id;
        this.name = name.toUpperCase();
        this.icon = icon;
    }

    public Entry(String id, String name, String definition, int icon) {
        this.id = id;
        this.name = name;
        this.definition = definition;
        this.icon = icon;
    }

    public Entry() {
    }
}
