/*
 * Gson-mapped support ticket that ties an order and product to an issue, its status, customer and
 * admin names, and a reply.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class SupportTicket {
    @SerializedName("Id")
    public int id;

    @SerializedName("OrderId")
    public int orderId;

    @SerializedName("OrderProduct")
    public String orderProduct;

    @SerializedName("CreatedDateString")
    public String createdDate;

    @SerializedName("StatusName")
    public String statusName;

    @SerializedName("Issue")
    public String issue;

    @SerializedName("Customer")
    public String customer;

    @SerializedName("Admin")
    public String admin;

    @SerializedName("ReplyText")
    public String replyText;

    /**
     * AdminId and ProductId are boxed Integers, so they stay null when absent, while Id and
     * OrderId fall back to 0.
     */
    @SerializedName("AdminId")
    public Integer adminId;

    @SerializedName("ProductId")
    public Integer productId;

    @SerializedName("ProductName")
    public String productName;
}
