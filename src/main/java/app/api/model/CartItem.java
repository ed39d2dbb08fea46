/*
 * Gson-mapped line in a cart that names the product, its seller, the unit price, the quantity and
 * a line total supplied by the server.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class CartItem {

    @SerializedName("Id")
    public int id;

    @SerializedName("ProductId")
    public int productId;

    @SerializedName("Name")
    public String name;

    /**
     * Price and GrandTotal are ints, so a fractional JSON number here makes Gson throw rather than
     * round.
     */
    @SerializedName("Price")
    public int price;

    @SerializedName("Quantity")
    public int quantity;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("GrandTotal")
    public int grandTotal;

    @SerializedName("SellerId")
    public int sellerId;

    @SerializedName("SellerName")
    public String sellerName;
}
