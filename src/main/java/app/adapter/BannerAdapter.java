/*
 * Binds each Banner in the inherited list d_4 to an inflated list_banner view, passing its imgUrl
 * through c_2 and k_2 into the image, with R.drawable.app_icon, and makes the image open a screen
 * when tapped. The tap handler writes the chosen target into static fields of AppConstants,
 * CategoryAdapter, SubCategoryFragment and ProductListFragment, builds the matching fragment, and
 * then hands it to openFragment. openFragment is public and static, so other classes can call it
 * too.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import c.m.a.D;
import c.m.a.i_2;
import c.m.a.j_2;

import d.b.a.a_2;
import d.d.a.c.b.r;
import d.d.a.c_2;
import d.d.a.g.f_2;
import d.d.a.k_2;

import java.util.List;

import app.api.model.Banner;
import app.ui2.AppConstants;
import app.ui.BaseFragment;
import app.ui.ProductDetailFragment;
import app.ui.ProductListFragment;
import app.ui.SubCategoryFragment;

import zenlerix.com.R;

public class BannerAdapter extends a_2<Banner> {

    public BannerAdapter(Context context, List<Banner> items, boolean autoSlide) {
        super(context, items, autoSlide);
    }

    @Override
    public View a(int pos, ViewGroup container, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.list_banner, container, false);
        return view;
    }

    @Override
    public void a(View view, int pos, int viewType) {
        try {
            AppCompatImageView imageView = view.findViewById(R.id.imageBanner);
            f_2 requestOptions = f_2.b(r.a);
            // The click handler below does not keep this Banner; it reads d_4.get(pos) again at
            // tap time, so it acts on whatever item is at that index then.
            k_2<Drawable> builder = c_2.c(c).a(d_4.get(pos).imgUrl);
            builder.b(0.25f);
            ((k_2) builder.a(requestOptions).a(R.drawable.app_icon)).a(imageView);
            imageView.setOnClickListener(v -> {
                try {
                    // A banner whose categoryId, productId and productMainId are all 0 does
                    // nothing when tapped. A nonzero categoryId wins over the product ids: with
                    // categoryId 0, productId 12 and productMainId 0, the product branch runs and
                    // stores "0" under ProductMainId.
                    if (d_4.get(pos).categoryId != 0 || d_4.get(pos).productId != 0 || d_4.get(pos).productMainId != 0) {
                        BaseFragment fragment = null;
                            if (d_4.get(pos).categoryId != 0) {
                                // A category without products opens SubCategoryFragment, keyed by
                                // categorySlug. A category with products opens
                                // ProductListFragment, with listType 5 and the category id.
                                if (!d_4.get(pos).isContainProduct) {
                                    CategoryAdapter.selectedCategory = d_4.get(pos).text;
                                    SubCategoryFragment.selectedCategory = d_4.get(pos).categorySlug;
                                    fragment = new SubCategoryFragment();
                                } else {
                                    AppConstants.listType = 5;
                                    AppConstants.categoryId = d_4.get(pos).categoryId;
                                    SubCategoryFragment.selectedCategory = d_4.get(pos).categorySlug;
                                    ProductListFragment.title = d_4.get(pos).text;
                                    fragment = new ProductListFragment();
                                }
                            } else {
                                // Stored under the same "ProductMainId" key that ProductListingAdapter
                                // writes on a product click.
                                app.resources.util.PreferenceUtils.putString("ProductMainId", String.valueOf(d_4.get(pos).productMainId));
                                AppConstants.productId = d_4.get(pos).productId;
                                fragment = new ProductDetailFragment();
                            }
                            // Any exception here, including a failed cast inside openFragment, is
                            // caught and printed, so the tap does nothing visible.
                            openFragment(fragment, null,c );

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * context must be a j_2, or the cast throws. When TAG is null, the string passed to the
     * transaction is the fragment's class name, for example "app.ui.ProductDetailFragment". b() is
     * called last, after both a(...) calls.
     */
    public static void openFragment(i_2 fragment, String TAG, Context context) {
        j_2 activity = (j_2) context;
        D transaction = activity.j().a();
        transaction.a(R.id.container, fragment);
        transaction.a(TAG == null ? fragment.getClass().getName() : TAG);
        transaction.b();
    }
}
