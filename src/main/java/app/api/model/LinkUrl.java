/*
 * Gson-mapped holder for one string read from the JSON key URL.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class LinkUrl {
    @SerializedName("URL")
    public String url;
}
