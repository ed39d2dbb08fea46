/*
 * Gson-mapped stock count; an absent CurrentStock key reads as 0.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class StockInfo {
    @SerializedName("CurrentStock")
    public int currentStock;
}
