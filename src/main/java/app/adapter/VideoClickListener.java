/*
 * Handles a tap on a new-arrival page image for one entry of a NewArrivalAdapter. It passes image
 * entries on to the adapter's shared click listener and opens VideoActivity with the entry's video
 * URL for video entries.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import zenlerix.com.VideoActivity;

public class VideoClickListener implements View.OnClickListener {
    public final NewArrivalAdapter adapter;
    public final int position;

    public VideoClickListener(NewArrivalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Same rule as NewArrivalAdapter.bindView: only a null videoUrl counts as an image
            // entry.
            if (adapter.itemList.get(position).videoUrl == null) {
                adapter.clickListener.onClick(view);
            } else {
                Intent i = new Intent(adapter.context, VideoActivity.class);
                // VideoActivity must read the URL under this exact extra key.
                i.putExtra("VideoURL", adapter.itemList.get(position).videoUrl);
                adapter.context.startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
