package app.api.model;

import d.k.c.a.c_2;

public class RsaKeyConfig {
    /**
     * Key held as a plain string; no parsing or checking happens here.
     */
    @c_2("RsaKey")
    public String rsaKey;
}
