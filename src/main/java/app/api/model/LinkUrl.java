package app.api.model;

import d.k.c.a.c_2;

public class LinkUrl {
    /**
     * Only field: a single URL string, null until assigned.
     */
    @c_2("URL")
    public String url;
}
