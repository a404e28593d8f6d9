package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.utils.CommonUtils;

/**
 * When a live host is on a table; start and end are shown as the server sends them.
 */
public class HostSchedule {
    public int table;
    public String host;
    public String start;
    public String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getLobbyHostPhoto() {
        return CommonUtils.getLobbyHostPhoto(host);
    }
}
