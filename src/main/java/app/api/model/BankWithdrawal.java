package app.api.model;

import d.k.c.a.c_2;

public class BankWithdrawal {
    @c_2("Name")
    public String name;

    @c_2("BankName")
    public String bankName;

    @c_2("Status")
    public String status;

    /**
     * Amount is a float; status and date stay as plain strings.
     */
    @c_2("Amount")
    public float amount;

    @c_2("CreatedDateString")
    public String createdDate;

    @c_2("AccountNo")
    public String accountNo;

    @c_2("IFSC")
    public String ifsc;
}
