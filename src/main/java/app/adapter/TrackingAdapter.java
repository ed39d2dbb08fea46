/*
 * Lists shipment tracking scans in a RecyclerView, one tracking_item row per TrackingScan. Each
 * row shows the scan status, date, location and instructions. A connecting line is drawn under
 * every row except the last, which gives a timeline look.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.TrackingScan;

import java.util.List;

import zenlerix.com.R;

public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.TrackingViewHolder> {
    public List<TrackingScan> items;

    /**
     * The context argument is not stored; views are inflated from the parent's context instead.
     */
    public TrackingAdapter(Context context, List<TrackingScan> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TrackingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.tracking_item, parent, false);
        return new TrackingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackingViewHolder holder, int position) {
        // Any failure while filling a row, such as a short list, is printed and the row keeps
        // whatever it showed before.
        try{
        // The last entry has no connecting line
        if (position==items.size()-1){
            holder.lineView.setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled row that was last may come back in another
            // position and would keep its line hidden.
            holder.lineView.setVisibility(View.VISIBLE);
        }
            // Each text view takes one TrackingScan field as is; there is no formatting or null
            // handling here.
            holder.statusView.setText(items.get(position).scan);
            holder.dateView.setText(items.get(position).scanDateTime);
            holder.locationView.setText(items.get(position).scannedLocation);
            holder.instructionView.setText(items.get(position).instructions);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Reads the live list, so the items field must not be null when the RecyclerView asks for
        // a count.
        return items.size();
    }

    /**
     * Caches the row's views once per inflated row so binding does not repeat the lookups.
     */
    public class TrackingViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView statusView, dateView, locationView, instructionView;
        public View lineView;

        public TrackingViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.dot);
            lineView = itemView.findViewById(R.id.Line);
            statusView = itemView.findViewById(R.id.Status);
            dateView = itemView.findViewById(R.id.Date);
            locationView = itemView.findViewById(R.id.Location);
            instructionView = itemView.findViewById(R.id.Instruction);
        }
    }
}
