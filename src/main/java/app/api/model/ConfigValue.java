package app.api.model;

import d.k.c.a.c_2;

/**
 * Single string value with the same shape as SettingValue.
 */
public class ConfigValue {
    @c_2("Value")
    public String value;
}
