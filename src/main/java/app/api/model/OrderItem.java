package app.api.model;

import d.k.c.a.c_2;

public class OrderItem {
    @c_2("Id")
    public int id;

    @c_2("OrderId")
    public int orderId;

    @c_2("ProductId")
    public int productId;

    @c_2("ProductMainId")
    public int productMainId;

    @c_2("Quantity")
    public int quantity;

    /**
     * Rates and prices are floats here, while CartItem and ProductDetail hold prices as ints.
     */
    @c_2("OriginalRate")
    public float originalRate;

    @c_2("PurchaseRate")
    public float purchaseRate;

    @c_2("OriginalPrice")
    public float originalPrice;

    @c_2("PurchasePrice")
    public float purchasePrice;

    @c_2("ShippingCharge")
    public float shippingCharge;

    /**
     * The key string reads WallateBalance while the field is walletBalance; renaming one does not
     * change the other.
     */
    @c_2("WallateBalance")
    public float walletBalance;

    /**
     * Dates are plain strings; no parsing or time zone handling happens in this class.
     */
    @c_2("ShippedDate")
    public String shippedDate;

    @c_2("DeliveredOnString")
    public String deliveredOn;

    @c_2("StatusId")
    public int statusId;

    @c_2("IsFeedbackSubmitted")
    public boolean isFeedbackSubmitted;

    @c_2("Discount")
    public float discount;

    @c_2("ProductName")
    public String productName;

    @c_2("ProductImage")
    public String productImage;

    @c_2("Color")
    public String color;

    @c_2("PaymentType")
    public String paymentType;

    @c_2("OrderDateString")
    public String orderDate;

    @c_2("ConsigneeName")
    public String consigneeName;

    @c_2("LastName")
    public String lastName;

    @c_2("ShippingAddress")
    public String shippingAddress;

    @c_2("Address")
    public String address;

    @c_2("Landmark")
    public String landmark;

    @c_2("City")
    public String city;

    @c_2("State")
    public String state;

    @c_2("Pincode")
    public String pincode;

    @c_2("Mobile")
    public String mobile;

    @c_2("Email")
    public String email;

    @c_2("couponCode")
    public String couponCode;
}
