/*
 * Acts on the service status code returned during checkout. A success hides the progress and
 * records the code in AppConstants.serviceStatus. For "1", "2" or "4" it opens DeliveryFragment
 * with the address in AddAddressFragment.userSession, and for "5" it shows that service is
 * unavailable. Any other code is only recorded. Error statuses and failures show a generic error
 * snackbar and hide the progress.
 */
package app.ui;

import app.api.model.ItemWrapper;
import app.resources.util.PreferenceUtils;
import app.ui2.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceStatusCallback implements Callback<ItemWrapper> {
    public final AddAddressFragment checkoutFragment;

    public ServiceStatusCallback(AddAddressFragment fragment) {
        this.checkoutFragment = fragment;
    }

    @Override
    public void onResponse(Call<ItemWrapper> call, Response<ItemWrapper> response) {
        if (response.isSuccessful()) {
            PreferenceUtils.hideProgress();
            // The code is stored before any branching, so it is kept even when no branch below
            // matches, for example "3".
            AppConstants.serviceStatus = response.body().item;
            // These are separate ifs, not else-if, but item holds a single value, so at most one
            // of them fires. equals compares string content exactly, so "1 " with a trailing space
            // matches none.
            if (response.body().item.equals("1")) {
                // userSession is read when the fragment is built, so it must already hold the
                // address set before this request.
                DeliveryFragment deliveryFragment = new DeliveryFragment(AddAddressFragment.userSession);
                checkoutFragment.showFragment(deliveryFragment, null);
            }
            if (response.body().item.equals("2")) {
                DeliveryFragment deliveryFragment = new DeliveryFragment(AddAddressFragment.userSession);
                checkoutFragment.showFragment(deliveryFragment, null);
            }
            if (response.body().item.equals("4")) {
                DeliveryFragment deliveryFragment = new DeliveryFragment(AddAddressFragment.userSession);
                checkoutFragment.showFragment(deliveryFragment, null);
            }
            if (response.body().item.equals("5")) {
                checkoutFragment.showSnackbar("Service Not Available");
            }
        } else {
            checkoutFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<ItemWrapper> call, Throwable t) {
        checkoutFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
