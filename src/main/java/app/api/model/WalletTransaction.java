package app.api.model;

import d.k.c.a.c_2;

public class WalletTransaction {
    @c_2("Id")
    public int id;

    /**
     * Boxed Integer, unlike the other ids, so this field can stay null.
     */
    @c_2("RefCustomerId")
    public Integer refCustomerId;

    @c_2("Success")
    public boolean success;

    @c_2("Amount")
    public float amount;

    @c_2("OrderAmount")
    public float orderAmount;

    @c_2("OrderId")
    public int orderId;

    @c_2("Note")
    public String note;

    @c_2("Datestr")
    public String dateStr;
}
