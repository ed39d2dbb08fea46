package app.api.model;

import d.k.c.a.c_2;

public class Category {
    @c_2("Id")
    public int id;

    @c_2("Name")
    public String name;

    @c_2("ImageURL")
    public String imageUrl;

    @c_2("SlugUrl")
    public String slugUrl;

    /**
     * Primitive boolean: an unset flag reads as false, never null.
     */
    @c_2("IsContainProduct")
    public boolean isContainProduct;
}
