/*
 * Builds the screen for reviewing one ordered product: the product's id, order id, name and image
 * come from the fragment's arguments and are shown at the top. Picked images come back through
 * a(int, int, Intent), which shows small previews and turns each file into a multipart part. The
 * save button sends the review text, ids and those parts in one feedback request, unless both the
 * rating and the text are blank.
 */
package app.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import d.d.a.k_2;
import d.g.a.b.l_2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

import zenlerix.com.R;

/**
 * imageParts is shared between the image result handler, which fills it, and the save button,
 * which sends it.
 */
public class ReviewFragment extends BaseFragment {
    public String productImage,productName;
    public Integer productId,orderId,userId;
    public Toolbar toolbar;
    public Button addImagesButton, saveReviewButton;
    public AppCompatImageView productImageView;
    public AppCompatTextView productNameView;
    public LinearLayout imagesLayout;
    public AppCompatRatingBar ratingBar;
   public TextInputEditText reviewInput;
   /**
    * Stays null until images are picked, so a review with no images sends null here.
    */
   public MultipartBody.Part[] imageParts;
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_review, container, false);

        addImagesButton = root.findViewById(R.id.btnAddImages);
        saveReviewButton = root.findViewById(R.id.btnSaveReview);
        productImageView = root.findViewById(R.id.imageviewProductImage);
        productNameView = root.findViewById(R.id.tvProductName);
        imagesLayout = root.findViewById(R.id.LinearLayout);

        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        toolbar.setTitle("Review Product");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(v -> i().onBackPressed());

        //Review rating bar
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this
        ));

        //Review comment
        reviewInput = root.findViewById(R.id.editTextReview);

        // attach a click listener to the image add button
        addImagesButton.setOnClickListener(new ImagePickerListener(this));

        //attach a click listener to the review save button
        saveReviewButton.setOnClickListener(v -> {

            try {
                //If user did not enter rating and review
                if (ratingBar.getRating()==0&&(reviewInput.getText().toString().isEmpty()||reviewInput.getText().toString().startsWith(" "))) {
                    showSnackbar("Please Enter Rating");
                }
                else {
                    api.addFeedback(productId,user.id,orderId,userId,reviewInput.getText().toString(),true, imageParts)
                            .enqueue(new AddReviewCallback(this));
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        });

        // Missing int keys read as 0 from the bundle; if the bundle itself is missing, the
        // exception is caught and the name and image stay unset.
        try {
            Bundle bundle = this.g;
            // get the fields of this selected item and update the UI
            productId = bundle.getInt("ProductId");
            orderId = bundle.getInt("OrderId");
            productName = bundle.getString("ProductName");
            productImage = bundle.getString("ProductImage");
            productNameView.setText(productName);
            k_2 request = d.d.a.c_2
                    .a(i())
                    // load the image
                    .a(productImage);
            request.b(0.25f);
            // display the image in this view
            ((k_2) request.a(R.drawable.app_icon)).a(productImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return root;
    }

    /**
     * requestCode and resultCode are not checked, so any non-null result intent replaces the
     * picked images.
     */
    @Override
    public void a(int requestCode, int resultCode, Intent intent) {
        // Show each picked image and prepare it as a multipart upload part
        if (intent != null) {
            try {
                // A new array sized to this pick replaces the old one, so a second pick discards
                // the earlier parts instead of adding to them.
                imageParts = new MultipartBody.Part[l_2.a(intent).size()];
                // The previews of an earlier pick go with its parts.
                imagesLayout.removeAllViews();
                for (int k = 0; k < l_2.a(intent).size(); k++) {
                    AppCompatImageView imageView = new AppCompatImageView(i());
                    // Previews are laid out at 250 by 250 pixels; for example, picking three
                    // images gives three previews and parts at index 0, 1 and 2.
                    ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(250, 250);
                    imageView.setLayoutParams(layout);
                    imageView.setMaxHeight(100);
                    imageView.setMaxWidth(100);
                    imageView.setImageBitmap(BitmapFactory.decodeFile(((d.g.a.e.c_2) l_2.a(intent).get(k)).c));

                    File file = new File(((d.g.a.e.c_2) l_2.a(intent).get(k)).c);
                    MediaType mediaType = MediaType.parse("multipart/form-data");
                    RequestBody requestBody = RequestBody.create(mediaType, file);
                    // Each part uses the file's own name and the multipart/form-data media type,
                    // and its index matches the preview's position.
                    imageParts[k] = MultipartBody.Part.createFormData("", file.getName(), requestBody);
                    imagesLayout.addView(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
