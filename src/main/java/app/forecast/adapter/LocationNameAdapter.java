/*
 * Backs a filterable dropdown of location entries, each a colon-separated string whose third field
 * is the text shown. The adapter keeps the full list and the list currently shown. NameFilter
 * builds a matching subset from the full list, and publishResults swaps that subset in and
 * refreshes the views.
 */
package app.forecast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.AbstractFindLocationResultBinding;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.List;

public class LocationNameAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    /**
     * The unfiltered source. Every filter pass searches this list, so an earlier query never
     * narrows a later one.
     */
    private List<String> allNames;
    /**
     * The entries on display. It starts as the same list object as allNames and is replaced by
     * each filter result.
     */
    private List<String> names;
    private NameFilter filter;

    public LocationNameAdapter(List<String> names) {
        this.names = names;
        this.allNames = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }

        return filter;
    }

    @Override
    public String getItem(int position) {
        // Returns the whole colon-separated entry, not just the shown field.
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        AbstractFindLocationResultBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_find_location_result, parent, false);
        // Each entry needs at least three colon-separated fields; for "a:b:c" the row shows c.
        String name = names.get(position).split(":")[2];
        binding.findLocationResult.setText(name);
        return binding.getRoot();
    }

    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<String> tempList = new ArrayList<>();

                for (int i = 0; i < allNames.size(); i++) {
                    // Matching ignores case and runs over the whole entry, so a query can match a
                    // field that is not displayed.
                    if (allNames.get(i).toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allNames.get(i));
                    }
                }

                results.count = tempList.size();
                results.values = tempList;
            } else {
                // A null or empty query restores the full list.
                results.count = allNames.size();
                results.values = allNames;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android calls publishResults on the UI thread after performFiltering, so the swap
            // and refresh happen where the views live.
            names = (List<String>) results.values;
            notifyDataSetChanged();
        }
    }
}
