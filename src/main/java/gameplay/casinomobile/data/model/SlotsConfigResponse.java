/*
 * Gson reads the reply's "data" object into userAgents as string pairs.
 */
package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SlotsConfigResponse {
    @SerializedName("data")
    public Map<String, String> userAgents;
}
