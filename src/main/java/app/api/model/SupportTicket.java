package app.api.model;

import d.k.c.a.c_2;

public class SupportTicket {
    @c_2("Id")
    public int id;

    @c_2("OrderId")
    public int orderId;

    @c_2("OrderProduct")
    public String orderProduct;

    @c_2("CreatedDateString")
    public String createdDate;

    @c_2("StatusName")
    public String statusName;

    @c_2("Issue")
    public String issue;

    @c_2("Customer")
    public String customer;

    @c_2("Admin")
    public String admin;

    @c_2("ReplyText")
    public String replyText;

    /**
     * AdminId and ProductId are boxed Integers and may be null, while Id and OrderId default to
     * zero.
     */
    @c_2("AdminId")
    public Integer adminId;

    @c_2("ProductId")
    public Integer productId;

    @c_2("ProductName")
    public String productName;
}
