/*
 * Hosts the signed-in screens. onCreate loads the saved user, sending the user to MainActivity
 * when there is none, then shows HomeFragment or the order, product, category or offer page named
 * by a "type" extra. switchFragment places each page in R.id.container. Static fields such as
 * subPageOpen, userName and userEmail belong to the class, so they outlive any one instance.
 */
package zenlerix.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.b.a.n;
import c.m.a.D;
import c.m.a.i_2;

import d.f.a.a_2;
import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import f.b.a.a.f_2;

import app.ui2.AppConstants;
import app.api.model.UserProfile;
import app.ui.CartFragment;
import app.ui.HomeFragment;
import app.ui.MyOrderFragment;
import app.ui.ProductDetailFragment;
import app.ui.ProductListFragment;
import app.ui.SearchFragment;

public class HomeActivity extends n {

	public Intent intent;
	public static String userName = "";
	public static String userEmail = "";
	public static boolean subPageOpen = false;
	public UserProfile user;
	public String type, productMainId, itemId;
	public static Context instance;

	/**
	 * The same key goes to j().a(key, 1) and to fragmentTransaction.a(key): the given tag, or the
	 * fragment's full class name when tag is null.
	 */
	public void switchFragment(i_2 f, String tag) {
		if (tag == null) {
			j().a(f.getClass().getName(), 1);
		} else {
			j().a(tag, 1);
		}
		D fragmentTransaction = j().a();

		// onBackPressed sets the same four animation resources, so opening and leaving a page
		// animate alike.
		fragmentTransaction.b = R.anim.enter_from_right;
		fragmentTransaction.c_4 = R.anim.exit_to_right;
		fragmentTransaction.d_4 = R.anim.enter_from_right;
		fragmentTransaction.e = R.anim.exit_to_right;

		fragmentTransaction.a(R.id.container, f);
		fragmentTransaction.a(tag == null ? f.getClass().getName() : tag);
		fragmentTransaction.b();
	}

	@Override
	public void onBackPressed() {
		// subPageOpen marks a page opened over home by the type branches in onCreate. Back then
		// shows a new HomeFragment and clears the flag instead of leaving.
		if (subPageOpen) {
			D fragmentTransaction = j().a();

			fragmentTransaction.b = R.anim.enter_from_right;
			fragmentTransaction.c_4 = R.anim.exit_to_right;
			fragmentTransaction.d_4 = R.anim.enter_from_right;
			fragmentTransaction.e = R.anim.exit_to_right;

			fragmentTransaction.a(R.id.container, new HomeFragment());
			fragmentTransaction.b();
			subPageOpen = false;
		} else {
			// With saveForLaterFlag set, the activity starts a fresh copy of itself and finishes.
			// With HomeFragment showing, back closes the activity; otherwise it goes to e.a().
			if (CartFragment.saveForLaterFlag) {
				Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
				startActivity(intent);
				finish();
			} else if (j().a(R.id.container) instanceof HomeFragment) {

				finish();
			} else {
				e.a();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		f_2.a(this, new a_2());
		instance = this;
		intent = getIntent();
		// When the stored "user" JSON parses to null, setup stops at the return after MainActivity
		// is started.
		user = new Gson().fromJson(PreferenceUtils.getString("user"), UserProfile.class);
		if (user == null) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return;
		}
		if (intent.getStringExtra("type") == null) {
			user = new Gson().fromJson(PreferenceUtils.getString("user"), UserProfile.class);
			subPageOpen = false;
			switchFragment(new HomeFragment(), null);
		}

		UserProfile userProfile = user;
		if (userProfile != null) {
			userName = userProfile.name;
			userEmail = userProfile.email;
		}

		PreferenceUtils.putString("UserEmail", userEmail);
		PreferenceUtils.putString("UserName", userName);

		if (intent.getStringExtra("id") != null) {
			itemId = intent.getStringExtra("id");
		}
		if (intent.getStringExtra("productmainid") != null) {
			productMainId = intent.getStringExtra("productmainid");
		}
		if (intent.getStringExtra("type") != null) {
			// Lower-casing makes the match ignore case, so "Product" becomes "product". The checks
			// are separate ifs, but their values differ, so at most one of them runs.
			type = intent.getStringExtra("type").toLowerCase();

			if (type.equals("order")) {
				HomeActivity.subPageOpen = true;
				switchFragment(new MyOrderFragment(), null);
			}

			if (type.equals("product")) {
				HomeActivity.subPageOpen = true;
				PreferenceUtils.putString("ProductMainId", productMainId);
				// itemId must hold a decimal integer, because Integer.valueOf throws on null or on
				// text such as "12a".
				AppConstants.productId = Integer.valueOf(itemId);
				switchFragment(new ProductDetailFragment(), null);
			}

			if (type.equals("category")) {
				HomeActivity.subPageOpen = true;
				AppConstants.categoryId = Integer.valueOf(itemId);
				AppConstants.listType = 5;
				// Category lists use list type 5 and clear all three shared flags before
				// ProductListFragment is created.
				HomeFragment.filterApplied = HomeFragment.fromNewArrival = SearchFragment.searchSubmitted = false;
				switchFragment(new ProductListFragment(), null);
			}

			if (type.equals("offer")) {
				// Offers set filterApplied instead. They pass itemId unparsed as the "Slug"
				// argument.
				HomeFragment.filterApplied = true;
				HomeFragment.fromNewArrival = SearchFragment.searchSubmitted = false;
				HomeActivity.subPageOpen = true;
				i_2 offerList = new ProductListFragment();
				Bundle bundle = new Bundle();
				bundle.putString("Slug", itemId);
				offerList.f(bundle);
				switchFragment(offerList, null);
			}
		}
	}
}
