package app.api.model;

import d.k.c.a.c_2;

public class CodeEntry {

    /**
     * Integer rather than int, so a missing id stays null.
     */
    @c_2("Id")
    public Integer id;

    @c_2("Description")
    public String description;

    @c_2("Code")
    public String code;
}
