package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.utils.CommonUtils;

/**
 * A table with a live host on it.
 */
public class HostTable {
    public int table;
    public String host;

    public String getLobbyHostPhoto() {
        return CommonUtils.getLobbyHostPhoto(host);
    }
}
