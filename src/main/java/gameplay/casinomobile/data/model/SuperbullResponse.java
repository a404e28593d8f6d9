/*
 * Gson reads the reply's "data" array into products as Product entries.
 */
package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuperbullResponse {
    @SerializedName("data")
    public List<Product> products;
}
