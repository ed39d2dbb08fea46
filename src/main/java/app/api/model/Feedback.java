/*
 * Gson-mapped customer review with a float star rating and a comment. The element type of the
 * image list is whatever T the caller parses into.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Feedback<T> {

    @SerializedName("CustomerName")
    public String customerName;

    @SerializedName("Star")
    public float star;

    @SerializedName("Comment")
    public String comment;

    @SerializedName("feedbackImages")
    @Expose
    public List<T> feedbackImages;
}
