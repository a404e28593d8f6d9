/*
 * Gson fills banners from the reply's "data" array and responseUserStatus from the field of that
 * name; each stays null when absent.
 */
package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {
    @SerializedName("data")
    private List<Banner> banners;
    private ResponseUserStatus responseUserStatus;

    public List<Banner> getBanners() {
        return banners;
    }

    public ResponseUserStatus getResponseUserStatus() {
        return responseUserStatus;
    }
}
