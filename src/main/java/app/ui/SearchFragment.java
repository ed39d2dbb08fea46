/*
 * Runs a product search screen built around an autocomplete field. Typing is passed to
 * SearchTextWatcher, delayed work goes through a Handler driven by SearchHandlerCallback,
 * suggestions are requested by fetchSuggestions and shown through a SearchAdapter, and picking one
 * goes to ProductItemClickListener. The static accessors give those classes the fragment's view,
 * handler, product list, suggestion list and adapter. Submitting a query hands it on through
 * static fields and opens ProductListFragment.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SearchAdapter;
import app.api.model.ProductDetail;

import zenlerix.com.R;

public class SearchFragment extends BaseFragment {

    public AppCompatAutoCompleteTextView searchView;
    /**
     * Static, so both values outlive this fragment once it is replaced; this class sets them on
     * submit and never resets them.
     */
    public static boolean searchSubmitted;
    public static String searchQuery;
    public Handler searchHandler;
    public List<ProductDetail> productList;
    public List<String> suggestions;
    public SearchAdapter suggestionAdapter;

    /**
     * Replaces suggestions with a new empty list before each request, so anything still holding
     * the earlier list keeps its old entries; ProductListCallback receives the reply.
     */
    public final void fetchSuggestions(String text) {
        try {
            suggestions = new ArrayList<>();
            api.searchHomePageProducts(text).enqueue(new ProductListCallback(SearchFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SearchFragment() {
    }

    // Static accessors used by the listener and callback classes
    public static List<ProductDetail> getProductList(SearchFragment fragment) {
        return fragment.productList;
    }

    /**
     * Returns the list it stored, so a caller can store and use it in one expression.
     */
    public static List<ProductDetail> setProductList(SearchFragment fragment, List<ProductDetail> productList) {
        fragment.productList = productList;
        return productList;
    }

    public static void loadSuggestions(SearchFragment fragment, String text) {
        fragment.fetchSuggestions(text);
    }

    public static AppCompatAutoCompleteTextView getSearchView(SearchFragment fragment) {
        return fragment.searchView;
    }

    public static Handler getSearchHandler(SearchFragment fragment) {
        return fragment.searchHandler;
    }

    public static List<String> getSuggestions(SearchFragment fragment) {
        return fragment.suggestions;
    }

    public static SearchAdapter getSuggestionAdapter(SearchFragment fragment) {
        return fragment.suggestionAdapter;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Toolbar Settings
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Search");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(v -> i().onBackPressed());

        searchView = view.findViewById(R.id.searchView);
        // Focuses the field as soon as the view is created so typing can start without a tap.
        searchView.requestFocus();

        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    hideKeyboard();
                    // Empty queries and queries starting with a space are refused with a toast;
                    // only the first character is checked, so " shoes" is refused while "shoes "
                    // is accepted.
                    if (searchView.getText().toString().startsWith(" ") || searchView.getText().toString().isEmpty()) {
                        Toast.makeText(i(), "Please Enter Something!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Sets searchSubmitted, clears HomeFragment's filterApplied and
                        // fromNewArrival flags, and puts the text into both
                        // ProductListFragment.title and searchQuery before opening the list.
                        searchSubmitted = true;
                        HomeFragment.filterApplied = HomeFragment.fromNewArrival = false;
                        ProductListFragment.title = searchView.getText().toString();
                        searchQuery = searchView.getText().toString();
                        showFragment(new ProductListFragment(), null);
                        // The field is emptied after navigation, while the static copies keep the
                        // submitted text.
                        searchView.getText().clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Returns true for every editor action, not just search, so the default handling of
            // other actions never runs.
            return true;
        });

        try {
            suggestionAdapter = new SearchAdapter(i(), R.layout.list_item_search_suggestion);
            // Suggestions appear only after at least two characters are typed.
            searchView.setThreshold(2);
            searchView.setAdapter(suggestionAdapter);
            searchView.setOnItemClickListener(new ProductItemClickListener(SearchFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchView.addTextChangedListener(new SearchTextWatcher(SearchFragment.this));

        // The handler is created after the text watcher is attached; getSearchHandler returns null
        // until this line has run.
        searchHandler = new Handler(new SearchHandlerCallback(SearchFragment.this));

        return view;
    }


}
