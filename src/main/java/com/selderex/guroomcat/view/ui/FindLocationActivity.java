/*
 * Shows the location screen: a tabbed pager, a search history title, and routes to search and to a
 * search tip popup. onCreate builds the presenter and calls ensureIds before getCurrentLocation is
 * read, loads the saved language and sizes the header margins from the screen. It then picks the
 * starting page. Non-Korean users get page 1 with the tab strip hidden. Korean users get page 0 or
 * 1 from the saved location, with tabs and pager linked both ways. showSearchOverlay and
 * hideSearchOverlay toggle a loading cover.
 */
package com.selderex.guroomcat.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.weather.core.base.BaseActivity;
import app.ui.binding.FragmentFindLocationBinding;
import app.weather.presenter.FindLocationPresenter;
import app.forecast.adapter.ForecastPagerAdapter;
import app.weather.util.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.selderex.guroomcat.R;

public class FindLocationActivity extends BaseActivity {
  private ForecastPagerAdapter tabAdapter;
  private ViewPager viewPager;
  FragmentFindLocationBinding binding;
  /**
   * Presenter built with this activity; it supplies the saved location that decides the first tab.
   */
  FindLocationPresenter searchHistoryManager;
  String language;

  public void hideSearchOverlay() {
    binding.loadingContainer.setVisibility(View.GONE);
    binding.loadingContainer.setFocusable(false);
    binding.loadingContainer.setClickable(false);
  }

  /**
   * Korean keeps the title from the layout and other languages get English text; language must
   * already be set, as onCreate does before calling this.
   */
  public void setSearchHistoryTitle() {
    if (!language.equals("ko")) {
      binding.mainText.setText("Search history");
    }
  }

  /**
   * Making the cover focusable and clickable while visible lets it consume touches so the views
   * underneath don't react; hideSearchOverlay reverses all three settings.
   */
  public void showSearchOverlay() {
    binding.loadingContainer.setVisibility(View.VISIBLE);
    binding.loadingContainer.setFocusable(true);
    binding.loadingContainer.setClickable(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_find_location);
    searchHistoryManager = new FindLocationPresenter(this);

    // fetch recorded area
    searchHistoryManager.ensureIds();
    // get language
    language = AppUtils.getSavedLanguage(getBaseContext());
    // set title
    setSearchHistoryTitle();

    // get height & width
    float density = getResources().getDisplayMetrics().density;
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    // Pixel sizes go to dp and back, so screenHeight and screenWidth equal the pixel sizes up to
    // truncation: 1080 px at density 2.625 is about 411 dp, then about 1080 px again.
    float screenHeightDp = displayMetrics.heightPixels / density;
    float screenWidthDp = displayMetrics.widthPixels / density;
    int screenHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        screenHeightDp, getResources().getDisplayMetrics());
    int screenWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        screenWidthDp, getResources().getDisplayMetrics());

    // set margin of header
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.header.getLayoutParams();
    // On a 1080x1920 screen the header gets 64 px on each side (0.06 of the width) and 63 px on
    // top (0.033 of the height), both truncated.
    params.setMargins((int) (screenWidth * 0.06), (int) (screenHeight * 0.033), (int) (screenWidth * 0.06), 0);
    binding.header.setLayoutParams(params);

    // set margin of search tip
    params = (ViewGroup.MarginLayoutParams) binding.searchTip.getLayoutParams();
    params.setMargins(0, 0, (int) (screenWidth * 0.06), 0);
    binding.searchTip.setLayoutParams(params);

    // viewPager setting
    TabLayout tabLayout = findViewById(R.id.sliding_tabs);
    // tabLayout and binding.slidingTabs name the same view, R.id.sliding_tabs; the number of tabs
    // defined in the layout is handed to the adapter.
    tabAdapter = new ForecastPagerAdapter(getSupportFragmentManager(), binding.slidingTabs.getTabCount());
    viewPager = findViewById(R.id.tab_view_pager);
    viewPager.setAdapter(tabAdapter);

    // get recorded location
    String location = searchHistoryManager.getCurrentLocation();
    // if lang is not korean
    if (!language.equals("ko")) {
      tabLayout.setVisibility(View.GONE);
      viewPager.setCurrentItem(1);
      tabLayout.getTabAt(1).select();
    }
    // if lang is korean
    else {
      // location is not a world location
      if (!location.split(":")[0].equals("세계")) {
        viewPager.setCurrentItem(0);
      }
      // location is a world location
      else {
        viewPager.setCurrentItem(1);
        tabLayout.getTabAt(1).select();
      }
      // These two listeners keep strip and pager in step both ways: swiping selects the matching
      // tab, and tapping a tab moves the pager.
      viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
      // set changing page listener to tabLayout
      tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          viewPager.setCurrentItem(tab.getPosition());
        }
      });
    }

    // close the activity when user click close button
    binding.closeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onBackPressed();
          }
        }
    );

    // move to search activity when user click search button
    binding.searchButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), SearchLocationActivity.class);
            intent.putExtra("VISIBILITY", true);
            startActivity(intent);
          }
        }
    );

    // show search tip popup when user click search tip
    binding.searchTip.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), PopUpSearchTipActivity.class);
            startActivity(intent);
          }
        }
    );
  }
}
