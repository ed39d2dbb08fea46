/*
 * Gson-mapped single string read from the JSON key Value, null if absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class SettingValue {
    @SerializedName("Value")
    public String value;
}
