package app.api.model;

import d.k.c.a.c_2;

/**
 * Holds a single string under the key Item, nothing else.
 */
public class ItemWrapper {
    @c_2("Item")
    public String item;
}
