package app.api.model;

import d.k.c.a.c_2;
import java.util.List;

public class TimedProductList<T> {
    /**
     * An int holds at most 2147483647 milliseconds, roughly 24.8 days.
     */
    @c_2("Millisecond")
    public int millisecond;

    @c_2("product")
    public List<T> products;
}
