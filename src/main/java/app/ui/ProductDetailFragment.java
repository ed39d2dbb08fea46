/*
 * Product detail screen. On view creation it binds every widget field, wires the toolbar, the
 * image arrows, the seller spinner and the buttons, and starts separate requests for the product,
 * its images, colour variants, feedbacks, highlight text, sellers and the cart count. The product
 * and seller come from AppConstants, and colour variants come from the ProductMainId preference.
 * The static getters and setters at the end give other classes access to the widgets and data
 * fields. addImages builds the thumbnail strip from whatever imageList holds when it runs.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;

import app.adapter.ListSpinnerAdapter;
import app.api.model.Seller;
import app.api.model.ProductMedia;
import app.api.model.StockInfo;
import app.ui2.AppConstants;
import app.resources.util.PreferenceUtils;

import d.d.a.c_2;
import d.d.a.k_2;

import java.util.List;

import zenlerix.com.R;

public class ProductDetailFragment extends BaseFragment  {
    public AppCompatTextView actualPriceText, discountText,offerText,priceText,reviewText,viewAllReviewText,reviewUserNameText,reviewCommentText,colorText,productNameText,warrantyText,warrantyValueText,descriptionText,specificationText,featuresText;
    public AppCompatImageView shareButton;
    public AppCompatRatingBar  productRatingBar,reviewRatingBar;
    public MaterialCardView reviewCard,descriptionCard,specificationCard,featuresCard;
    public List<Seller> sellerList;
    public List<ProductMedia> imageList;
    /**
     * Stored through setDetailModel and read back through getDetailModel; nothing in this class
     * fills it itself.
     */
    public  StockInfo detailModel;
    public Toolbar toolbar;
    public Button addToCartButton,buyNowButton;
    public RecyclerView reviewImagesRecycler,colorRecycler;
    public LinearLayout imageContainer,specContainer;
    public ViewPager imagePager;
    public Spinner sellerSpinner;
    public ConstraintLayout rootLayout;
    /**
     * updateQuantity returns this value as it stands, not anything derived from the stock request
     * it starts.
     */
    public int selectedIndex=0;
    /**
     * Appended to AppConstants.PRODUCT_URL by the share button; while it is null, the shared link
     * ends with the text "null".
     */
    public String shareText;
    public ListSpinnerAdapter productData;

 /**
  * Override of the base hook F: it sets the inherited flag F_2 before asking again for the cart
  * count.
  */
 @Override
    public void F() {
        F_2 =true;
        loadProduct();

    }


    /**
     * Builds one thumbnail per imageList entry and appends it to imageContainer; clicking
     * thumbnail n hands n to PageSelectListener. The container is never cleared here, so a second
     * call doubles the strip. Any exception, including a null imageList, ends the loop, keeps the
     * thumbnails added so far, and is printed.
     */
    public final void addImages(){
        try {
        for (int index = 0; index < imageList.size(); index++) {
            LayoutInflater ly = P;
            // When P is null the inflater comes from e(null) instead; the check repeats on every
            // pass of the loop.
            if(ly==null)ly=e((Bundle) null);
            final int count = index;
            // Inflated without a parent; addView below is what attaches the item to
            // imageContainer.
            View item_image = ly.inflate(R.layout.item_image, null);
            ImageView imageView = item_image.findViewById(R.id.img_thumb);
            imageView.setOnClickListener(new PageSelectListener(this,count));
            // A null videoUrl marks a still image, which is loaded from imageUrl into the
            // thumbnail; the drawable passed to a(...) comes from the app's own resources.
            if(imageList.get(index).videoUrl==null) {
                k_2 request = c_2.a(i()).a(imageList.get(index).imageUrl);
                request.b(0.25f);
                ((k_2) request.a(R.drawable.app_icon)).a(imageView);
            }else{
                // Video entries get the fixed play drawable instead of any frame from the video.
                imageView.setImageResource(R.drawable.play);
                }
            imageContainer.addView(item_image);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Only asks for the cart count of user.id. ProductCartCountCallback handles the result. It
     * runs from F and again on every view creation.
     */
    public final void loadProduct() {
        try {
            // If user is null or the call cannot be built, the exception is printed and no count
            // is requested.
            api.getCart(user.id).enqueue(new ProductCartCountCallback(this));
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Shows the progress indicator and asks for stock of productID at the given quantity;
     * ValueResponseCallback handles the reply. Because the request is asynchronous, the returned
     * selectedIndex never reflects its result. If enqueueing throws, the exception is printed, but
     * the progress shown here has already started.
     */
    public final int updateQuantity(int productID, int quantity){
        try {
            PreferenceUtils.showProgress(J());
            api.getProductStock(productID,quantity).enqueue(new ValueResponseCallback(this));
        } catch (Exception e) {e.printStackTrace();}
        return selectedIndex;
    }

    /**
     * Builds or reuses the root view, binds each widget field, and wires the listeners. It then
     * queues the data requests, each in its own try, so a failure in one (for example, parsing a
     * non-numeric id) is printed and the later requests still start.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reuse the view that already exists when the fragment is shown again
        View rootView = H_2;
        // attachToRoot is false because the framework itself adds the returned view to the
        // container.
        if(rootView ==null)rootView = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // The cart count request starts before any widget below is bound; its reply arrives
        // asynchronously.
        loadProduct();
        colorText=rootView.findViewById(R.id.color);
        productNameText =rootView.findViewById(R.id.tvProductName);
        priceText=rootView.findViewById(R.id.tvProductPrice);
        productRatingBar =rootView.findViewById(R.id.textviewProductRatings);
        descriptionText=rootView.findViewById(R.id.tvDescriptionValue);
        discountText=rootView.findViewById(R.id.textViewDiscount);
        offerText=rootView.findViewById(R.id.Offer);
        shareButton=rootView.findViewById(R.id.share);
        warrantyText=rootView.findViewById(R.id.tvWarranty);
        warrantyValueText=rootView.findViewById(R.id.tvWarrantyValue);
        reviewCard =rootView.findViewById(R.id.cardViewReview);
        reviewText=rootView.findViewById(R.id.tvReview);
        viewAllReviewText=rootView.findViewById(R.id.tvViewAllReview);
        reviewRatingBar =rootView.findViewById(R.id.tvReviewTitle);
        reviewUserNameText=rootView.findViewById(R.id.tvReviewUserName);
        reviewCommentText=rootView.findViewById(R.id.tvReviewUserComment);
        reviewImagesRecycler =rootView.findViewById(R.id.recyclerViewProductReviewImages);
        descriptionCard=rootView.findViewById(R.id.cardviewDescription);
        specificationCard=rootView.findViewById(R.id.cardviewSpecification);
        specificationText=rootView.findViewById(R.id.tvSpecificationValue);
        actualPriceText=rootView.findViewById(R.id.tvActualPrice);
        // strike through the original price
        actualPriceText.setPaintFlags(actualPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        featuresText=rootView.findViewById(R.id.tvFeaturesValue);
        rootLayout=rootView.findViewById(R.id.constrail_layout_product_detail);
        specContainer=rootView.findViewById(R.id.LinearLayout);
        featuresCard=rootView.findViewById(R.id.cardviewFeatures);
        colorRecycler=rootView.findViewById(R.id.rvProductColor);
        imagePager=rootView.findViewById(R.id.view_pager);
        sellerSpinner = rootView.findViewById(R.id.selectSeller_spinner);
        toolbar = rootView.findViewById(R.id.toolbar);
        // A single-space title keeps the toolbar's title area blank.
        toolbar.setTitle(" ");
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        imageContainer = rootView.findViewById(R.id.container);
        View next = rootView.findViewById(R.id.next);
        // prev and next share PageArrowListener and differ only by the 0 or 1 passed in.
        rootView.findViewById(R.id.prev).setOnClickListener(new PageArrowListener(this,0));
        next.setOnClickListener(new PageArrowListener(this,1));
        addToCartButton = (Button) rootView.findViewById(R.id.btnAddToCart);
        buyNowButton = (Button) rootView.findViewById(R.id.btnBuyNow);
        try {
            // AppConstants.productId is parsed to an int for this request and for the feedback
            // request, but is passed to the image request as it stands.
            api.getProduct(Integer.valueOf(AppConstants.productId)).enqueue(new ProductDetailCallback(this));
        } catch (Exception e) {e.printStackTrace();}
        try {
            api.getProductImages(AppConstants.productId).enqueue(new ProductImagesCallback(this));
        } catch (Exception e) {e.printStackTrace();}
        // Colour variants are fetched only when ProductMainId is set and is not "0". For example,
        // "12" calls getProductsByMainId(12), while null or "0" skips the request, and a
        // non-numeric value fails the parse inside the try below.
        if(PreferenceUtils.getString("ProductMainId") != null && !PreferenceUtils.getString("ProductMainId").equals("0")) {
            try {
                api.getProductsByMainId(Integer.valueOf(PreferenceUtils.getString("ProductMainId"))).enqueue(new ProductColorCallback(this));
            } catch (Exception e) {e.printStackTrace();}
        }
        try {
            api.getProductFeedbacks(Integer.valueOf(AppConstants.productId)).enqueue(new ProductReviewCallback(this));
        } catch (Exception e) {e.printStackTrace();}
        try {
            api.getHighlightText().enqueue(new OfferTextCallback(this));
        } catch (Exception e) {e.printStackTrace();}
        try {
            // The progress indicator shown here is hidden at the end of this method, not when the
            // seller reply arrives.
            PreferenceUtils.showProgress(J());
            api.getSellers().enqueue(new SellerListCallback(this));
        } catch (Exception e) {e.printStackTrace();}

        sellerSpinner.setOnItemSelectedListener(new ProductSpinnerListener(this));

        // The product and seller ids are read from AppConstants at click time, so whatever they
        // hold at that moment is what is sent.
        addToCartButton.setOnClickListener(view -> {
            try {
                api.addToCart(1, Integer.valueOf(AppConstants.productId), user.id, Integer.valueOf(AppConstants.sellerId)).enqueue(new AddToCartCallback(this));
            } catch (Exception e) {e.printStackTrace();}
        });
        // Sends the same addToCart arguments as the add-to-cart button; only the callback differs,
        // BuyNowCallback instead of AddToCartCallback.
        buyNowButton.setOnClickListener(view -> {
            try {
                api.addToCart(1, Integer.valueOf(AppConstants.productId), user.id, Integer.valueOf(AppConstants.sellerId)).enqueue(new BuyNowCallback(this));
            } catch (Exception e) {e.printStackTrace();}
        });
        shareButton.setOnClickListener(view -> {
            try {
                // For example, with shareText "abc" the shared text is PRODUCT_URL followed
                // directly by "abc", with no separator added.
                String shareLink = AppConstants.PRODUCT_URL + shareText;
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareLink);
                // Wrapping the Intent in a chooser shows the system app picker titled "Share
                // Product" each time, instead of letting a default app take the share.
                a(Intent.createChooser(shareIntent, "Share Product"));
            } catch (Exception e) {e.printStackTrace();}
        });

        // Runs right after the requests are queued, so it does not wait for any of their replies.
        PreferenceUtils.hideProgress();
        return rootView;
        }

    /**
     * These static accessors give other classes access to the fragment's widgets and data fields;
     * each setter returns the value it stored.
     */
    public static ConstraintLayout getRootLayout(ProductDetailFragment fragment) {
        return fragment.rootLayout;
    }

    public static List<ProductMedia> getImageList(ProductDetailFragment fragment) {
        return fragment.imageList;
    }

    public static LinearLayout getImageContainer(ProductDetailFragment fragment) {
        return fragment.imageContainer;
    }

    /**
     * Each call appends another full set of thumbnails; see the instance method.
     */
    public static void addImages(ProductDetailFragment fragment) {
        fragment.addImages();
    }

    public static ViewPager getImagePager(ProductDetailFragment fragment) {
        return fragment.imagePager;
    }

    public static Button getBuyNowButton(ProductDetailFragment fragment) {
        return fragment.buyNowButton;
    }

    public static Button getAddToCartButton(ProductDetailFragment fragment) {
        return fragment.addToCartButton;
    }

    public static AppCompatTextView getOfferText(ProductDetailFragment fragment) {
        return fragment.offerText;
    }

    public static AppCompatRatingBar getReviewRatingBar(ProductDetailFragment fragment) {
        return fragment.reviewRatingBar;
    }

    public static AppCompatTextView getReviewCommentText(ProductDetailFragment fragment) {
        return fragment.reviewCommentText;
    }

    public static AppCompatTextView getReviewUserNameText(ProductDetailFragment fragment) {
        return fragment.reviewUserNameText;
    }

    /**
     * Returns selectedIndex, not a stock figure; the stock reply goes to ValueResponseCallback.
     */
    public static int updateQuantity(ProductDetailFragment fragment, int productID, int quantity) {
        return fragment.updateQuantity(productID, quantity);
    }

    /**
     * The stored text becomes the tail of the link built by the share button.
     */
    public static String setShareText(ProductDetailFragment fragment, String text) {
        fragment.shareText = text;
        return text;
    }

    public static List<Seller> setSellerList(ProductDetailFragment fragment, List<Seller> list) {
        fragment.sellerList = list;
        return list;
    }

    public static ListSpinnerAdapter getProductData(ProductDetailFragment fragment) {
        return fragment.productData;
    }

    public static ListSpinnerAdapter setProductData(ProductDetailFragment fragment, ListSpinnerAdapter adapter) {
        fragment.productData = adapter;
        return adapter;
    }

    public static StockInfo setDetailModel(ProductDetailFragment fragment, StockInfo model) {
        fragment.detailModel = model;
        return model;
    }

    public static RecyclerView getReviewImagesRecycler(ProductDetailFragment fragment) {
        return fragment.reviewImagesRecycler;
    }

    /**
     * addImages reads the list stored here; while it is null, addImages adds nothing and prints
     * the exception.
     */
    public static List<ProductMedia> setImageList(ProductDetailFragment fragment, List<ProductMedia> list) {
        fragment.imageList = list;
        return list;
    }

    public static AppCompatTextView getReviewText(ProductDetailFragment fragment) {
        return fragment.reviewText;
    }

    public static AppCompatTextView getViewAllReviewText(ProductDetailFragment fragment) {
        return fragment.viewAllReviewText;
    }

    public static MaterialCardView getReviewCard(ProductDetailFragment fragment) {
        return fragment.reviewCard;
    }

    public static AppCompatTextView getColorText(ProductDetailFragment fragment) {
        return fragment.colorText;
    }

    public static RecyclerView getColorRecycler(ProductDetailFragment fragment) {
        return fragment.colorRecycler;
    }

    public static Toolbar getToolbar(ProductDetailFragment fragment) {
        return fragment.toolbar;
    }

    /**
     * Starts another cart count request each time it is called.
     */
    public static void loadProduct(ProductDetailFragment fragment) {
        fragment.loadProduct();
    }

    public static List<Seller> getSellerList(ProductDetailFragment fragment) {
        return fragment.sellerList;
    }

    public static Spinner getSellerSpinner(ProductDetailFragment fragment) {
        return fragment.sellerSpinner;
    }

    public static StockInfo getDetailModel(ProductDetailFragment fragment) {
        return fragment.detailModel;
    }

    public static AppCompatTextView getProductNameText(ProductDetailFragment fragment) {
        return fragment.productNameText;
    }

    public static AppCompatTextView getActualPriceText(ProductDetailFragment fragment) {
        return fragment.actualPriceText;
    }

    public static AppCompatTextView getDiscountText(ProductDetailFragment fragment) {
        return fragment.discountText;
    }

    public static AppCompatTextView getDescriptionText(ProductDetailFragment fragment) {
        return fragment.descriptionText;
    }

    public static MaterialCardView getDescriptionCard(ProductDetailFragment fragment) {
        return fragment.descriptionCard;
    }

    public static AppCompatTextView getFeaturesText(ProductDetailFragment fragment) {
        return fragment.featuresText;
    }

    public static MaterialCardView getFeaturesCard(ProductDetailFragment fragment) {
        return fragment.featuresCard;
    }

    public static AppCompatTextView getSpecificationText(ProductDetailFragment fragment) {
        return fragment.specificationText;
    }

    public static MaterialCardView getSpecificationCard(ProductDetailFragment fragment) {
        return fragment.specificationCard;
    }

    public static LinearLayout getSpecContainer(ProductDetailFragment fragment) {
        return fragment.specContainer;
    }

    public static AppCompatTextView getWarrantyValueText(ProductDetailFragment fragment) {
        return fragment.warrantyValueText;
    }

    public static AppCompatTextView getWarrantyText(ProductDetailFragment fragment) {
        return fragment.warrantyText;
    }

    public static AppCompatRatingBar getProductRatingBar(ProductDetailFragment fragment) {
        return fragment.productRatingBar;
    }

    public static AppCompatTextView getPriceText(ProductDetailFragment fragment) {
        return fragment.priceText;
    }

}
