package app.api.model;

import d.k.c.a.a_2;
import d.k.c.a.c_2;
import java.util.List;

/**
 * The type parameter only sets the element type of feedbackImages.
 */
public class Feedback<T> {

    @c_2("CustomerName")
    public String customerName;

    @c_2("Star")
    public float star;

    @c_2("Comment")
    public String comment;

    @c_2("feedbackImages")
    @a_2
    public List<T> feedbackImages;
}
