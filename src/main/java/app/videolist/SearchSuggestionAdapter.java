package app.videolist;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;

/**
 * Offers the template names as completions of the search field: each filtering reads the names
 * list as it is then, so names that arrive after the field is set up are offered too.
 */
public class SearchSuggestionAdapter extends ArrayAdapter<String> {

    public final ArrayList<String> names;

    public SearchSuggestionAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> names) {
        super(context, resource, textViewResourceId, new ArrayList<String>());
        this.names = names;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                // Like ArrayAdapter's own filter: the prefix starts the name or one of its words.
                String start = " " + (prefix == null ? "" : prefix.toString().toLowerCase());
                ArrayList<String> found = new ArrayList<>();
                for (String name : names.toArray(new String[0])) {
                    if ((" " + name.toLowerCase()).contains(start)) {
                        found.add(name);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence prefix, FilterResults results) {
                setNotifyOnChange(false);
                clear();
                addAll((ArrayList<String>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
