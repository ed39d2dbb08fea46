/*
 * Runs the checkout screen for one shipping address. It loads the customer's cart for that pincode
 * and lets items be raised, lowered or removed. It also applies a coupon and the wallet balance,
 * picks a payment mode, and finally checks an optional email and places the order. Requests go out
 * through the inherited api, and their replies come back in separate callback classes that get
 * this fragment, such as CartIncreaseCallback, which calls reloadCart. Coupon, order and wallet
 * state sits in static fields, so it is shared by every instance and outlives any single screen.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.util.PreferenceUtils;

import java.util.List;

import app.adapter.SellerCartAdapter;
import app.api.model.ApiResponse;
import app.api.model.CartItem;
import app.api.model.PagedResult;
import app.api.model.SellerCart;
import app.api.model.ShippingAddress;
import app.ui2.AppConstants;
import app.listener.CartItemCallback;

import zenlerix.com.R;

import retrofit2.Call;
import retrofit2.Callback;

@SuppressLint("SetTextI18n")
public class DeliveryFragment extends BaseFragment implements CartItemCallback {
    public RecyclerView itemsList;
    public SellerCartAdapter itemsAdapter;
    /**
     * Sent as the delivery charge in placeOrder.
     */
    public float deliveryCharge;
    public List<SellerCart> cartItems;
    /**
     * Working copy of the quantity for the item last changed in onItemAction, already moved by one
     * before the request goes out.
     */
    public int quantity;
    public ShippingAddress address;
    public Context context;
    public Toolbar toolbar;
    /**
     * When true, validateAndSubmit holds back the order until emailInput contains a valid address.
     */
    public Boolean emailRequired = false;
    /**
     * Sent unchanged as the payment mode in placeOrder.
     */
    public String paymentMode = "CashOnDelivery";

    public RadioButton onlineRadio, codRadio;
    public RadioGroup paymentGroup;
    public TextInputLayout emailLayout;
    public TextInputEditText emailInput;

    public View divider;
    public Bundle deliveryBundle;

    public int paymentIndex = 0;
    /**
     * Set from emailInput only when emailRequired is true; otherwise placeOrder sends whatever it
     * already holds, which starts as null.
     */
    public String email;

    public DeliveryFragment(ShippingAddress address) {
        this.address = address;
    }

    /**
     * These are static, so each onCreateView overwrites them, and every instance and callback
     * reaches the views of the most recently created screen.
     */
    public static MaterialButton applyCouponButton;
    public static MaterialButton continueButton;
    public static AppCompatTextView finalPriceText;
    public static AppCompatTextView couponValueText;
    public static AppCompatTextView viewCouponText;
    public static TextInputEditText couponInput;
    public static AppCompatCheckBox walletCheckBox;

    /**
     * Coupon state is static and shared. A null couponId means no coupon, and reloadCart uses it
     * to choose between the coupon-priced cart and the plain cart.
     */
    public static Integer couponId;
    public static String couponCode;
    public static float couponDiscount;
    /**
     * orderId and grandTotal are also written by RetryPaymentCallback when a payment is retried.
     */
    public static String orderId;
    public static float grandTotal;
    public static float walletAmount;
    /**
     * Sent with the order; onCreateView resets it to false, so a wallet choice from an earlier
     * screen does not carry over.
     */
    public static boolean walletApplied = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_delivery, container, false);

        itemsList = rootView.findViewById(R.id.recyclerViewItems);
        continueButton = rootView.findViewById(R.id.btnContinnue);
        finalPriceText = rootView.findViewById(R.id.FinalPrice);
        AppCompatTextView pricevalue = rootView.findViewById(R.id.tvPriceValue);
        AppCompatTextView deliverypricevalue = rootView.findViewById(R.id.tvDeliveryPriceValue);
        AppCompatTextView totalpricevalue = rootView.findViewById(R.id.tvTotalPriceValue);
        paymentGroup = rootView.findViewById(R.id.radioGroupPaymentsOption);
        onlineRadio = rootView.findViewById(R.id.radioOnlinePayment);
        codRadio = rootView.findViewById(R.id.radioCOD);
        divider = rootView.findViewById(R.id.Divider11);
        AppCompatTextView tvCoupon = rootView.findViewById(R.id.tvCouponCode);
        couponValueText = rootView.findViewById(R.id.tvCouponCodeValue);
        couponInput = rootView.findViewById(R.id.editTextCoupon);
        applyCouponButton = rootView.findViewById(R.id.btnApplyCoupon);
        viewCouponText = rootView.findViewById(R.id.tvViewCouponCode);
        AppCompatTextView walletText = rootView.findViewById(R.id.tvWalletBalance);
        AppCompatTextView walletValue = rootView.findViewById(R.id.tvWalletBalanceValue);
        walletCheckBox = rootView.findViewById(R.id.checkboxWalletBalance);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle("Delivery");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());

        emailLayout = rootView.findViewById(R.id.textInputEmail);
        emailInput = rootView.findViewById(R.id.editTextEmail);
        // Stored here because toasts, the progress indicator and the remove dialog all need it, as
        // does the static getContext accessor.
        context = getActivity();
        walletApplied = false;

        try {
            // The first cart load asks by pincode only, without the coupon id, and hands the reply
            // to DeliveryCartCallback.
            Call<PagedResult<SellerCart>> call = api.getCustomerCartByPincode(user.id, address.pincode);
            call.enqueue(new DeliveryCartCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshWalletBalance();

        // The condition reduces to userType being "4". Such users see the online option with COD
        // and its divider hidden; any other user type shows the payment group as laid out.
        if (!AppConstants.userType.equals("1") && !AppConstants.userType.equals("2") && AppConstants.userType.equals("4")) {
            onlineRadio.setVisibility(View.VISIBLE);
            codRadio.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            paymentGroup.setVisibility(View.VISIBLE);
        }


        continueButton.setOnClickListener(new CartSubmitClickListener(this));
        viewCouponText.setOnClickListener(view -> showFragment(new CouponCodeListFragment(address), null));

        // A coupon code picked from the coupon list, kept until an order is placed, is prefilled here
        // and applied by DeliveryCartCallback once the cart is in.
        if (couponCode != null) {
            couponInput.setText(couponCode);
        }

        walletCheckBox.setOnCheckedChangeListener(new WalletToggleListener(this));

        applyCouponButton.setOnClickListener(view -> {
            try {
                // An empty code clears the discount, the id and the shown value, so later reloads
                // and the order go without a coupon.
                if (couponInput.getText().toString().isEmpty()) {
                    showCouponError("Please Enter Coupon Code");
                    couponDiscount = 0;
                    couponValueText.setText("Rs.0");
                    couponId = null;
                } else {
                    // The typed code is checked on the server for this user, and CouponCallback
                    // handles the result.
                    api.verifyCouponCode(couponInput.getText().toString(), user.id).enqueue(new CouponCallback(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        paymentGroup.setOnCheckedChangeListener(new PaymentMethodListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored discount when returning to this screen. For example, a couponDiscount
        // of 50 is drawn as Rs.50.0 because the float is concatenated. With no discount, the
        // coupon box is emptied.
        if (couponDiscount != 0) {
            couponValueText.setText("Rs." + couponDiscount);
        } else {
            couponInput.setText("");
        }

    }

    /**
     * Called after each quantity change reply. With a coupon selected, it asks for the cart priced
     * with that coupon and lets CartTotalCallback handle it; otherwise it asks by pincode alone
     * through CartItemsCallback. The progress indicator is shown before the request.
     */
    public void reloadCart() {
        try {
            PreferenceUtils.showProgress(context);
            Call<PagedResult<SellerCart>> call;
            Callback<PagedResult<SellerCart>> callback;

            if (couponId != null) {
                call = api.getCustomerCart(user.id, couponId, address.pincode);
                callback = new CartTotalCallback(this);
            } else {
                call = api.getCustomerCartByPincode(user.id, address.pincode);
                callback = new CartItemsCallback(this);
            }

            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemAction(CartItem item, int position) {
        try {
            if (position == 1) {
                quantity = item.quantity;
                Log.d("CartCount:", quantity + "");
                // A decrease is allowed only above 1, so this path never takes the quantity below
                // 1; at 1 no request is sent.
                if (quantity > 1) {
                    PreferenceUtils.showProgress(context);
                    quantity = quantity - 1;
                    item.quantity = quantity;
                    Call<ApiResponse<CartItem>> call = api.updateCartQuantity(item.id, item.quantity, item.sellerId);
                    call.enqueue(new CartDecreaseCallback(this));
                } else {
                    Toast.makeText(context, "Max 10 Product Quantity Allowed", Toast.LENGTH_SHORT).show();
                }
            } else if (position == 2) {
                quantity = item.quantity;
                Log.d("CartCount:", quantity + "");
                // An increase is allowed while below 10, so quantity tops out at 10.
                if (quantity < 10) {
                    PreferenceUtils.showProgress(context);
                    quantity = quantity + 1;
                    item.quantity = quantity;
                    Call<ApiResponse<CartItem>> call = api.updateCartQuantity(item.id, item.quantity, item.sellerId);
                    call.enqueue(new CartIncreaseCallback(this));
                } else {
                    Toast.makeText(context, "Max 10 Product Quantity Allowed", Toast.LENGTH_SHORT).show();
                }
            } else if (position == 3) {
                // The remove dialog keeps the AlertDialog returned by show(), and both buttons get
                // that same dialog so either can close it.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                View subView = inflater.inflate(R.layout.alert_dialog, null);

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setView(subView);

                final Button cancel = (MaterialButton) subView.findViewById(R.id.btnCancle);
                final Button remove = (MaterialButton) subView.findViewById(R.id.btnOk);

                AlertDialog dialogBox = alertDialog.create();
                dialogBox = alertDialog.show();

                final AlertDialog dialog = dialogBox;
                remove.setOnClickListener(new ConfirmActionClickListener(this, item, dialog));
                cancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks the email when emailRequired is set, stopping with a field error if it is empty or
     * invalid. It then packs the address into deliveryBundle and calls placeOrder.
     */
    public final void validateAndSubmit() {
        try {
            if (emailRequired) {
                if (emailInput.getText().toString().isEmpty()) {
                    emailLayout.setError("Please Enter Email ");
                    return;
                } else if (!isValidEmail(emailInput.getText().toString())) {
                    emailLayout.setError("Please Enter Valid Email ");
                    return;
                } else {
                    emailLayout.setError("");
                    email = emailInput.getText().toString();
                }
            }

            // These keys match the ones RetryPaymentCallback puts in the bundle it passes to
            // WebViewActivity.
            deliveryBundle = new Bundle();
            deliveryBundle.putString("name", address.firstName + " " + address.lastName);
            deliveryBundle.putString("address", address.address);
            deliveryBundle.putString("landmark", address.landmark);

            deliveryBundle.putString("city", address.city);
            deliveryBundle.putString("state", address.state);
            deliveryBundle.putString("pincode", address.pincode);
            deliveryBundle.putString("mobile", address.mobile);
            deliveryBundle.putString("email", email);
            placeOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the whole order in one request. couponId is null and couponDiscount 0 when no coupon
     * is used, the country and platform are fixed strings, and OrderPlacedCallback handles the
     * reply.
     */
    public final void placeOrder() {
        try {
            PreferenceUtils.showProgress(getActivity());

            api.placeOrder(user.id, couponId, couponDiscount, address.firstName, address.lastName, address.landmark, address.city, address.state, "India", address.address, address.pincode, address.mobile, deliveryCharge, paymentMode, email, "Android", walletApplied)
                    .enqueue(new OrderPlacedCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the coupon box and shows the message as a long toast.
     */
    public final void showCouponError(String message) {
        try {
            couponInput.setText("");
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the customer record for the wallet balance; WalletBalanceCallback handles the reply.
     */
    public final void refreshWalletBalance() {
        try {
            api.getCustomerById(user.id).enqueue(new WalletBalanceCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors read or set instance fields through a fragment reference;
     * setItemsAdapter returns the adapter it stored.
     */
    public static Context getContext(DeliveryFragment fragment) {
        return fragment.context;
    }

    public static RecyclerView getItemsList(DeliveryFragment fragment) {
        return fragment.itemsList;
    }

    public static SellerCartAdapter getItemsAdapter(DeliveryFragment fragment) {
        return fragment.itemsAdapter;
    }

    public static SellerCartAdapter setItemsAdapter(DeliveryFragment fragment, SellerCartAdapter adapter) {
        return fragment.itemsAdapter = adapter;
    }
}
