/*
 * Gson-mapped record of one bank withdrawal, holding the payee, bank and account details, a
 * status, an amount and a date kept as preformatted text.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class BankWithdrawal {
    @SerializedName("Name")
    public String name;

    @SerializedName("BankName")
    public String bankName;

    @SerializedName("Status")
    public String status;

    /**
     * The amount is a float, so fractional values are kept, and an absent Amount reads as 0.
     */
    @SerializedName("Amount")
    public float amount;

    @SerializedName("CreatedDateString")
    public String createdDate;

    @SerializedName("AccountNo")
    public String accountNo;

    @SerializedName("IFSC")
    public String ifsc;
}
