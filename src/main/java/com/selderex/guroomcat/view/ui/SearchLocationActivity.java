/*
 * Runs the city search screen: it loads a city list from an asset file, filters it as the user
 * types, and passes a tapped city to the presenter's loadWeather. The saved language picks one of
 * two branches, fixed once in onCreate: a world list with plain case-insensitive matching, or a
 * Korean list whose input is first normalized by RegionNameUtils. When no line contains the typed
 * text, a panel offers a request button that writes the text to Firestore through logCityRequest.
 * The presenter must have its ids ensured before they are copied into instanceId and sessionId,
 * which every later selection reuses.
 */
package com.selderex.guroomcat.view.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.forecast.adapter.LocationNameAdapter;
import app.forecast.adapter.LocationSearchAdapter;
import app.weather.core.base.BaseActivity;
import app.ui.binding.AbstractFindLocationBinding;
import app.weather.presenter.SearchLocationPresenter;
import app.weather.util.AppUtils;
import app.weather.util.InputUtils;
import app.weather.util.PermissionUtils;
import app.weather.util.RegionNameUtils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.selderex.guroomcat.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchLocationActivity extends BaseActivity {

    SearchLocationPresenter presenter;

    LocationSearchAdapter krAdapter;
    LocationNameAdapter worldAdapter;
    AbstractFindLocationBinding binding;
    /**
     * language is read once in onCreate and decides both the hint texts and which list and watcher
     * are installed; instanceId and sessionId stay fixed for the life of the activity.
     */
    String selectedCity, instanceId, sessionId,language;

    FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    // Stores the requested city name under user_log/request_world_city/<date>.
    private void logCityRequest(String requestCity){
        String docName;
        long timeStamp;
        Map<String, Object> city = new HashMap<>();

        String versionCode = "2.5.04";
        try {
            // The yyyyMMdd string names the per-day subcollection, so all requests made on one day
            // land in the same collection.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            docName = dateFormat.format(new Date());
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA);
            // yyyyMMddHHmm gives a 12-digit number, well inside the long range; if formatting or
            // parsing throws, the method returns before anything is written.
            timeStamp = Long.parseLong(timeFormat.format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            city.put("request",requestCity);
            city.put("data_created",timeStamp);
            city.put("versionCode", versionCode);
            // add() creates a new document with a generated id on every call, so sending the same
            // text twice stores two separate documents.
            this.firestore
                    .collection("user_log")
                    .document("request_world_city")
                    .collection(docName)
                    .add(city);
        } catch (Exception ex) {
        }
    }

    private void selectLocation(final String city, final String instanceId, final String sessionId) {
        // The keyboard is hidden before the load starts, so it does not stay over the screen.
        InputUtils.hideKeyboard(getApplicationContext(), binding.findLocationEditText);
        presenter.loadWeather(city, instanceId, sessionId);
    }

    private void requestLocationPermission() {
        // Asks only when fine location is not yet granted; 1001 is the request code that comes
        // back with the permission result.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermissionWithRationale(this,
                    1001, android.Manifest.permission.ACCESS_FINE_LOCATION, true);
        }
    }

    /**
     * Hides the overlay and clears focusable and clickable, so touches reach the views underneath
     * again.
     */
    public void hideSearchOverlay() {
        binding.findLocationLoadingContainer.setVisibility(View.GONE);
        binding.findLocationLoadingContainer.setFocusable(false);
        binding.findLocationLoadingContainer.setClickable(false);
    }

    public void updateHint() {
        SpannableString hint;
        // Any language other than "ko" gets English texts and a hidden search tip; "ko" only sets
        // the hint and keeps the layout's header text and tip.
        if(!this.language.equals("ko")) {
            binding.searchLocationMainText.setText("Which city are you looking for?");
            hint = new SpannableString("Please type city name");

            binding.findLocationEditText.setHint(hint);
            binding.searchTip.setVisibility(View.GONE);
        } else {
            hint = new SpannableString("도시명을 입력하세요");
            binding.findLocationEditText.setHint(hint);
        }
    }

    /**
     * Being clickable while visible lets the overlay take touches, so the views behind it cannot
     * be used during loading.
     */
    public void showSearchOverlay() {
        binding.findLocationLoadingContainer.setVisibility(View.VISIBLE);
        binding.findLocationLoadingContainer.setFocusable(true);
        binding.findLocationLoadingContainer.setClickable(true);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before updateHint and the branch below, which both compare it with "ko".
        language = AppUtils.getSavedLanguage(getBaseContext());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_location);

        this.presenter = new SearchLocationPresenter(this);
        // ensureIds runs before the ids are copied into the fields further down.
        this.presenter.ensureIds();

        // Hooks every non-EditText view under the root so any touch outside the text field hides
        // the keyboard.
        setupUI(binding.rootLayout);
        updateHint();

        float density = getResources().getDisplayMetrics().density;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float screenHeightDp = displayMetrics.heightPixels / density;
        float screenWidthDp = displayMetrics.widthPixels / density;
        // Dividing by density and then applying a DIP conversion multiplies it back, so the
        // converted values are close to the raw pixel sizes.
        int convertedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenHeightDp, getResources().getDisplayMetrics());
        int convertedWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenWidthDp, getResources().getDisplayMetrics());
        // Example: a 1080 px wide, 2340 px tall screen gives 64 px side margins and a 77 px top
        // margin; the right margin equals the left and the bottom is 0.
        int marginLeft = (int) (convertedWidth * 0.06);
        int marginTop = (int) (convertedHeight * 0.033);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)binding.findLocationHeader.getLayoutParams();
        mlp.setMargins(marginLeft,marginTop,marginLeft,0);
        binding.findLocationHeader.setLayoutParams(mlp);

        Intent intent = getIntent();
        // A missing extra counts as false, so the close button is shown only when the caller asks
        // for it.
        boolean visible = intent.getBooleanExtra("VISIBILITY", false);

        binding.findLocationEditText.requestFocus();
        if (visible) {
            binding.btnCloseFindLocation.setVisibility(View.VISIBLE);
            binding.btnCloseFindLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputUtils.hideKeyboard(getApplicationContext(), binding.findLocationEditText);
                    finish();
                }
            });
        } else {
            binding.btnCloseFindLocation.setVisibility(View.GONE);
        }

        // These become the instance and session ids of every loadWeather call from the result list.
        this.instanceId = presenter.getInstanceId();
        this.sessionId = presenter.getSessionId();
        requestLocationPermission();

        if (!this.language.equals("ko")) {
            // World branch: lines are matched as typed, with only the case ignored.
            final ArrayList<String> CITIES = RegionNameUtils.readAssetLines(this, "world_location_200207.txt" );

            this.worldAdapter = new LocationNameAdapter(CITIES);
            binding.findLocationResultListView.setAdapter(worldAdapter);
            binding.findLocationEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                }
                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                }
                @Override
                public void afterTextChanged(final Editable s) {
                    String text = s.toString();
                    // Empty text hides both the result list and the no-results panel; non-empty
                    // text shows the list.
                    if (text.isEmpty()) {
                        binding.findLocationResultListView.setVisibility(View.GONE);
                        binding.findLocationNoResults.setVisibility(View.GONE);
                    } else {
                        binding.findLocationResultListView.setVisibility(View.VISIBLE);
                    }
                    // In this branch the tip is hidden on every change, even when the field is
                    // emptied.
                    binding.searchTip.setVisibility(View.GONE);
                    // The adapter filters on a background thread and updates the list later, while
                    // the check below runs at once against the full list.
                    worldAdapter.getFilter().filter(text);

                    List<String> found = new ArrayList<>();
                    // Stops at the first line that contains the text, so found ends with at most
                    // one item; with a line "Paris", typing "par" matches because "PARIS" contains
                    // "PAR".
                    for (int i = 0; i < CITIES.size(); i++) {
                        if (CITIES.get(i).toUpperCase().contains(text.toUpperCase())) {
                            found.add(text);
                            break;
                        }
                    }

                    // Only when no line matches; an empty text matches every line, so it lands
                    // here only when the list itself is empty.
                    if (found.size() == 0) {
                        binding.findLocationNoResults.setVisibility(View.VISIBLE);
                        binding.findLocationNoResultsTextEng.setVisibility(View.VISIBLE);
                        binding.findLocationNoResultsTextKor.setVisibility(View.GONE);
                        binding.findLocationNoResultsText.setVisibility(View.VISIBLE);
                        binding.findLocationNoResultsText.setText("'"+text+"'?");
                        binding.findLocationNoResultsSubText.setText("Please send an update request");
                        binding.updateRequestButton.setVisibility(View.VISIBLE);
                        binding.updateRequestButton.setText("Send request");
                        binding.afterUpdateRequestText.setVisibility(View.GONE);
                        // The listener is replaced on every non-matching change, so a tap logs the
                        // text from the latest such change.
                        binding.updateRequestButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logCityRequest(text);
                                Toast.makeText(getApplicationContext(), "Completed successfully", Toast.LENGTH_SHORT).show();
                                binding.findLocationNoResults.setVisibility(View.GONE);
                                binding.updateRequestButton.setVisibility(View.GONE);
                                binding.afterUpdateRequestText.setVisibility(View.VISIBLE);
                                binding.afterUpdateRequestSubText1.setText("Completed successfully");
                                binding.afterUpdateRequestSubText2.setText("Please wait until we check and update");
                            }
                        });
                    } else {
                        // A match also hides the "request sent" text left over from an earlier
                        // request.
                        binding.findLocationNoResults.setVisibility(View.GONE);
                        binding.afterUpdateRequestText.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Korean branch: input is normalized before matching, and the tip returns when the
            // field is empty.
            final ArrayList<String> CITIES = RegionNameUtils.readAssetLines(this, "kr_location_ver2.txt");

            this.krAdapter = new LocationSearchAdapter(CITIES);
            binding.findLocationResultListView.setAdapter(krAdapter);
            binding.findLocationEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    String text = s.toString();
                    if (text.isEmpty()) {
                        binding.findLocationResultListView.setVisibility(View.GONE);
                        binding.findLocationNoResults.setVisibility(View.GONE);
                        binding.searchTip.setVisibility(View.VISIBLE);
                    } else {
                        binding.findLocationResultListView.setVisibility(View.VISIBLE);
                        binding.searchTip.setVisibility(View.GONE);
                    }

                    // The same normalized, upper-cased text feeds both the adapter filter and the
                    // match loop, so the two agree on what counts as a hit.
                    String normalizedText = RegionNameUtils.normalizeRegionName(text).toUpperCase();
                    krAdapter.getFilter().filter(normalizedText);
                    List<String> found = new ArrayList<>();
                    for (int i = 0; i < CITIES.size(); i++) {
                        // Only the list lines are upper-cased here, since normalizedText already
                        // is.
                        if (CITIES.get(i).toUpperCase().contains(normalizedText)) {
                            found.add(normalizedText);
                            break;
                        }
                    }

                    // This branch leaves the sub text, button label and English and Korean
                    // variants as the layout defines them.
                    if (found.size() == 0) {
                        binding.findLocationNoResults.setVisibility(View.VISIBLE);
                        binding.findLocationNoResultsText.setVisibility(View.VISIBLE);
                        // Shows the text as typed, not the normalized form used for matching.
                        binding.findLocationNoResultsText.setText("\'" + s + "\' ");
                        binding.updateRequestButton.setVisibility(View.VISIBLE);
                        binding.afterUpdateRequestText.setVisibility(View.GONE);
                        binding.updateRequestButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logs the raw typed text, not normalizedText.
                                logCityRequest(text);
                                Toast.makeText(getApplicationContext(), "전송 완료", Toast.LENGTH_SHORT).show();
                                binding.findLocationNoResults.setVisibility(View.GONE);
                                binding.updateRequestButton.setVisibility(View.GONE);
                                binding.afterUpdateRequestText.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        binding.findLocationNoResults.setVisibility(View.GONE);
                        binding.afterUpdateRequestText.setVisibility(View.GONE);
                    }
                }
            });
        }

        binding.findLocationEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // The search key only hides the keyboard and consumes the event; picking a city
                // still needs a tap on the list, and other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputUtils.hideKeyboard(getApplicationContext(), binding.findLocationEditText);
                    return true;
                }
                return false;
            }
        });

        binding.findLocationResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from the adapter, so the position refers to the filtered
                // list the user sees.
                selectedCity = (String) parent.getItemAtPosition(position);
                selectLocation(selectedCity, instanceId, sessionId);
            }
        });

        // Runs after the VISIBILITY branch on the same button, so this listener replaces the one
        // set there; a tap hides the keyboard and goes through onBackPressed.
        this.findViewById(R.id.btn_close_find_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard(getApplicationContext(), binding.findLocationEditText);
                onBackPressed();
            }
        });
    }

    /**
     * Walks the view tree depth first from the given view, adding a keyboard-hiding touch listener
     * to each view that is not an EditText.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputUtils.hideKeyboard(getApplicationContext(), binding.findLocationEditText);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
