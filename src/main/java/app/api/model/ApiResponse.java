package app.api.model;

import d.k.c.a.a_2;
import d.k.c.a.c_2;

/**
 * Code is a boxed Integer, so an absent code stays null.
 */
public class ApiResponse<T> {
    @c_2("Code")
    @a_2
    public Integer code;

    @c_2("Message")
    @a_2
    public String message;

    @c_2("Item")
    @a_2
    public T item;
}
