package app.api.model;

import d.k.c.a.c_2;

public class UserProfile {
    @c_2("Id")
    public int id;

    @c_2("Name")
    public String name;

    @c_2("ReferenceCode")
    public String referenceCode;

    @c_2("Email")
    public String email;

    @c_2("Mobile")
    public String mobile;

    @c_2("Password")
    public String password;

    /**
     * Balance is a float, unlike the int prices in the cart and review models.
     */
    @c_2("CurrentBalance")
    public float currentBalance;
}
