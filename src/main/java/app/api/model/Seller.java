/*
 * Gson model mapping the JSON keys "Id" and "CompanyName" onto two fields.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Id and display name only; the id is a primitive int.
 */
public class Seller {
    @SerializedName("Id")
    public int id;

    @SerializedName("CompanyName")
    public String companyName;
}
