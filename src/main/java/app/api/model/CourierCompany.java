package app.api.model;

import d.k.c.a.c_2;

/**
 * Id and display name only; the id is a primitive int.
 */
public class CourierCompany {
    @c_2("Id")
    public int id;

    @c_2("CompanyName")
    public String companyName;
}
