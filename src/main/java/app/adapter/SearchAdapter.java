/*
 * Shows ProductDetail suggestions from the adapter's own items list. Each row has the product name
 * and an image from imageUrl, passed through c_2 and k_2 with R.drawable.placeholder and
 * R.drawable.app_icon. getCount, getItem and getView all read items, not the superclass's storage.
 * Filtering is handed to SearchFilter, which reads items back through getItems.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import d.d.a.c_2;
import d.d.a.k_2;

import java.util.ArrayList;
import java.util.List;

import app.api.model.ProductDetail;

import zenlerix.com.R;

public class SearchAdapter extends ArrayAdapter implements Filterable {
    /**
     * Starts empty, and callers fill it through the public field or through getItems. While it is
     * empty, getCount returns 0 and no rows are shown.
     */
    public List<ProductDetail> items = new ArrayList<>();
    public int layoutResource;
    public Context context;

    public SearchAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.layoutResource = layoutId;
        this.context = context;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the name String, not the ProductDetail.
        return items.get(position).name;
    }

    @Override
    public Filter getFilter() {
        // Every call creates a new SearchFilter.
        return new SearchFilter(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in; a recycled view is filled
        // again in place.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(layoutResource, parent, false);
        }
        try {
            AppCompatTextView searchTextView = convertView.findViewById(R.id.textViewSearch);
            AppCompatImageView searchImageView = convertView.findViewById(R.id.imageViewSearch);
            searchTextView.setText(items.get(position).name);
            k_2 builder = (k_2) c_2.c(context).a(items.get(position).imageUrl).b(R.drawable.placeholder);
            builder = ((k_2) builder.a(R.drawable.app_icon));
            builder.a(searchImageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    public List getItems() {
        return this.items;
    }

}
