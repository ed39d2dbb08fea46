/*
 * Gson-mapped home screen tile with image, text, description and slug; ShowOnHomePage reads as
 * false when the key is absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class HomeTile {
    @SerializedName("ImageURL")
    public String imageUrl;

    @SerializedName("Text")
    public String text;

    @SerializedName("ShowOnHomePage")
    public boolean showOnHomePage;

    @SerializedName("Description")
    public String description;

    @SerializedName("SlugUrl")
    public String slugUrl;
}
