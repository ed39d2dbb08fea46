/*
 * Generic envelope for API replies that pairs a status code and message with a payload of type T
 * read from the Item key.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("Code")
    @Expose
    public Integer code;

    @SerializedName("Message")
    @Expose
    public String message;

    @SerializedName("Item")
    @Expose
    public T item;
}
