package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PagedResult<T> {
    /**
     * Boxed Integer, so a missing total stays null instead of zero.
     */
    @SerializedName("TotalRecords")
    @Expose
    public Integer totalRecords;

    @SerializedName("Values")
    @Expose
    public List<T> values;
}
