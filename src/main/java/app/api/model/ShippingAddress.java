package app.api.model;

import d.k.c.a.c_2;

public class ShippingAddress {
    @c_2("FirstName")
    public String firstName;

    @c_2("LastName")
    public String lastName;

    @c_2("ConsigneeName")
    public String consigneeName;

    @c_2("Address")
    public String address;

    /**
     * Pincode and mobile are strings, so leading zeros and formatting are kept unchanged.
     */
    @c_2("Pincode")
    public String pincode;

    @c_2("City")
    public String city;

    @c_2("State")
    public String state;

    @c_2("Mobile")
    public String mobile;

    @c_2("Landmark")
    public String landmark;
}
