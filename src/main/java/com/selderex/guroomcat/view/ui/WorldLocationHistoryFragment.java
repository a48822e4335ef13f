/*
 * Shows the saved world location history in a vertical list and lets the user pick, reorder or
 * swipe away entries. onViewCreated reads the current location, session id, language and history
 * from a FindLocationPresenter, then attaches an adapter click listener and an ItemTouchHelper
 * callback to the RecyclerView. A click on an entry other than the current location passes it to
 * loadWeather, while the current location gets a Korean or English toast. Swipes and drags write
 * back to the presenter's stored list by position, so that list and the adapter's rows must stay
 * in the same order.
 */
package com.selderex.guroomcat.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.weather.presenter.FindLocationPresenter;
import app.weather.util.AppUtils;
import app.forecast.adapter.LocationHistoryAdapter;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.Objects;

public class WorldLocationHistoryFragment extends androidx.fragment.app.Fragment {

    /**
     * Every read, removal, reorder and weather load below goes through this presenter.
     */
    private FindLocationPresenter historyStore;

    /**
     * currentLocation and sessionId are passed to loadWeather, and language picks the toast text.
     */
    private String currentLocation, sessionId, language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location_history_world, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        historyStore = new FindLocationPresenter(getContext());
        historyStore.ensureIds();

        // Throws NullPointerException when getContext() returns null.
        language = AppUtils.getSavedLanguage(Objects.requireNonNull(getContext()));

        // The click listener reads these fields through WorldLocationHistoryFragment.this. The
        // local currentLocation declared below shadows the field for every other use here and
        // comes from the same getter.
        currentLocation = historyStore.getCurrentLocation();
        sessionId    = historyStore.getSessionId();

        ArrayList<String> rv_item = historyStore.getWorldLocationHistory();
        String currentLocation = historyStore.getCurrentLocation();

        // A null history is treated as empty and shows the empty-list image. A non-empty history
        // is shown as read, whatever the language.
        rv_item = (rv_item == null) ? new ArrayList<>() : rv_item;
        if (rv_item.isEmpty()) {
            view.findViewById(R.id.img_empty_location_list).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.img_empty_location_list).setVisibility(View.GONE);
        }

        LocationHistoryAdapter adapter = new LocationHistoryAdapter(getContext(), rv_item, currentLocation);

        adapter.setItemClickListener(new LocationHistoryAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, String Item) {
                // The match is by substring: any entry that contains the current location string
                // counts as the current location.
                if (!Item.contains(currentLocation)) {
                    if (view.getId() == R.id.item_location_history_bg || view.getId() == R.id.location_history_text) {
                        historyStore.loadWeather(Item, WorldLocationHistoryFragment.this.currentLocation, WorldLocationHistoryFragment.this.sessionId);
                    }
                } else {
                    if (view.getId() == R.id.item_location_history_bg || view.getId() == R.id.location_history_text) {
                        // The toast is in Korean when the language is "ko" and in English
                        // otherwise.
                        if (language.equals("ko")) Toast.makeText(getContext(), "현재 위치는 설정 또는 삭제할 수 없다냥", Toast.LENGTH_SHORT).show();
                        else Toast.makeText(getContext(), "You cannot press or delete current location", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The position indexes the list re-read from getWorldLocationHistory(), so its order must
                // match the adapter's, or get() returns the wrong entry or throws.
                int position = viewHolder.getAdapterPosition();

                String location = historyStore.getWorldLocationHistory().get(position);
                boolean isCurrentLocation = location.contains(currentLocation);

                // the current location cannot be swiped away
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, isCurrentLocation ? 0 : ItemTouchHelper.START | ItemTouchHelper.END);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The entry is looked up by position in the stored list, then removed from the
                // store and from the adapter by its value.
                int position = viewHolder.getAdapterPosition();
                String location = historyStore.getWorldLocationHistory().get(position);

                historyStore.removeWorldLocation(location);
                adapter.removeItem(location);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // The adapter moves first, then the stored list swaps the same two positions.
                // Example: with stored [A, B, C], dragging row 2 onto row 1 gives [A, C, B], which
                // is saved under "WORLD_LOCATION_HISTORY".
                adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());

                ArrayList<String> locationHistoryList = historyStore.getWorldLocationHistory();

                String sourceItem = locationHistoryList.get(source.getAdapterPosition());
                String targetItem = locationHistoryList.get(target.getAdapterPosition());

                locationHistoryList.set(target.getAdapterPosition(), sourceItem);
                locationHistoryList.set(source.getAdapterPosition(), targetItem);

                historyStore.saveLocations("WORLD_LOCATION_HISTORY", locationHistoryList);
                return true;
            }
        };

        RecyclerView rv = view.findViewById(R.id.find_location_history_rv_world);

        // A long press starts a drag because isLongPressDragEnabled returns true.
        new ItemTouchHelper(callback).attachToRecyclerView(rv);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);

        rv.setAdapter(adapter);
        rv.setLayoutManager(mLayoutManager);
    }

    /**
     * Nothing is added to the bundle, so the list is rebuilt from the presenter each time
     * onViewCreated runs.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
