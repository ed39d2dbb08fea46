/*
 * Gson-mapped code with its description; Id is boxed, so an absent Id stays null.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class CodeEntry {

    @SerializedName("Id")
    public Integer id;

    @SerializedName("Description")
    public String description;

    @SerializedName("Code")
    public String code;
}
