package com.selderex.guroomcat.view.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.weather.core.base.BaseActivity;
import app.weather.util.AppUtils;

import com.selderex.guroomcat.R;

public class PopUpSearchTipActivity extends BaseActivity {
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pop_up_search_tip_layout);
        // The background is transparent, so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not dismiss it. The close image is the only way out: it
        // dismisses the dialog and ends the whole activity.
        dialog.setCancelable(false);
        dialog.show();

        this.language = AppUtils.getSavedLanguage(getBaseContext());
        AppUtils.setAppLocale(getBaseContext(),this.language);
        ImageView closePopupImage = dialog.findViewById(R.id.pop_up_close_button);
        closePopupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
