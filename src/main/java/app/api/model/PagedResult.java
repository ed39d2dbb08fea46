package app.api.model;

import d.k.c.a.a_2;
import d.k.c.a.c_2;
import java.util.List;

public class PagedResult<T> {
    /**
     * Boxed Integer, so a missing total stays null instead of zero.
     */
    @c_2("TotalRecords")
    @a_2
    public Integer totalRecords;

    @c_2("Values")
    @a_2
    public List<T> values;
}
