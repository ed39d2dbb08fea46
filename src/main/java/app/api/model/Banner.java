/*
 * Gson-mapped banner with caption text and an image, plus category and product references that a
 * banner can carry.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName("Text")
    public String text;

    @SerializedName("IsContainProduct")
    public boolean isContainProduct;

    @SerializedName("ImgURL")
    public String imgUrl;

    /**
     * These are primitive ints, so when the JSON omits the keys they stay 0, never null.
     */
    @SerializedName("CategoryId")
    public int categoryId;

    @SerializedName("CategorySlug")
    public String categorySlug;

    @SerializedName("ProductId")
    public int productId;

    @SerializedName("ProductMainId")
    public int productMainId;
}
