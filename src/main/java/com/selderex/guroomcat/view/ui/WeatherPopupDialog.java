/*
 * Shows a popup built from pop_up_layout over a transparent window background. Because the dialog
 * is not cancelable, back presses and outside taps don't close it; only its close button does.
 * Closing stores true under the popup flag key in "TEAM_K_WEATHER_SPREF" and then dismisses the
 * dialog.
 */
package com.selderex.guroomcat.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.selderex.guroomcat.R;

public class WeatherPopupDialog {

    private Context context;

    public WeatherPopupDialog (Context context){
        this.context = context;
    }

    public void showPopup() {
        Dialog popupDialog = new Dialog(context);

        popupDialog.setContentView(R.layout.pop_up_layout);

        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
        popupDialog. setCancelable(false);
        popupDialog. show();

        // The button is looked up in the dialog's own content. Each call to showPopup builds a new
        // Dialog.
        ImageView popupCloseButton = popupDialog.findViewById(R.id.pop_up_close_button);

        popupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor preferenceEditor = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit();
                preferenceEditor.putBoolean("SPREF_POPUP_2_3_03", true);

                preferenceEditor.apply();
                popupDialog.dismiss();
            }
        });
    }

}
