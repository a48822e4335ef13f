/*
 * Shows a maintenance screen and offers a way back to location search. onCreate applies the saved
 * locale and positions the clouds, main image, icon and texts at fractions of the screen height.
 * It then fills the texts by language. The button opens SearchLocationActivity with VISIBILITY set
 * to true.
 */
package com.selderex.guroomcat.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.weather.core.base.BaseActivity;
import app.weather.util.AppUtils;

import com.selderex.guroomcat.R;

public class ErrorActivity extends BaseActivity {
  String language;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_error);
    language = AppUtils.getSavedLanguage(getBaseContext());
    AppUtils.setAppLocale(getBaseContext(), language);

    float density = getResources().getDisplayMetrics().density;
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    // All margins below are raw pixels derived from this height, so positions scale with screen
    // size rather than density.
    int screenHeight = displayMetrics.heightPixels;

    // get view
    ImageView errorRight = findViewById(R.id.img_error_cloud_r);
    ImageView errorMain = findViewById(R.id.img_error_main);
    ImageView errorLeft = findViewById(R.id.img_error_cloud_l);
    ImageView errorIcon = findViewById(R.id.ic_error);
    TextView errorMainText = findViewById(R.id.error_main_text);
    TextView errorSubText = findViewById(R.id.error_sub_text);
    Button researchButton = findViewById(R.id.search_again_button);

    // set button margin
    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) researchButton.getLayoutParams();
    rp.setMargins(0, (displayMetrics.heightPixels / 16) ,0 ,0);

    // set button action
    researchButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // This screen is not finished here, so it stays on the back stack beneath the search
            // screen.
            Intent popUpLocation = new Intent(getApplicationContext(), SearchLocationActivity.class);
            popUpLocation.putExtra("VISIBILITY",true);
            startActivity(popUpLocation);
          }
        }
    );

    // set view margin
    rp = (RelativeLayout.LayoutParams) errorRight.getLayoutParams();
    rp.setMargins(0, displayMetrics.heightPixels / 16, 0, 0);
    rp = (RelativeLayout.LayoutParams) errorMain.getLayoutParams();
    rp.setMargins(0, (screenHeight / 5), 0, 0);
    rp = (RelativeLayout.LayoutParams) errorLeft.getLayoutParams();
    rp.setMargins(0, (int) (screenHeight * 0.44), 0, 0);
    // From here the views use LinearLayout params, so the icon and texts must sit inside a
    // LinearLayout, unlike the views above.
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) errorIcon.getLayoutParams();
    lp.setMargins(0, (screenHeight * 2 / 3), 0, 0);
    lp = (LinearLayout.LayoutParams) errorMainText.getLayoutParams();
    lp.setMargins(0, (screenHeight / 90), 0, 0);
    lp = (LinearLayout.LayoutParams) errorSubText.getLayoutParams();
    lp.setMargins(0, (screenHeight / 100), 0, 0);

    // set text
    if(language.equals("ko")) {
      errorMainText.setText("공사 중이다냥");
      errorSubText.setText("잠시 후\n다시 접속해달라냥");
      researchButton.setText("다시 검색하기");
    } else {
      errorMainText.setText("System Maintenance");
      errorSubText.setText("We apologise for inconvenience");
    }
  }
}
