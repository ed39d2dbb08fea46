package app.api.model;

import d.k.c.a.c_2;

public class ProductDetail {
    @c_2("Name")
    public String name;

    @c_2("Id")
    public int id;

    /**
     * Key reads Productid with a lower-case i and sits beside a separate Id field.
     */
    @c_2("Productid")
    public int productId;

    @c_2("Slug")
    public String slug;

    @c_2("Description")
    public String description;

    /**
     * DiscountPer, Percentage and Discount are separate ints; none is computed from another here.
     */
    @c_2("DiscountPer")
    public int discountPer;

    @c_2("Percentage")
    public int percentage;

    @c_2("WarrantyInfo")
    public String warrantyInfo;

    @c_2("Category")
    public String category;

    @c_2("ImageUrl")
    public String imageUrl;

    @c_2("Price")
    public int price;

    @c_2("MaxPrice")
    public int maxPrice;

    @c_2("Features")
    public String features;

    @c_2("ProductMainId")
    public int productMainId;

    @c_2("ColorId")
    public int colorId;

    @c_2("ColorCode")
    public String colorCode;

    @c_2("Star")
    public float star;

    @c_2("IsinWishlist")
    public boolean isInWishlist;

    @c_2("CurrentStock")
    public int currentStock;

    @c_2("Discount")
    public int discount;

    @c_2("ShortDescription")
    public String shortDescription;
}
