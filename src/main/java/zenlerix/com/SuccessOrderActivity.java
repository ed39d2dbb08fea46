/*
 * Shows the outcome of a checkout. An "OrderId" extra, or a "transStatus" of "Success", reveals
 * the success layout with an order id, while "Cancle" reveals the cancel layout. Both buttons
 * route through onBackPressed back to HomeActivity.
 */
package zenlerix.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.a.n;

import com.google.android.material.button.MaterialButton;

import app.ui.DeliveryFragment;

public class SuccessOrderActivity extends n {

	public MaterialButton btnOrder, btnHome;
	public AppCompatTextView orderIdText;
	public ConstraintLayout successLayout, cancelLayout;

	@Override
	public void onBackPressed() {
		// Runs e.a() first. It then starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which
		// removes activities above an existing HomeActivity in the task, and finishes this one.
		e.a();
		Intent intent = new Intent(SuccessOrderActivity.this, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_success_order);
		btnOrder = (MaterialButton) findViewById(R.id.btnOrder);
		btnHome = (MaterialButton) findViewById(R.id.btnHome);
		orderIdText = (AppCompatTextView) findViewById(R.id.tvOrderID);
		successLayout = (ConstraintLayout) findViewById(R.id.constraint_layout_Success);
		cancelLayout = (ConstraintLayout) findViewById(R.id.constraint_layout_Cancle);

		Intent intent = getIntent();
		try {

            // An "OrderId" extra wins over "transStatus" and supplies the id itself. The cancel
            // layout stays as inflated.
            if (intent.getStringExtra("OrderId") != null) {
                successLayout.setVisibility(View.VISIBLE);
                orderIdText.setText("Order Id: " + intent.getStringExtra("OrderId"));
            } else if (intent.getStringExtra("transStatus") != null) {
                // Values must match exactly. "Success" reads the id from DeliveryFragment.orderId,
                // while any other value, such as "success", leaves both layouts as inflated.
                if (intent.getStringExtra("transStatus").equals("Cancle")) {
                    cancelLayout.setVisibility(View.VISIBLE);
                    successLayout.setVisibility(View.GONE);
                } else if (intent.getStringExtra("transStatus").equals("Success")) {
                    successLayout.setVisibility(View.VISIBLE);
                    cancelLayout.setVisibility(View.GONE);
                    orderIdText.setText("Order Id: " + DeliveryFragment.orderId);
                }
            }
        } catch (Exception e) {
			e.printStackTrace();
		}

		btnOrder.setOnClickListener(v -> onBackPressed());
		btnHome.setOnClickListener(v -> onBackPressed());
	}
}
