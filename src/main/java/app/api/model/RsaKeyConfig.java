/*
 * Gson-mapped holder for the string under the JSON key RsaKey.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class RsaKeyConfig {
    @SerializedName("RsaKey")
    public String rsaKey;
}
