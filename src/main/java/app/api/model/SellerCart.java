package app.api.model;

import d.k.c.a.c_2;
import java.util.ArrayList;

public class SellerCart {

    @c_2("carts")
    public ArrayList<CartItem> carts;

    /**
     * Returns the list itself, so changes made by callers affect this cart; null when never set.
     */
    public ArrayList<CartItem> getCarts() {
        return carts;
    }

    @c_2("SellerName")
    public String sellerName;

    @c_2("SubTotal")
    public int subTotal;

    @c_2("GrandTotal")
    public int grandTotal;

    @c_2("Discount")
    public int discount;

    @c_2("ShippingPrice")
    public int shippingPrice;

    @c_2("walletBalance")
    public float walletBalance;
}
