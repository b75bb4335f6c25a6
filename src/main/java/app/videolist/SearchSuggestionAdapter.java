package app.videolist;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Offers the template names as completions of the search field.
 */
public class SearchSuggestionAdapter extends ArrayAdapter<String> {

    public SearchSuggestionAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> names) {
        super(context, resource, textViewResourceId, names);
    }
}
