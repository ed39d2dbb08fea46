/*
 * Builds the account screen. It binds the profile views, fills them from the cached user, and
 * wires navigation to orders, cash-back history and profile editing, plus a share chooser for the
 * referral code. It then requests the customer record and hands it to AccountBalanceCallback with
 * this fragment. The ViewAddress text starts a request for the minimum redeem amount setting,
 * whose result MinRedeemCallback handles. Exceptions in setup and in the click handlers are
 * printed, not thrown, so a failure leaves that part of the screen unfilled while the view is
 * still returned.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.card.MaterialCardView;

import zenlerix.com.R;

public class MyAccountFragment extends BaseFragment {
    Toolbar toolbar;
    AppCompatTextView userNameText, userMobileText, userEmailText, reviewText, viewReviewText, addressText;
    AppCompatTextView    transactionHistoryText,viewOrderText,viewAddressText;
    AppCompatImageView editProfileImage;
    String referralCode;
    float amount;
    MaterialCardView reviewCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_accunt, container, false);

        viewOrderText = view.findViewById(R.id.ViewOrder);
        viewAddressText = view.findViewById(R.id.ViewAddress);
        editProfileImage = view.findViewById(R.id.ivEditProfile);
        userNameText = view.findViewById(R.id.userName);
        userMobileText = view.findViewById(R.id.userMobileNumber);
        userEmailText = view.findViewById(R.id.userEmail);
        viewReviewText = view.findViewById(R.id.ViewReview);
        AppCompatTextView referralCodeText = view.findViewById(R.id.ReferralCode);
        reviewText = view.findViewById(R.id.Review);
        reviewCard = view.findViewById(R.id.cardViewReview);
        transactionHistoryText = view.findViewById(R.id.transactionHistory);
        addressText = view.findViewById(R.id.Address);


        // If user is null or a call throws, the fields after that point in this block keep their
        // layout content.
        try{
            userNameText.setText(user.name);
            userMobileText.setText(user.mobile);
            if(user.email != null){
                userEmailText.setText(user.email);
            }else {
                userEmailText.setText("");
            }

            // With no reference code the review card is hidden; otherwise the review text shows
            // the code.
            if(user.referenceCode != null){
                reviewText.setText("Refferel Code : "+user.referenceCode);
            }else {
                reviewCard.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(((v) -> getActivity().onBackPressed()));

        viewOrderText.setOnClickListener(v -> showFragment(new MyOrderFragment(), null));

        transactionHistoryText.setOnClickListener(v -> showFragment(new CashBackFragment(), null));

        viewAddressText.setOnClickListener(
                v -> {
                    try {
                        // The setting is looked up by its key string, and MinRedeemCallback
                        // receives this fragment to act on the value.
                        api.getValuesByKey("MinimumAmountRequiredToRedeem").enqueue(new MinRedeemCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );

        viewReviewText.setOnClickListener(
                v -> {
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        String subject = "Shoplane";
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        // The message wraps the user's reference code in asterisks and ends with
                        // the app's store page link.
                        String shareMessage= "Shoplane has an awesome Referral Program! Use my referral code "+"*"+user.referenceCode+"*"+" to get a extra discount here.! Download the App,\n";
                        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=zenlerix.com";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        // A chooser is used so the user picks the sharing app each time.
                        startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );

        editProfileImage.setOnClickListener(v -> showFragment(new EditProfileFragment(), null));

        try {
            // Requested last, after all listeners are wired, so the callback works on a fully
            // bound view.
            api.getCustomerById(user.id).enqueue(new AccountBalanceCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

}
