package app.api.model;

import d.k.c.a.c_2;

public class SettingValue {
    /**
     * Single string value with the same shape as ConfigValue.
     */
    @c_2("Value")
    public String value;
}
