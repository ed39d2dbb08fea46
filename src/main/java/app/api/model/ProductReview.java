package app.api.model;

import d.k.c.a.c_2;

public class ProductReview {

    @c_2("ProductId")
    public int productId;

    @c_2("ProductMainId")
    public int productMainId;

    @c_2("Name")
    public String name;

    /**
     * Price and star are ints, so fractional values cannot be held; unset fields stay zero.
     */
    @c_2("Price")
    public int price;

    @c_2("Star")
    public int star;

    @c_2("CustomerId")
    public int customerId;

    @c_2("ImageUrl")
    public String imageUrl;
}
