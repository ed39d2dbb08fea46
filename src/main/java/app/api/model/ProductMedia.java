package app.api.model;

import d.k.c.a.c_2;

public class ProductMedia {
    /**
     * Image and video URLs; either may stay null when absent.
     */
    @c_2("ImageURL")
    public String imageUrl;

    @c_2("VideoURL")
    public String videoUrl;
}
