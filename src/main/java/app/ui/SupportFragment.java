/*
 * Collects a support ticket: the user picks an order, then a product of that order, then types a
 * message. Building the view requests the user's orders, which SupportOrderListCallback puts into
 * the order spinner. OrderSelectListener and ProductSelectListener track the choices through the
 * orderSelected and productSelected flags and the orderId and productId fields, loading products
 * through loadOrderProducts and OrderProductsCallback. Submit checks the flags in order, then the
 * message, and sends api.addSupport, whose reply AddTicketCallback handles. The static accessors
 * are how those helper classes reach this fragment's state.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.api.model.PagedResult;
import app.api.model.ApiResponse;
import app.api.model.SupportTicket;
import app.resources.util.PreferenceUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import zenlerix.com.R;

public class SupportFragment extends BaseFragment {
    /**
     * Despite its name, this spinner lists orders; getOrderSpinner returns it.
     */
    public MaterialSpinner categorySpinner;
    public MaterialSpinner orderItemSpinner;
    /**
     * Set by SupportOrderListCallback; spinner position n of categorySpinner is orders.get(n).
     */
    public List<SupportTicket> orders;
    /**
     * Products of the chosen order, set by OrderProductsCallback and kept parallel to
     * orderItemNames.
     */
    public List<SupportTicket> orderItems;
    /**
     * 0 when "Others" is chosen; otherwise the orderId of the selected order.
     */
    public int orderId;
    /**
     * Display strings for the order spinner, taken from each order's orderProduct.
     */
    public List<String> orderIds;
    public List<String> orderItemNames;
    public Toolbar toolbar;
    public MaterialButton submitButton;
    public TextInputEditText messageInput;
    /**
     * Both flags start false, so pressing submit before any choice shows the order error.
     */
    public boolean orderSelected = false;
    public boolean productSelected = false;
    public int productId;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_support, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        categorySpinner = view.findViewById(R.id.spinner);
        orderItemSpinner=view.findViewById(R.id.spinnerOrderItem);

        // These two lists are created for each view build. orders and orderItems stay null until
        // their callbacks assign them.
        orderItemNames = new ArrayList<>();
        orderIds = new ArrayList<>();

        toolbar.setTitle("Support");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(v -> i().onBackPressed());

        submitButton = view.findViewById(R.id.btnSubmitSupportTicket);
        messageInput = view.findViewById(R.id.SupportText);

        submitButton.setOnClickListener(v ->
        {
            try {
                // Checks run in order: no order sets the error on the order spinner, an order
                // without a product sets it on the product spinner, and only then is the message
                // checked. "Others" sets both flags, so it goes straight to the message.
                if (!orderSelected) {
                    categorySpinner.setError("Please Select Order Id");
                } else if (!productSelected) {
                    orderItemSpinner.setError("Please Select Product");
                } else {
                    // The keyboard is hidden before the message check, so the snackbar is not
                    // covered.
                    hideKeyboard();
                    if (messageInput.getText().toString().isEmpty())
                    {
                        showSnackbar("Please Enter Message");
                    }
                    else {
                        PreferenceUtils.showProgress(i());
                        // The first argument is 0. user.id, orderId and productId come from fields
                        // set by the selection listeners, so an "Others" ticket sends orderId 0
                        // and productId 0.
                        Call<ApiResponse<SupportTicket>> call = api.addSupport(0,user.id,orderId,messageInput.getText().toString(),productId);
                        call.enqueue(new AddTicketCallback(SupportFragment.this));

                    }
                }
            } catch (Exception e) {
                // An exception while building or queuing the request is printed; no message
                // reaches the user.
                e.printStackTrace();
            }
        });


        try {
            // Orders are requested each time the view is built. The spinner gets entries only when
            // SupportOrderListCallback sees a successful status.
            Call<PagedResult<SupportTicket>> call = api.getOrderSupport(user.id);
            call.enqueue(new SupportOrderListCallback(SupportFragment.this));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The order request above is only queued and its reply runs after this method returns, so
        // these listeners are in place before the spinner is filled.
        categorySpinner.setOnItemSelectedListener(new OrderSelectListener(this));
        orderItemSpinner.setOnItemSelectedListener(new ProductSelectListener(this));


        return view;
    }

    /**
     * Reached through refreshOrderItems from OrderSelectListener, with the chosen order's id.
     */
    public final void loadOrderProducts(int orderId) {

        try {
            Call<PagedResult<SupportTicket>> call = api.getProductSupport(orderId);
            call.enqueue(new OrderProductsCallback(SupportFragment.this));
            // Progress is hidden as soon as the request is queued, before OrderProductsCallback
            // runs.
            PreferenceUtils.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each static setter returns the value it has just assigned.
     */
    public static int setOrderId(SupportFragment fragment, int id) {
        return fragment.orderId = id;
    }

    public static List<SupportTicket> getOrders(SupportFragment fragment) {
        return fragment.orders;
    }

    public static List<SupportTicket> setOrders(SupportFragment fragment, List<SupportTicket> values) {
        return fragment.orders = values;
    }

    public static boolean setOrderSelected(SupportFragment fragment, boolean b) {
        return fragment.orderSelected = b;
    }

    public static List<String> getOrderIds(SupportFragment fragment) {
        return fragment.orderIds;
    }

    public static List<SupportTicket> setOrderItems(SupportFragment fragment, List<SupportTicket> values) {
        return fragment.orderItems = values;
    }

    public static void refreshOrderItems(SupportFragment fragment, int orderIdValue) {
        fragment.loadOrderProducts(orderIdValue);
    }

    public static boolean setProductSelected(SupportFragment fragment, boolean b) {
        return fragment.productSelected = b;

    }

    public static int setProductId(SupportFragment fragment, int id) {
        return fragment.productId = id;
    }

    public static List<String> getOrderItemNames(SupportFragment fragment) {
        return fragment.orderItemNames;
    }

    public static List<SupportTicket> getOrderItems(SupportFragment fragment) {
        return fragment.orderItems;
    }

    public static MaterialSpinner getOrderSpinner(SupportFragment fragment) {
        return fragment.categorySpinner;
    }

    public static int getOrderIdValue(SupportFragment fragment) {
        return fragment.orderId;
    }

    public static MaterialSpinner getOrderItemSpinner(SupportFragment fragment) {
        return fragment.orderItemSpinner;
    }

    public static int getProductId(SupportFragment fragment) {
        return fragment.productId;
    }

    public static TextInputEditText getMessageInput(SupportFragment fragment) {
        return fragment.messageInput;
    }
}
