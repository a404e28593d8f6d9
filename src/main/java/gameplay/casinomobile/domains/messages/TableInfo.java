package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.utils.CommonUtils;

/**
 * One table of the lobby list.
 */
public class TableInfo {
    public int id;
    public String gameName;
    public String dealer;
    public int ticks;
    /** Negative while the table is closed. */
    public int displayStatus;
    public boolean isLiveHostOnline;

    public String getDealerPhoto() {
        return CommonUtils.getDealerPhoto(dealer);
    }
}
