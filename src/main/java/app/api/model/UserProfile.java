/*
 * Gson-mapped customer account with name, reference code, email, mobile, password and a current
 * balance held as a float.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("Id")
    public int id;

    @SerializedName("Name")
    public String name;

    @SerializedName("ReferenceCode")
    public String referenceCode;

    @SerializedName("Email")
    public String email;

    @SerializedName("Mobile")
    public String mobile;

    @SerializedName("Password")
    public String password;

    @SerializedName("CurrentBalance")
    public float currentBalance;
}
