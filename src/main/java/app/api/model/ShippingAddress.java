/*
 * Gson-mapped delivery address with name parts, consignee, street, landmark, city, state and
 * mobile. Every field is a String, so Pincode and Mobile keep any leading zeros and formatting.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class ShippingAddress {
    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;

    @SerializedName("ConsigneeName")
    public String consigneeName;

    @SerializedName("Address")
    public String address;

    @SerializedName("Pincode")
    public String pincode;

    @SerializedName("City")
    public String city;

    @SerializedName("State")
    public String state;

    @SerializedName("Mobile")
    public String mobile;

    @SerializedName("Landmark")
    public String landmark;
}
