package app.api.model;

import d.k.c.a.c_2;

public class Banner {
    @c_2("Text")
    public String text;

    @c_2("IsContainProduct")
    public boolean isContainProduct;

    @c_2("ImgURL")
    public String imgUrl;

    /**
     * Category and product ids are primitive ints, so an absent id reads as zero.
     */
    @c_2("CategoryId")
    public int categoryId;

    @c_2("CategorySlug")
    public String categorySlug;

    @c_2("ProductId")
    public int productId;

    @c_2("ProductMainId")
    public int productMainId;
}
