/*
 * Shows Seller entries in a spinner by companyName, in black text, both in the closed view and in
 * the drop-down list. getItem returns the Seller object itself, not its name.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.api.model.Seller;

public class ListSpinnerAdapter extends ArrayAdapter {
    public List<Seller> items;

    /**
     * objects is stored unchecked as List<Seller> and is also given to the superclass. A
     * non-Seller element only fails, with a ClassCastException, when its row is drawn.
     */
    public ListSpinnerAdapter(Context context, int layout,List objects) {
        super(context, layout, objects);
        this.items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // The superclass first fills the row with the item's toString, and companyName then
        // replaces it. The cast needs the layout's root view to be a TextView.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(items.get(position).companyName);


        return view;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Seller itself, so a selected entry gives the object, not its name.
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(items.get(position).companyName);

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when the list is reordered.
        return (long) position;
    }

}
