/*
 * Shows the active-coupon screen. It inflates the layout, wires the toolbar back arrow to the
 * activity's back action, and requests the current user's active coupons. The RecyclerView goes to
 * CouponListCallback, which fills it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.ShippingAddress;

import zenlerix.com.R;

public class CouponCodeListFragment extends BaseFragment {

    ShippingAddress apiService;

    public CouponCodeListFragment(ShippingAddress apiService) {
        this.apiService = apiService;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_code_list, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener((v) -> getActivity().onBackPressed());

        RecyclerView recyclerView = view.findViewById(R.id.recycleViewCouponCode);

        // Any exception raised while building or queuing the request is only printed, so the view
        // is still returned with the list unfilled.
        try {
            api.getActiveCoupons(user.id).enqueue(new CouponListCallback(CouponCodeListFragment.this, recyclerView));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
