/*
 * Turns a handler message into a product suggestion lookup for the search box's current text,
 * skipping empty text.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public class SearchHandlerCallback implements Handler.Callback {

    public final SearchFragment searchFragment;

    public SearchHandlerCallback(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 100 asks for suggestions for the current search text
        if (msg.what == 100) {
            if (!TextUtils.isEmpty(searchFragment.searchView.getText())) {
                searchFragment.fetchSuggestions(searchFragment.searchView.getText().toString());
            }
        }

        // Returning false lets the Handler's own handleMessage run after this.
        return false;
    }
}
