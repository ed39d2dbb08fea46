/*
 * Declares the shop's REST endpoints as a Retrofit interface, which ApiClient.createService turns
 * into an implementation whose methods return unsent Call objects. Query and path arguments go
 * into the URL, @Field arguments into a form-encoded body, and @Part arguments into a multipart
 * body. Responses go to the first converter that accepts the type: Call<String> yields the raw
 * body, and model types go through Gson, guided by the full generic return type. A Call runs once,
 * through execute or enqueue, and enqueued callbacks arrive on the main thread.
 */
package app.api;

import app.api.model.Banner;
import app.api.model.CartItem;
import app.api.model.Category;
import app.api.model.CodeEntry;
import app.api.model.ConfigValue;
import app.api.model.Seller;
import app.api.model.Feedback;
import app.api.model.HomeTile;
import app.api.model.ItemWrapper;
import app.api.model.LinkUrl;
import app.api.model.Notification;
import app.api.model.OrderItem;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;
import app.api.model.ProductMedia;
import app.api.model.WishlistItem;
import app.api.model.RsaKeyConfig;
import app.api.model.SellerCart;
import app.api.model.SettingValue;
import app.api.model.ApiResponse;
import app.api.model.ShippingAddress;
import app.api.model.StockInfo;
import app.api.model.SupportTicket;
import app.api.model.TimedProductList;
import app.api.model.TrackingScan;
import app.api.model.UserProfile;
import app.api.model.BankWithdrawal;
import app.api.model.WalletTransaction;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so they append to the base URL's path: "/api/" plus
 * "order/CheckPincode" gives "/api/order/CheckPincode". A leading slash would drop the "/api"
 * segment.
 */
public interface ShopApi {

    @GET("banner/Banner Images")
    Call<PagedResult<Banner>> getBanners();
    @GET("order/CheckPincode")
    Call<ItemWrapper> checkPincode(@Query("pincode") String pin);
    /**
     * The scalars converter hands back the invoice response body as a plain String rather than a
     * parsed model.
     */
    @GET("order/DownloadInvoice")
    Call<String> downloadInvoice(@Query("OrderId") Integer orderID, @Query("CustomerId") Integer customerId);
    @GET("offers//NewArrivals")
    Call<PagedResult<HomeTile>> getNewArrivals();
    /**
     * An int parameter can never be null, so customerId is always sent. Boxed Integer and String
     * query values are left out of the URL when null.
     */
    @GET("order/GetActiveCouponCode")
    Call<PagedResult<CodeEntry>> getActiveCoupons(@Query("customerId") int customerId);
    @GET("customer/GetCashbackTransactionByCustomerId/{id}")
    Call<PagedResult<WalletTransaction>> getCashbackTransactions(@Path("id") Integer id);
    @GET("customer/BankDetailsSelectByCashbackTranscationId")
    Call<ApiResponse<BankWithdrawal>> getBankDetails(@Query("CashbackTranscationId") Integer CashbackTransactionId);
    @GET("offers/Offer")
    Call<PagedResult<HomeTile>> getOffers();

    @GET("reviews/ProductFeedbacks/{id}")
    Call<PagedResult<Feedback<LinkUrl>>> getProductFeedbacks(@Path("id") Integer id);

    @GET("reviews/CustomerFeedbacks")
    Call<PagedResult<Feedback<LinkUrl>>> getCustomerFeedbacks(@Query("CustId") Integer CustId, @Query("OrdrDetailId") Integer OrdrDetailId);

    /**
     * minPrice and maxPrice go out as text exactly as given. Any null argument drops its
     * parameter, so a search that sets only SearchText sends just that one.
     */
    @GET("search/SearchProducts")
    Call<PagedResult<ProductDetail>> searchProducts(@Query("SearchText") String searchText, @Query("CustId") Integer custId,
                                                    @Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice, @Query("sort") String sort);
    /**
     * Sent as an application/x-www-form-urlencoded body. Id, CustomerId, OrderId and ProductId are
     * ints, so all four are always present.
     */
    @FormUrlEncoded
    @POST("support/AddSupport")
    Call<ApiResponse<SupportTicket>> addSupport(@Field("Id") int id, @Field("CustomerId") int customerId,
                                                @Field("OrderId") int orderId, @Field("Issue") String issue, @Field("ProductId") int productid);

    @GET("order/GetOrderDetailsById")
    Call<ApiResponse<OrderItem>> getOrderDetails(@Query("OrdrDetailId") Integer ordrDetailId, @Query("CustId") Integer custId);
    /**
     * Unlike most endpoints, Gson parses the reply directly into RsaKeyConfig, without an
     * ApiResponse or PagedResult wrapper.
     */
    @GET("order/GetRSAKey")
    Call<RsaKeyConfig> getRsaKey( @Query("accesscode") String accessCode,@Query("orderid") String orderId);



    @GET("product/GetProductCurrentStockBySellerIdAndProductId")
    Call<ApiResponse<StockInfo>> getProductStock(@Query("SellerId") Integer sellerId, @Query("ProductId") Integer productId);

    /**
     * The slug is percent-encoded as a single path segment, so a slash inside it is escaped rather
     * than adding a level to the path.
     */
    @GET("category/Category/{slug}")
    Call<PagedResult<Category>> getCategory(@Path("slug") String slug);

    @GET("offers/ProductByOfferId")
    Call<PagedResult<ProductDetail>> getProductsByOfferId(@Query("slugUrl") String slugUrl, @Query("CustomerId") Integer CustomerId,
                                                          @Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice, @Query("sort") String sort);
    /**
     * Takes the same query set as getProductsByOfferId, so the same slug, price and sort values
     * can feed either endpoint.
     */
    @GET("offers/NewArrivalsById")
    Call<PagedResult<ProductDetail>> getNewArrivalsById(@Query("slugUrl") String slugUrl, @Query("CustomerId") Integer CustomerId,
                                                          @Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice, @Query("sort") String sort);


    @GET("customer/UpdatePassword")
    Call<ApiResponse<UserProfile>> updatePassword(@Query("Password") String Password,
                                                  @Query("CustId") Integer CustId);
    @GET("product/GetValuesByKey")
    Call<ApiResponse<ConfigValue>> getValuesByKey(@Query("key") String key);


    /**
     * Null fields are left out of the form body, so the request carries only the fields the caller
     * supplies.
     */
    @FormUrlEncoded
    @POST("customer/UpdateProfile")
    Call<ApiResponse<UserProfile>> updateProfile(
            @Field("Id") Integer id,
            @Field("Name") String Name,
            @Field("Email") String Email,
            @Field("Mobile") String Mobile,
            @Field("Password") String Password
    );

    @GET("product/Product")
    Call<ApiResponse<ProductDetail>> getProduct(@Query("Id") Integer id);
    @GET("wishList/RemoveFromWishlist")
    Call<ApiResponse<String>> removeFromWishlist(@Query("CustId") Integer customerId, @Query("ProductId") Integer productId);

    @GET("support/ProductSupport")
    Call<PagedResult<SupportTicket>> getProductSupport(@Query("orderId") int orderId);




    @GET("product/GetProductsByProductMainId/{ProductMainId}")
    Call<PagedResult<ProductDetail>> getProductsByMainId(@Path("ProductMainId") Integer mainProductId);

    /**
     * With the scalars converter ahead of Gson, each named Integer, String or boolean part becomes
     * a text/plain body, so Comment goes out unquoted rather than as a JSON string.
     */
    @Multipart
    @POST("reviews/AddFeedback")
    Call<ApiResponse<Feedback>> addFeedback(@Part("ProductId") Integer ProductId, @Part("CustomerId") Integer CustomerId,
                                            @Part("OrderDetailId") Integer OrderDetailId, @Part("Star") Integer Star,
                                            @Part("Comment") String Comment, @Part("IsHelpful") boolean IsHelpful,
                                              @Part MultipartBody.Part[] FeedbackImages);

    /**
     * Null boxed filters are left out, while CustId is an int and always sent. For example,
     * CategoryId=5 and CustId=12 with everything else null gives
     * "product/GetProducts?CategoryId=5&CustId=12", with parameters in declaration order.
     */
    @GET("product/GetProducts")
    Call<PagedResult<ProductDetail>> getProducts(@Query("TypeId") Integer TypeId, @Query("CategoryId") Integer CategoryId,
                                                 @Query("MinPrice") Integer MinPrice, @Query("MaxPrice") Integer MaxPrice,
                                                 @Query("ColorId") Integer ColorId, @Query("Ratings") Integer Ratings, @Query("CustId") int CustId,
                                                 @Query("ordrCat") Integer ordrCat, @Query("Count") Integer Count);


    @GET("category")
    Call<PagedResult<Category>> getCategories();
    @GET("order/GetOrderById/{Id}")
    Call<ApiResponse<OrderItem>> getOrderById(@Path("Id") Integer OrderId);
    @FormUrlEncoded
    @POST("order/CancelOrder")
    Call<ApiResponse<OrderItem>> cancelOrder(@Field("Id") Integer orderDetailId, @Field("CancelReason") String reason, @Field("CreatedBy") int customerId);
    @FormUrlEncoded
    @POST("cart/UpdateCartQuantity")
    Call<ApiResponse<CartItem>> updateCartQuantity(@Field("Id") Integer Id, @Field("Quantity") Integer quantity, @Field("SellerId") Integer sellerId);
    @FormUrlEncoded
    @POST("cart/AddToCart")
    Call<ApiResponse<CartItem>> addToCart(@Field("Quantity") Integer Quantity, @Field("ProductId") Integer ProductId, @Field("CustomerId") Integer CustomerId, @Field("SellerId") Integer SellerId);

    @GET("order/GetSingleOrdersByCustId/{CustId}")
    Call<PagedResult<OrderItem>> getOrders(@Path("CustId") Integer custId);

    @GET("order/GetOrderDetailsByOrderId/{OrderId}")
    Call<PagedResult<OrderItem>> getOrderDetailsByOrderId(@Path("OrderId") Integer OrderId);
    @GET("wishList/WishlistCustomer/{CustId}")
    Call<PagedResult<WishlistItem>> getWishlist(@Path("CustId") Integer custId);
    @GET("product/HomePageSearchProduct")
    Call<PagedResult<ProductDetail>> searchHomePageProducts(@Query("search") String search);

    @GET("cart/CustomerCart/{CustId}")
    Call<PagedResult<CartItem>> getCart(@Path("CustId") Integer CustID);
    @GET("cart/RemoveFromCart/{Id}")
    Call<PagedResult<CartItem>> removeFromCart(@Path("Id") Integer id);
    /**
     * Calls the same endpoint as getCustomerCartByPincode. A null couponId is dropped from the
     * query, which makes the two requests identical.
     */
    @GET("cart/CustomerCartNew/{Id}")
    Call<PagedResult<SellerCart>> getCustomerCart(@Path("Id") Integer CustID, @Query("couponId") Integer couponId, @Query("Pincode") String pincode);
    @GET("cart/CustomerCartNew/{Id}")
    Call<PagedResult<SellerCart>> getCustomerCartByPincode(@Path("Id") Integer CustID, @Query("Pincode") String pincode);
    /**
     * Discount is a primitive float and always sent in its toString form, so 12.5f becomes "12.5".
     * WallateBalance, IsWallateBalanceApply and any null String are omitted from the form.
     */
    @FormUrlEncoded
    @POST("order/PlacedOrderNew")
    Call<ApiResponse<OrderItem>> placeOrder(@Field("CustomerId") Integer CustomerId, @Field("CouponCodeId") Integer CouponCodeId, @Field("Discount") float Discount,
                                            @Field("ConsigneeName") String ConsigneeName, @Field("LastName") String LastName,
                                            @Field("Landmark") String Landmark, @Field("City") String City, @Field("State") String State,
                                            @Field("Country") String Country, @Field("Address") String Address, @Field("Pincode") String Pincode,
                                            @Field("Mobile") String Mobile, @Field("WallateBalance") Float WallateBalance,
                                            @Field("PaymentType") String PaymentType, @Field("Email") String Email,
                                            @Field("Source") String Source, @Field("IsWallateBalanceApply") Boolean IsWallateBalanceApply);
    @GET("cart/VerifyCouponCode")
    Call<ApiResponse<CodeEntry>> verifyCouponCode(@Query("CouponCode") String couponCode, @Query("CustomerId") Integer customerId);

    /**
     * The reply comes back as raw text through the scalars converter, and the caller must
     * interpret it itself.
     */
    @GET("customer/VerifyMobile")
    Call<String> verifyMobile(@Query("Mobile") String mobile, @Query("otp") String otp);

    @GET("product/Product/Highlighttext")
    Call<ApiResponse<SettingValue>> getHighlightText();
    @GET("customer/LogIn")
    Call<ApiResponse<UserProfile>> logIn(@Query("Mobile") String mobile, @Query("Password") String password, @Query("devicetoken") String devicetoken);

    @GET("customer/GetCustomerById/{id}")
    Call<ApiResponse<UserProfile>> getCustomerById(@Path("id") Integer id);

    /**
     * amount and customerId are primitives, so both always appear in the form, while null String
     * fields drop out.
     */
    @FormUrlEncoded
    @POST("customer/InsertBankDetails")
    Call<ApiResponse<BankWithdrawal>> insertBankDetails(@Field("Name") String accountname, @Field("BankName") String bankName, @Field("AccountNo") String accountnumber, @Field("IFSC") String IFSC, @Field("Amount") float amount, @Field("CustomerId") int customerId);

    @GET("order/CashOnDelivery")
    Call<ApiResponse<OrderItem>> cashOnDelivery(@Query("OrderId") int orderId);

    @FormUrlEncoded
    @POST("customer/SignUp")
    Call<ApiResponse<UserProfile>> signUp(@Field("Name") String name, @Field("Email") String Email,
                                          @Field("Mobile") String mobileNumber, @Field("Password") String password, @Field("ReferenceCode") String ReferenceCode, @Field("MobileDeviceToken") String MobileDeviceToken);
    /**
     * Sends the Email, Mobile and ReferenceCode values that signUp takes, minus name, password and
     * token, as query parameters instead of a form body.
     */
    @GET("customer/CheckExistingUser")
    Call<ApiResponse<UserProfile>> checkExistingUser(@Query("Email") String Email,
                                          @Query("Mobile") String mobileNumber, @Query("ReferenceCode") String ReferenceCode);


    @GET("support/SupportTickets")
    Call<PagedResult<SupportTicket>> getSupportTickets(@Query("customerId") int customerId);
    @GET("support/OrderSupport")
    Call<PagedResult<SupportTicket>> getOrderSupport(@Query("customerId") int customerId);
    @GET("support/SupportReplyBySupportId")
    Call<PagedResult<SupportTicket>> getSupportReply(@Query("supportId") int supportId);


    @GET("address/CustomerAddress/{CustId}")
    Call<ApiResponse<ShippingAddress>> getCustomerAddress(@Path("CustId") Integer custId);


    @GET("order/TrackOrder")
    Call<PagedResult<TrackingScan>> trackOrder(@Query("OrderDetailId") Integer orderDetailId, @Query("CustId") Integer custId);
    @GET("seller/GetSellers")
    Call<PagedResult<Seller>> getSellers();
    /**
     * productId is an int, so this path always has a value, unlike the Integer paths that fail the
     * call when null.
     */
    @GET("product/ProductImages/{ProductId}")
    Call<PagedResult<ProductMedia>> getProductImages(@Path("ProductId") int productId);
    @FormUrlEncoded
    @POST("wishList/AddToWishlist")
    Call<ApiResponse<WishlistItem>> addToWishlist(@Field("ProductId") Integer productId, @Field("CustomerId") Integer customerId);

    /**
     * Gson reads the nested generic return type, so the entries inside TimedProductList are built
     * as ProductDetail objects.
     */
    @GET("offers/Deal")
    Call<ApiResponse<TimedProductList<ProductDetail>>> getDeals(@Query("CustId") Integer custId);

    @GET("customer/NotificationSelectByCustomerId")
    Call<PagedResult<Notification>> getNotifications(@Query("CustId") Integer custId);
}
