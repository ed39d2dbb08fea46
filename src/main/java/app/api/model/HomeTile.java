package app.api.model;

import d.k.c.a.c_2;

public class HomeTile {
    @c_2("ImageURL")
    public String imageUrl;

    @c_2("Text")
    public String text;

    /**
     * Primitive boolean, so an unset flag means false.
     */
    @c_2("ShowOnHomePage")
    public boolean showOnHomePage;

    @c_2("Description")
    public String description;

    @c_2("SlugUrl")
    public String slugUrl;
}
