/*
 * Gson-mapped product with description, pricing, discount, colour, rating, stock and a wishlist
 * flag. getPrice and getStar return the price and star fields unchanged.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class ProductDetail {
    @SerializedName("Name")
    public String name;

    /**
     * Id and Productid are separate keys, and Productid has a lowercase i that must match the JSON
     * exactly.
     */
    @SerializedName("Id")
    public int id;

    @SerializedName("Productid")
    public int productId;

    @SerializedName("Slug")
    public String slug;

    @SerializedName("Description")
    public String description;

    @SerializedName("DiscountPer")
    public int discountPer;

    @SerializedName("Percentage")
    public int percentage;

    @SerializedName("WarrantyInfo")
    public String warrantyInfo;

    @SerializedName("Category")
    public String category;

    @SerializedName("ImageUrl")
    public String imageUrl;

    /**
     * Price, MaxPrice, the discount fields and CurrentStock are ints, so a fractional JSON number
     * makes parsing fail; Star alone is a float.
     */
    @SerializedName("Price")
    public int price;

    @SerializedName("MaxPrice")
    public int maxPrice;

    @SerializedName("Features")
    public String features;

    @SerializedName("ProductMainId")
    public int productMainId;

    @SerializedName("ColorId")
    public int colorId;

    @SerializedName("ColorCode")
    public String colorCode;

    @SerializedName("Star")
    public float star;

    /**
     * The key is IsinWishlist with a lowercase i, and an absent key means false.
     */
    @SerializedName("IsinWishlist")
    public boolean isInWishlist;

    @SerializedName("CurrentStock")
    public int currentStock;

    @SerializedName("Discount")
    public int discount;

    @SerializedName("ShortDescription")
    public String shortDescription;

    public int getPrice() {
        return price;
    }

    public float getStar() {
        return star;
    }
}
