/*
 * Shows a full-screen banner whose layout is adjusted at runtime to the saved language and the
 * screen size. onCreate inflates the layout and applies the saved locale. For non-Korean languages
 * it repositions four banner images. It then sizes the upper block to the screen height and places
 * the clouds, text and character at fractions of the screen. The close button only calls
 * onBackPressed.
 */
package com.selderex.guroomcat.view.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.weather.core.base.BaseActivity;
import app.weather.util.AppUtils;

import com.selderex.guroomcat.R;

public class BannerActivity extends BaseActivity {
  /**
   * Saved language code, read once in onCreate; it must be non-null by the time it is compared
   * with "ko".
   */
  String language;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_banner);

    // get language
    language = AppUtils.getSavedLanguage(getBaseContext());
    AppUtils.setAppLocale(getBaseContext(), language);

    // if language is not korean
    if(!language.equals("ko")) {
      ImageView mainTitle = findViewById(R.id.banner_image_1);
      ImageView mainSub = findViewById(R.id.banner_image_2);
      ImageView popUp = findViewById(R.id.banner_image_3);
      ImageView popUpSub = findViewById(R.id.banner_image_4);

      LinearLayout.LayoutParams mainTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      mainTitleParams.gravity = Gravity.START;
      mainTitle.setLayoutParams(mainTitleParams);

      LinearLayout.LayoutParams mainSubParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      mainSubParams.gravity = Gravity.CENTER_HORIZONTAL;
      // Margins are given in dp and converted per device density: at density 3, 50 dp above
      // becomes 150 px and 82 dp below becomes 246 px, with casting truncating any fraction.
      mainSubParams.setMargins(0,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()),
          0,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 82, getResources().getDisplayMetrics()));
      mainSub.setLayoutParams(mainSubParams);

      LinearLayout.LayoutParams popUpParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      popUpParams.gravity = Gravity.CENTER_HORIZONTAL;
      popUp.setLayoutParams(popUpParams);

      LinearLayout.LayoutParams popUpSubParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      popUpSubParams.gravity = Gravity.CENTER_HORIZONTAL;
      popUpSubParams.setMargins(0,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()),
          0,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
      popUpSub.setLayoutParams(popUpSubParams);
    }

    // get screen info
    float density = getResources().getDisplayMetrics().density;
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    // Pixels are turned into dp and back, so the result is the screen height in pixels up to float
    // rounding: 1920 px at density 3 gives 640 dp, then 1920 px again.
    int upperLayoutHeight = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, displayMetrics.heightPixels / density, getResources().getDisplayMetrics());

    // set upper view height
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(R.id.banner_upper).getLayoutParams();
    params.height = upperLayoutHeight;
    findViewById(R.id.banner_upper).setLayoutParams(params);

    // get view
    ImageView closeBtn = findViewById(R.id.close_btn);
    ImageView cloudFirst = findViewById(R.id.cloud_first);
    ImageView cloudSecond = findViewById(R.id.cloud_second);
    ImageView cloudThird = findViewById(R.id.cloud_third);
    ImageView mainText = findViewById(R.id.main_text);
    ImageView mainCharacter = findViewById(R.id.main_character);

    // set view margin
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cloudFirst.getLayoutParams();
    lp.setMargins(0, displayMetrics.heightPixels / 25, 0, 0);
    lp = (RelativeLayout.LayoutParams) cloudSecond.getLayoutParams();
    lp.setMargins(0, displayMetrics.heightPixels / 3, 0, 0);
    lp = (RelativeLayout.LayoutParams) cloudThird.getLayoutParams();
    lp.setMargins(displayMetrics.widthPixels / 20, displayMetrics.heightPixels * 4 / 5, 0, 0);
    lp = (RelativeLayout.LayoutParams) mainText.getLayoutParams();
    lp.setMargins(displayMetrics.widthPixels / 10, displayMetrics.heightPixels / 5, 0, 0);
    lp = (RelativeLayout.LayoutParams) mainCharacter.getLayoutParams();
    lp.setMargins(0, (int) (displayMetrics.heightPixels * 0.45), 0, 0);

    // close the activity when user click close button
    closeBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onBackPressed();
          }
        }
    );
  }
}
