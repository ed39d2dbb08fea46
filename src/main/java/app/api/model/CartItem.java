package app.api.model;

import d.k.c.a.c_2;

public class CartItem {

    @c_2("Id")
    public int id;

    @c_2("ProductId")
    public int productId;

    @c_2("Name")
    public String name;

    @c_2("Price")
    public int price;

    @c_2("Quantity")
    public int quantity;

    @c_2("ImageUrl")
    public String imageUrl;

    /**
     * Grand total is a separate int; nothing here derives it from price times quantity.
     */
    @c_2("GrandTotal")
    public int grandTotal;

    @c_2("SellerId")
    public int sellerId;

    @c_2("SellerName")
    public String sellerName;
}
