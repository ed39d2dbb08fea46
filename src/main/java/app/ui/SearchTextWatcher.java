package app.ui;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks for suggestions a moment after the search text stops changing: each change replaces the
 * pending message 100 of the fragment's search handler.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Handler handler = SearchFragment.getSearchHandler(fragment);
        if (handler != null) {
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 300);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
