/*
 * Supplies the product detail gallery with one view per media item. An item without a videoUrl
 * shows its image. An item with a videoUrl shows a play icon that opens VideoActivity with that
 * URL.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import d.b.a.a_2;
import d.d.a.c_2;

import java.util.List;

import app.api.model.ProductMedia;

import zenlerix.com.R;
import zenlerix.com.VideoActivity;

public class ProductImageAdapter extends a_2<ProductMedia> {



    /**
     * All three arguments are passed unchanged to the a_2 constructor.
     */
    public ProductImageAdapter(Context context, List<ProductMedia> mediaList, boolean flag) {
        super(context, mediaList, flag);
    }


    /**
     * Inflates product_detail_item_image with the stored context c, without attaching it to the
     * parent.
     */
    @Override
    public View a(int position, ViewGroup parent, int viewType) {
        return LayoutInflater.from(c)
                .inflate(R.layout.product_detail_item_image, parent, false);
    }

    @Override
    public void a(View itemView, int position, int viewType) {
        ImageView imageView = itemView.findViewById(R.id.imageView);
        try {
            // A null videoUrl selects the image path; any non-null value, even an empty string,
            // selects the video path.
            if(d_4.get(position).videoUrl == null) {
                c_2.c(c).a(d_4.get(position).imageUrl)
                        .b(0.25f)
                        .a(R.drawable.app_icon)
                        .a(imageView);
            } else {
                imageView.setImageResource(R.drawable.play);
                // The tap listener is set only on the video path; image items get no tap handling
                // here.
                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(c, VideoActivity.class);
                    // VideoActivity reads the URL under the "VideoURL" key, so the key must match
                    // there.
                    intent.putExtra("VideoURL", d_4.get(position).videoUrl);
                    c.startActivity(intent);
                });

            }
        }catch (Exception e){
            // A failure only leaves this page's image view in whatever state it reached.
            e.printStackTrace();
        }
    }
}
