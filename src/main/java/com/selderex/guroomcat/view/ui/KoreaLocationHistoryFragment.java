/*
 * Shows the saved Korean location history in a vertical list and lets the user pick, reorder or
 * swipe away entries. onViewCreated reads the current location, session id and history from a
 * FindLocationPresenter, then attaches an adapter click listener and an ItemTouchHelper callback
 * to the RecyclerView. A click on an entry other than the current location passes it to
 * loadWeather, while the current location only gets a toast. Swipes and drags write their changes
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

public class KoreaLocationHistoryFragment extends androidx.fragment.app.Fragment {
    
    /**
     * Every read, removal, reorder and weather load below goes through this presenter.
     */
    private FindLocationPresenter historyStore;
    private String currentLocation, sessionId;

    String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_location_history_korea, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws NullPointerException when getContext() returns null, before the presenter is created.
        language = AppUtils.getSavedLanguage(Objects.requireNonNull(getContext()));

        historyStore = new FindLocationPresenter(getContext());
        historyStore.ensureIds();

        // The click listener reads these fields through KoreaLocationHistoryFragment.this. The
        // local currentLocation declared below shadows the field for every other use in this
        // method and comes from the same getter.
        currentLocation = historyStore.getCurrentLocation();
        sessionId    = historyStore.getSessionId();

        ArrayList<String> rv_item = historyStore.getKoreaLocationHistory();
        String currentLocation = historyStore.getCurrentLocation();

        // A null history is treated as empty, so the empty-list image is shown.
        rv_item = (rv_item == null) ? new ArrayList<>() : rv_item;
        if (rv_item.isEmpty()) {
            view.findViewById(R.id.img_empty_location_list).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.img_empty_location_list).setVisibility(View.GONE);
            // When the saved language isn't "ko", a non-empty history is swapped for an empty
            // list, so the adapter shows no rows and the empty-list image stays hidden.
            if (!language.equals("ko")) {
                rv_item = new ArrayList<>();
            }
        }

        LocationHistoryAdapter adapter = new LocationHistoryAdapter(getContext(), rv_item, currentLocation);

        adapter.setItemClickListener(new LocationHistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, String Item) {

                // The match is by substring: any entry that contains the current location string
                // counts as the current location.
                if (!Item.contains(currentLocation)) {
                    if (view.getId() == R.id.item_location_history_bg || view.getId() == R.id.location_history_text) {

                        historyStore.loadWeather(Item, KoreaLocationHistoryFragment.this.currentLocation, KoreaLocationHistoryFragment.this.sessionId);

                    }
                } else {
                    if (view.getId() == R.id.item_location_history_bg || view.getId() == R.id.location_history_text) {
                        Toast.makeText(getContext(), "현재 위치는 설정 또는 삭제할 수 없다냥", Toast.LENGTH_SHORT).show();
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

            // Every row can be dragged up or down. The position indexes a fresh read of the stored
            // list, not the adapter's list.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();

                String location = historyStore.getKoreaLocationHistory().get(position);
                boolean isCurrentLocation = location.contains(currentLocation);

                // the current location cannot be swiped away
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, isCurrentLocation ? 0 : ItemTouchHelper.START | ItemTouchHelper.END);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The entry is looked up by position in the stored list, then removed from the
                // store and from the adapter by its value.
                int position = viewHolder.getAdapterPosition();
                String location = historyStore.getKoreaLocationHistory().get(position);

                historyStore.removeKoreaLocation(location);
                adapter.removeItem(location);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // The adapter moves first, then the stored list swaps the same two positions.
                // Example: with stored [A, B, C], dragging row 2 onto row 1 gives [A, C, B], which
                // is saved under "KOREA_LOCATION_HISTORY".
                adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());

                ArrayList<String> locationHistoryList = historyStore.getKoreaLocationHistory();

                String sourceItem = locationHistoryList.get(source.getAdapterPosition());
                String targetItem = locationHistoryList.get(target.getAdapterPosition());

                locationHistoryList.set(target.getAdapterPosition(), sourceItem);
                locationHistoryList.set(source.getAdapterPosition(), targetItem);

                historyStore.saveLocations("KOREA_LOCATION_HISTORY", locationHistoryList);
                return true;
            }

        };

        RecyclerView rv = view.findViewById(R.id.find_location_history_rv_korea);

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
