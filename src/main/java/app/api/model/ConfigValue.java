/*
 * Gson-mapped single string read from the JSON key Value.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class ConfigValue {
    @SerializedName("Value")
    public String value;
}
