/*
 * Gson model for one wishlist entry, each field filled from the JSON key named in its annotation.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class WishlistItem {

    @SerializedName("ProductId")
    public int productId;

    @SerializedName("ProductMainId")
    public int productMainId;

    /**
     * name and imageUrl stay null when their keys are missing.
     */
    @SerializedName("Name")
    public String name;

    /**
     * Price and star are ints, so fractional values cannot be held; unset fields stay zero.
     */
    @SerializedName("Price")
    public int price;

    @SerializedName("Star")
    public int star;

    @SerializedName("CustomerId")
    public int customerId;

    @SerializedName("ImageUrl")
    public String imageUrl;
}
