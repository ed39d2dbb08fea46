/*
 * Runs payment through a gateway page in a WebView. onCreate calls requestPayment, which shows
 * progress and queues ShopApi.getRsaKey with RsaCallback, and then copies the billing extras.
 * PaymentTask encrypts amount and currency with publicKey on a background thread, then posts the
 * checkout form to the gateway. handleRedirect maps URLs containing "mobilecancel" or
 * "mobilesuccess" to SuccessOrderActivity. Failures show an error dialog.
 */
package zenlerix.com;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.Toast;

import c.b.a.n;

import app.resources.util.PreferenceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.handlers.FinishOnClickListener;
import app.handlers.PaymentJsInterface;
import app.handlers.PaymentWebViewClient;
import app.handlers.RsaCallback;
import app.api.ApiClient;
import app.api.ShopApi;
import app.ui.DeliveryFragment;

public class WebViewActivity extends n {

	public ShopApi paymentApi;
	/**
	 * PaymentTask decodes this as Base64 of an X.509-encoded RSA public key.
	 */
	public String publicKey;
	/**
	 * Stays null until encryption succeeds, and onPostExecute treats null as failure.
	 */
	public String encryptedRequest;
	public String extraValue;
	public String returnUrl;
	/**
	 * Copied from extras in onCreate. Any left null are posted as the text "null", because the
	 * form wraps each one in String.valueOf.
	 */
	public String name, address, city, state, mobile, pincode, email;

	/**
	 * Encrypts in doInBackground and builds the WebView in onPostExecute, which runs on the main
	 * thread as WebView calls require.
	 */
	public class PaymentTask extends AsyncTask<Void, Void, Void> {
		public final WebViewActivity activity = WebViewActivity.this;
		public PaymentTask(RsaCallback rsaCallback) {
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Void doInBackground(Void... voids) {
			// Encryption runs only when the key is non-empty after emptyIfNull and contains no
			// "ERROR". Otherwise encryptedRequest keeps its earlier value, null on a first run,
			// and the error dialog follows.
			if (!PreferenceUtils.emptyIfNull(WebViewActivity.this.publicKey).equals("")) {
				if (PreferenceUtils.emptyIfNull(WebViewActivity.this.publicKey).toString().indexOf("ERROR") == -1) {
					StringBuffer stringBuffer = new StringBuffer("");
					stringBuffer.append(PreferenceUtils.formParam("amount", String.valueOf(DeliveryFragment.grandTotal)));
					stringBuffer.append(PreferenceUtils.formParam("currency", "INR"));
					String plainText = stringBuffer.substring(0, stringBuffer.length() - 1);
					// Encrypt the amount and currency with the gateway's RSA public key
					String encrypted;
					try {
						PublicKey key = KeyFactory.getInstance("RSA")
								.generatePublic(new X509EncodedKeySpec(Base64.decode(WebViewActivity.this.publicKey, Base64.DEFAULT)));
						// PKCS#1 v1.5 limits plain text to the key length minus 11 bytes. A
						// 2048-bit key allows 256 − 11 = 245 bytes, far more than the amount and
						// currency need.
						Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
						cipher.init(Cipher.ENCRYPT_MODE, key);
						// Base64.DEFAULT wraps lines, so a 256-byte ciphertext becomes 344
						// characters with line breaks. URLEncoder later encodes these along with
						// '+', '/' and '='.
						encrypted = Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.DEFAULT);
					} catch (Exception e) {
						// A malformed key or any cipher failure leaves encryptedRequest null, so
						// onPostExecute shows the error dialog.
						e.printStackTrace();
						encrypted = null;
					}
					WebViewActivity.this.encryptedRequest = encrypted;
				}
			}
			return null;
		}

		@Override
		@SuppressLint("SetJavaScriptEnabled")
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (WebViewActivity.this.encryptedRequest == null) {
				WebViewActivity.this.showError("Something Went Wrong. Please Contact Administrator");
				return;
			}
			WebView webView = (WebView) WebViewActivity.this.findViewById(R.id.webview);
			webView.getSettings().setJavaScriptEnabled(true);
			// Page scripts reach PaymentJsInterface through the JavaScript object named HTMLOUT.
			webView.addJavascriptInterface(new PaymentJsInterface(this), "HTMLOUT");
			webView.setWebViewClient(new PaymentWebViewClient(this, webView));
			try {
				// The form goes as the request body, with every value URL-encoded except the fixed
				// billing_country. getBytes() uses the default charset, which on Android is UTF-8.
				webView.postUrl("https://secure.ccavenue.com/transaction/initTrans", ("access_code=" + URLEncoder.encode("YOUR_ACCESS_CODE", "UTF-8") + "&merchant_id=" + URLEncoder.encode("YOUR_MERCHANT_ID", "UTF-8") + "&order_id=" + URLEncoder.encode(DeliveryFragment.orderId, "UTF-8") + "&redirect_url=" + URLEncoder.encode("https://shop.example/mobilesuccess", "UTF-8") + "&cancel_url=" + URLEncoder.encode("https://shop.example/mobilecancel", "UTF-8") + "&enc_val=" + URLEncoder.encode(WebViewActivity.this.encryptedRequest, "UTF-8") + "&billing_name=" + URLEncoder.encode(String.valueOf(WebViewActivity.this.name), "UTF-8") + "&billing_tel=" + URLEncoder.encode(String.valueOf(WebViewActivity.this.mobile), "UTF-8") + "&billing_address=" + URLEncoder.encode(String.valueOf(WebViewActivity.this.address), "UTF-8") + "&billing_city=" + URLEncoder.encode(String.valueOf(WebViewActivity.this.city), "UTF-8") + "&billing_zip=" + URLEncoder.encode(String.valueOf(WebViewActivity.this.pincode), "UTF-8") + "&billing_state=" + URLEncoder.encode(String.valueOf(WebViewActivity.this.state), "UTF-8") + "&billing_country=" + "India" + "&billing_email=" + URLEncoder.encode(String.valueOf(WebViewActivity.this.email), "UTF-8")).getBytes());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Matching is by substring, and "mobilecancel" is checked first. Any other string, including
	 * "null", only shows a toast, and the activity stays.
	 */
	public final void handleRedirect(String redirectUrl) {
		if (redirectUrl.contains("mobilecancel")) {
			try {
				Intent orderIntent = new Intent(getApplicationContext(), SuccessOrderActivity.class);
				orderIntent.putExtra("transStatus", "Cancle");
				startActivity(orderIntent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (redirectUrl.contains("mobilesuccess")) {

			try {
				Intent orderIntent = new Intent(getApplicationContext(), SuccessOrderActivity.class);
				orderIntent.putExtra("transStatus", "Success");
				startActivity(orderIntent);
				finish();

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(WebViewActivity.this, "You Can't go Back from Here", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * The call is queued, and RsaCallback receives the reply. The progress shown here is hidden in
	 * onDestroy.
	 */
	public void requestPayment(String str, String str2) {
		try {
			PreferenceUtils.showProgress(this);
			this.paymentApi = ApiClient.createService(ShopApi.class);
			this.paymentApi.getRsaKey(str, str2).enqueue(new RsaCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showError(String str) {
		try {
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle("Error!!!");
			if (str.contains("\n")) {
				// replaceAll takes a regex, and "\\\n" is an escaped newline that matches each
				// newline, so "Bad\nkey" becomes "Badkey".
				str = str.replaceAll("\\\n", "");
			}
			dialog.setMessage(str);
			dialog.setButton(-1, "OK", new FinishOnClickListener(this));
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// String.valueOf turns a null returnUrl into "null", which matches neither keyword, so
		// back only shows the toast.
		handleRedirect(String.valueOf(this.returnUrl));
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_web_view);
		requestPayment("YOUR_ACCESS_CODE", DeliveryFragment.orderId);
		try {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				if (extras.getString("name") != null) {
					this.name = extras.getString("name");
				}
				if (extras.getString("address") != null) {
					this.address = extras.getString("address");
				}
				if (extras.getString("city") != null) {
					this.city = extras.getString("city");
				}
				if (extras.getString("state") != null) {
					this.state = extras.getString("state");
				}
				if (extras.getString("mobile") != null) {
					this.mobile = extras.getString("mobile");
				}
				if (extras.getString("landmark") != null) {
					extras.getString("landmark");
				}
				if (extras.getString("pincode") != null) {
					this.pincode = extras.getString("pincode");
				}
				if (extras.getString("email") != null) {
					this.email = extras.getString("email");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with showProgress in requestPayment, so the indicator is hidden however the
		// activity ends.
		PreferenceUtils.hideProgress();
	}
}
