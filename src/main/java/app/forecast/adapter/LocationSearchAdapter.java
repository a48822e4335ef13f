/*
 * Backs a filterable list of location search results, each a colon-separated string whose second
 * field is shown in the row. The adapter keeps the full list and the list currently shown.
 * CityFilter matches the query against every full entry, and publishResults replaces the shown
 * list and refreshes the views.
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
import app.weather.util.StringExtKt;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater;
    private List<String> locations;
    /**
     * Every search pass scans this full list, so a result is never filtered again from a previous
     * result.
     */
    private List<String> allLocations;
    private CityFilter filter;

    public LocationSearchAdapter(List<String> locations) {
        this.locations = locations;
        // Both fields start as the same list object; only a filter result points locations at a
        // different list.
        this.allLocations = locations;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CityFilter();
        }
        return filter;
    }

    @Override
    public String getItem(int position) {
        // Returns the full entry, so a caller can read fields the row does not show.
        return locations.get(position);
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
        // Whether or not the entry has more than two fields, the row shows field index 1. Every
        // entry therefore needs at least two fields; "a:b" and "a:b:c" both show b.
        if (locations.get(position).split(":").length > 2) {
            binding.findLocationResult.setText(locations.get(position).split(":")[1]);
        } else {
            binding.findLocationResult.setText(locations.get(position).split(":")[1]);
        }

        return binding.getRoot();
    }

    private class CityFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            if (charSequence != null && charSequence.length() > 0) {
                List<String> tempList = new ArrayList<>();

                // The query passes through makeStringEngOnly and is upper-cased once before the
                // loop. Each entry is upper-cased as it is compared, so matching ignores case.
                String query = StringExtKt.makeStringEngOnly(charSequence).toUpperCase();
                for (int i = 0; i < allLocations.size(); i++) {
                    // The substring test covers the whole entry, including fields the row does not
                    // display.
                    if (allLocations.get(i).toUpperCase().contains(query)) {
                        tempList.add(allLocations.get(i));
                    }
                }

                results.count = tempList.size();
                results.values = tempList;
            } else {
                // A null or empty query restores the unfiltered list.
                results.count = allLocations.size();
                results.values = allLocations;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            locations = (List<String>) filterResults.values;
            notifyDataSetChanged();
        }

    }
}
