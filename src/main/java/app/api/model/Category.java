/*
 * Gson-mapped product category with a name, image and slug; getName returns the name field
 * unchanged for callers that need a getter.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("Id")
    public int id;

    @SerializedName("Name")
    public String name;

    @SerializedName("ImageURL")
    public String imageUrl;

    @SerializedName("SlugUrl")
    public String slugUrl;

    @SerializedName("IsContainProduct")
    public boolean isContainProduct;

    public String getName() {
        return name;
    }
}
