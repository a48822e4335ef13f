package com.selderex.guroomcat.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f;

import app.weather.presenter.FindLocationPresenter;
import app.weather.util.AppUtils;
import app.forecast.adapter.LocationHistoryAdapter;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists the saved Korean locations. Tapping an entry loads its weather, swiping removes it, and
 * dragging reorders it and saves the new order under "KOREA_LOCATION_HISTORY".
 */
public class KoreaLocationHistoryFragment extends b.i.a.d_2 {
    
    private FindLocationPresenter historyStore;
    private String currentLocation, currentRegion;

    String language;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_location_history_korea, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // Throws NullPointerException when k() returns null, before the presenter is created.
        language = AppUtils.getSavedLanguage(Objects.requireNonNull(k()));

        historyStore = new FindLocationPresenter(k());
        historyStore.initialize();

        currentLocation = historyStore.getCurrentLocation();
        currentRegion    = historyStore.getCurrentRegion();

        ArrayList<String> rv_item = historyStore.resetInstanceId();
        // This local label shadows the field. The listener and callbacks below capture this label,
        // while loadWeather reaches the fields through KoreaLocationHistoryFragment.this.
        String currentLocation = historyStore.getCurrentLocationLabel();

        // A null list is treated as empty, so the empty-state image shows instead of failing.
        rv_item = (rv_item == null) ? new ArrayList<>() : rv_item;
        if (rv_item.isEmpty()) {
            view.findViewById(R.id.img_empty_location_list).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.img_empty_location_list).setVisibility(View.GONE);
            // For any saved language other than "ko", the adapter gets a fresh empty list in place
            // of the stored entries.
            if (!language.equals("ko")) {
                rv_item = new ArrayList<>();
            }
        }

        LocationHistoryAdapter adapter = new LocationHistoryAdapter(k(), rv_item, currentLocation);

        adapter.setItemClickListener(new LocationHistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, String Item) {

                // This is a substring match, so any entry containing the label counts as current
                // and only shows the toast. The label must not be null, because contains(null)
                // throws.
                if (!Item.contains(currentLocation)) {
                    if (view.getId() == R.id.item_location_history_bg || view.getId() == R.id.location_history_text) {

                        historyStore.loadWeather(Item, KoreaLocationHistoryFragment.this.currentLocation, KoreaLocationHistoryFragment.this.currentRegion);

                    }
                } else {
                    if (view.getId() == R.id.item_location_history_bg || view.getId() == R.id.location_history_text) {
                        Toast.makeText(k(), "현재 위치는 설정 또는 삭제할 수 없다냥", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        f.i callback = new f.i(0, 12) {

            @Override
            public boolean b() {
                return true;
            }

            @Override
            public boolean c() {
                return true;
            }

            @Override
            public int c(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
                // The position indexes the list re-read from historyStore, so that list must keep
                // the adapter's order. Otherwise get() picks the wrong entry or throws
                // IndexOutOfBoundsException.
                int position = viewHolder.f();

                String location = historyStore.resetInstanceId().get(position);
                boolean isCurrentLocation = location.contains(currentLocation);

                // the current location cannot be swiped away
                return f.f_2.d(3, isCurrentLocation ? 0 : 48);
            }

            @Override
            public void b(RecyclerView.d0 viewHolder, int direction) {
                // The entry is read before adapter.removeItem, while the position still points at
                // it.
                int position = viewHolder.f();
                String location = historyStore.resetInstanceId().get(position);

                historyStore.saveLastLocation(location);
                adapter.removeItem(location);
            }

            @Override
            public boolean b(RecyclerView recyclerView, RecyclerView.d0 source, RecyclerView.d0 target) {
                // The adapter moves first, then the stored list is swapped at the same two
                // positions and saved, so both keep one order. Example: dragging row 0 onto row 1
                // swaps entries 0 and 1.
                adapter.moveItem(source.f(), target.f());

                ArrayList<String> locationHistoryList = historyStore.resetInstanceId();

                String sourceItem = locationHistoryList.get(source.f());
                String targetItem = locationHistoryList.get(target.f());

                locationHistoryList.set(target.f(), sourceItem);
                locationHistoryList.set(source.f(), targetItem);

                historyStore.saveLocations("KOREA_LOCATION_HISTORY", locationHistoryList);
                return true;
            }

        };

        RecyclerView rv = view.findViewById(R.id.find_location_history_rv_korea);

        new f(callback).a(rv);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(k(), RecyclerView.VERTICAL,false);

        rv.setAdapter(adapter);
        rv.setLayoutManager(mLayoutManager);
    }
    @Override
    public void c(Bundle outState) {
        super.c(outState);
    }
}
