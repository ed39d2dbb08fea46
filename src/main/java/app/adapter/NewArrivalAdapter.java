/*
 * Feeds ProductMedia entries to a looping view pager, one fragment_page view per entry. Entries
 * with no videoUrl show their imageUrl through Glide, and entries with a video show a fixed play
 * icon instead. Every page's image gets a VideoClickListener. That listener reads this adapter's
 * itemList, context and clickListener, sending image taps to clickListener and video taps to
 * VideoActivity.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.api.model.ProductMedia;

import java.util.List;

import zenlerix.com.R;

public class NewArrivalAdapter extends LoopingPagerAdapter<ProductMedia> {
    public View.OnClickListener clickListener;

    /**
     * imgFlag is passed to LoopingPagerAdapter unchanged; clickListener is kept for
     * VideoClickListener to call on image pages.
     */
    public NewArrivalAdapter(Context context, List<ProductMedia> items, boolean imgFlag, View.OnClickListener clickListener) {
        super(context, items, imgFlag);
        Boolean isOpaque = true;
        this.clickListener=clickListener;
    }

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_page, container, false);
    }

    @Override
    public void bindView(View view, int position, int viewType) {
        try {
            AppCompatImageView imageView = view.findViewById(R.id.imageNewArrival);
            // A null videoUrl marks a plain image entry; any non-null value, even an empty one, is
            // treated as a video.
            if (itemList.get(position).videoUrl==null) {
                RequestOptions options = RequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> req = Glide.with(context)
                        .load(itemList.get(position).imageUrl);
                req.thumbnail(0.25F);
                req.apply(options)
                        .placeholder(R.drawable.app_icon)
                        .into(imageView);
            }
            else {
                imageView.setImageResource(R.drawable.play);
            }
            // Set on every bind with the bound position, so a recycled page view always points at
            // its current entry.
            imageView.setOnClickListener(new VideoClickListener(this,position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
