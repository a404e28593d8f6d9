/*
 * Gson maps the reply's "data" array onto announcements, each holding title, content and date as
 * strings.
 */
package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementResponse {
    @SerializedName("data")
    public List<Announcement> announcements;

    public static class Announcement {
        public String title;
        public String content;
        public String date;
    }
}
