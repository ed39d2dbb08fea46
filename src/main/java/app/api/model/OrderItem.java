/*
 * Gson-mapped line of a customer order that combines product and seller, quantity, prices and
 * charges, delivery progress, payment type and the full shipping contact. Money values are floats
 * while identifiers and StatusId are ints, so an absent key reads as 0. Text fields, dates
 * included, stay null when absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class OrderItem {
    @SerializedName("Id")
    public int id;

    @SerializedName("OrderId")
    public int orderId;

    @SerializedName("ProductId")
    public int productId;

    @SerializedName("ProductMainId")
    public int productMainId;

    @SerializedName("SellerId")
    public int sellerId;

    @SerializedName("Quantity")
    public int quantity;

    /**
     * Rates and prices come in original and purchase pairs; the class does no arithmetic on them
     * and only carries what the server sends.
     */
    @SerializedName("OriginalRate")
    public float originalRate;

    @SerializedName("PurchaseRate")
    public float purchaseRate;

    @SerializedName("OriginalPrice")
    public float originalPrice;

    @SerializedName("PurchasePrice")
    public float purchasePrice;

    @SerializedName("ShippingCharge")
    public float shippingCharge;

    /**
     * The JSON key is spelled WallateBalance, so renaming it here would stop the value from being
     * read.
     */
    @SerializedName("WallateBalance")
    public float walletBalance;

    @SerializedName("ShippedDate")
    public String shippedDate;

    @SerializedName("DeliveredOnString")
    public String deliveredOn;

    @SerializedName("StatusId")
    public int statusId;

    @SerializedName("IsFeedbackSubmitted")
    public boolean isFeedbackSubmitted;

    @SerializedName("Discount")
    public float discount;

    @SerializedName("ProductName")
    public String productName;

    @SerializedName("ProductImage")
    public String productImage;

    @SerializedName("Color")
    public String color;

    @SerializedName("PaymentType")
    public String paymentType;

    @SerializedName("OrderDateString")
    public String orderDate;

    @SerializedName("ConsigneeName")
    public String consigneeName;

    @SerializedName("LastName")
    public String lastName;

    @SerializedName("ShippingAddress")
    public String shippingAddress;

    @SerializedName("Address")
    public String address;

    @SerializedName("Landmark")
    public String landmark;

    @SerializedName("City")
    public String city;

    @SerializedName("State")
    public String state;

    @SerializedName("Pincode")
    public String pincode;

    @SerializedName("Mobile")
    public String mobile;

    @SerializedName("Email")
    public String email;

    /**
     * Unlike the other keys, this one is lower camel case.
     */
    @SerializedName("couponCode")
    public String couponCode;
}
