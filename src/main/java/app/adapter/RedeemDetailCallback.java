/*
 * Receives the bank-details reply that CashBackAdapter requests on a card tap. It shows the reply
 * in a popup built with the adapter's context from the redeem_popup layout. Each field of the
 * returned item goes into its own labelled text view, and a failed call is only logged under
 * "getRedeemDetailFail".
 */
package app.adapter;

import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import c.b.a.m_2;

import app.api.model.ApiResponse;
import app.api.model.BankWithdrawal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

public class RedeemDetailCallback implements Callback<ApiResponse<BankWithdrawal>> {

    /**
     * Only the adapter's context is used, to build the dialog.
     */
    public final CashBackAdapter adapter;


    public RedeemDetailCallback(CashBackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call<ApiResponse<BankWithdrawal>> call, Throwable throwable) {
        // String.valueOf turns a null message into the text "null" for the log call.
        Log.e("getRedeemDetailFail", String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onResponse(Call<ApiResponse<BankWithdrawal>> call,
                  Response<ApiResponse<BankWithdrawal>> response) {
        // The popup opens only when response.isSuccessful() is true and the item is non-null. Otherwise the
        // response is dropped silently.
        if (response.isSuccessful()) {
            if (response.body().item != null) {
                // The redeem_popup layout id is assigned on the builder before a() creates the
                // dialog.
                m_2.a_2 builder = new m_2.a_2(this.adapter.context);
                builder.a.z = null;
                builder.a.y = R.layout.redeem_popup;
                builder.a.E = false;
                m_2 dialog = builder.a();
                // The views are looked up on the dialog after show(), and each lookup may return
                // null. Every field is therefore written only when its view was found, and a
                // missing one is skipped.
                dialog.show();

                AppCompatTextView customerName = dialog.findViewById(R.id.CustomerName);
                AppCompatTextView bankName = dialog.findViewById(R.id.BankName);
                AppCompatTextView accountNumber = dialog.findViewById(R.id.AccNumber);
                AppCompatTextView ifscCode = dialog.findViewById(R.id.IfscNumber);
                AppCompatTextView amount = dialog.findViewById(R.id.Amount);
                AppCompatTextView status = dialog.findViewById(R.id.status);
                AppCompatTextView date = dialog.findViewById(R.id.Date);

                if (customerName != null) {
                    // Each value is joined to its label by string concatenation, so a null value
                    // reads as "null", for example "Name : null".
                    String custName = "Name : " + response.body().item.name;
                    customerName.setText(custName);
                }
                if (bankName != null) {
                    String custBankName = "Bank Name : " + response.body().item.bankName;
                    bankName.setText(custBankName);
                }
                if (accountNumber != null) {
                    String custAccountNumber = "Account Number : " +
                            response.body().item.accountNo;
                    accountNumber.setText(custAccountNumber);
                }
                if (ifscCode != null) {
                    String custIfsc = "IFSC Code : " + response.body().item.ifsc;
                    ifscCode.setText(custIfsc);
                }
                if (amount != null) {
                    String custAmount = "Amount : " + response.body().item.amount;
                    amount.setText(custAmount);
                }
                if (status != null) {
                    String custStatus = "Status : " + response.body().item.status;
                    status.setText(custStatus);
                }
                if (date != null) {
                    String custDate = "Date : " + response.body().item.createdDate;
                    date.setText(custDate);
                }
            }
        }
    }
}
