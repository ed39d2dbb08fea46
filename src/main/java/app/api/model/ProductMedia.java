/*
 * Gson-mapped pair of strings from the keys ImageURL and VideoURL, either of which may be null.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class ProductMedia {
    @SerializedName("ImageURL")
    public String imageUrl;

    @SerializedName("VideoURL")
    public String videoUrl;
}
