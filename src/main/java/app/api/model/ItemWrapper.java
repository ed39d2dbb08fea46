/*
 * Gson-mapped object whose only content is the string under the key Item.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class ItemWrapper {
    @SerializedName("Item")
    public String item;
}
