/*
 * Gson-mapped cart for one seller: its CartItem lines plus subtotal, discount, shipping, grand
 * total and wallet balance, all taken from the server.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class SellerCart {

    /**
     * getCarts returns this very list, so changes made by callers alter the cart; it is null when
     * the key is absent.
     */
    @SerializedName("carts")
    public ArrayList<CartItem> carts;

    public ArrayList<CartItem> getCarts() {
        return carts;
    }

    @SerializedName("SellerName")
    public String sellerName;

    @SerializedName("SubTotal")
    public int subTotal;

    @SerializedName("GrandTotal")
    public int grandTotal;

    @SerializedName("Discount")
    public int discount;

    @SerializedName("ShippingPrice")
    public int shippingPrice;

    /**
     * This key is lower camel case, and the value is a float, unlike the int totals.
     */
    @SerializedName("walletBalance")
    public float walletBalance;

    public int getGrandTotal() {
        return grandTotal;
    }
}
