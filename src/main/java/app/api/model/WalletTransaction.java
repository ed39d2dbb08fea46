/*
 * Gson-mapped wallet entry with amount, order amount and order id, a success flag, a note and a
 * preformatted date string. RefCustomerId is a boxed Integer and stays null when absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class WalletTransaction {
    @SerializedName("Id")
    public int id;

    @SerializedName("RefCustomerId")
    public Integer refCustomerId;

    @SerializedName("Success")
    public boolean success;

    @SerializedName("Amount")
    public float amount;

    @SerializedName("OrderAmount")
    public float orderAmount;

    @SerializedName("OrderId")
    public int orderId;

    @SerializedName("Note")
    public String note;

    @SerializedName("Datestr")
    public String dateStr;
}
