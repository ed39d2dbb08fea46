/*
 * Generic list of T under the lowercase key product, alongside an int read from Millisecond.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TimedProductList<T> {
    @SerializedName("Millisecond")
    public int millisecond;

    @SerializedName("product")
    public List<T> products;
}
