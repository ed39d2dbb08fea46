/*
 * Refreshes a SearchAdapter without narrowing its list. Any non-null constraint reports the
 * adapter's whole items list. When results are published, the adapter is notified of a change if
 * the count is above 0, and invalidated otherwise.
 */
package app.adapter;

import android.widget.Filter;

public class SearchFilter extends Filter {
    public final SearchAdapter adapter;

    public SearchFilter(SearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults result = new FilterResults();
        // A null constraint leaves the count at 0, so publishResults invalidates the adapter.
        if (constraint != null) {
            result.values = adapter.getItems();
            result.count = adapter.getItems().size();
        }

        return result;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
