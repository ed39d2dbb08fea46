package app.api.model;

import d.k.c.a.c_2;

/**
 * Only the stock count; an unset value reads as zero.
 */
public class StockInfo {
    @c_2("CurrentStock")
    public int currentStock;
}
