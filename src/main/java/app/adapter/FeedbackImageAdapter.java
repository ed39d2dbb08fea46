/*
 * Shows feedback images in a RecyclerView, one image view per LinkUrl. onCreateViewHolder inflates
 * item_feedback_image into a FeedbackImageViewHolder, and onBindViewHolder loads the entry's url
 * into that holder's view through a request started from c_2.c(context), with the placeholder and
 * app_icon drawables passed along. The item count is the list's size, so the list must not be
 * null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import d.d.a.c_2;
import d.d.a.k_2;

import java.util.List;

import app.api.model.LinkUrl;

import zenlerix.com.R;

public class FeedbackImageAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held as given; the adapter keeps a reference to the caller's list rather than a copy, and
     * reads it at bind time.
     */
    public List<LinkUrl> feedbackImages;

    public class FeedbackImageViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView feedbackImage;

        public FeedbackImageViewHolder(View itemView) {
            super(itemView);
            feedbackImage = itemView.findViewById(R.id.feedbackimage);

        }

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_image, parent, false);

        return new FeedbackImageViewHolder(mView);
    }

    public FeedbackImageAdapter(Context context , List<LinkUrl> feedbackImages ) {

        this.context = context;
        this.feedbackImages = feedbackImages;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FeedbackImageViewHolder.
        FeedbackImageViewHolder viewHolder = (FeedbackImageViewHolder) holder;
        // Any failure while loading is printed and the image view is left as it was. This includes
        // a null entry, whose url read throws.
        try {
            k_2 requestBuilder = (k_2) c_2.c(context)

                    .a(feedbackImages.get(position).url)
                    .b(R.drawable.placeholder);
            // b(0.25f) is called on the same builder and its return value is not kept; the chain
            // below continues from requestBuilder.
            requestBuilder.b(0.25f);
            ((k_2) requestBuilder
                    .a(R.drawable.app_icon))
                    .a(viewHolder.feedbackImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here, before any row is bound.
        return feedbackImages.size();
    }
}
