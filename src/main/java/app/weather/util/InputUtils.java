/*
 * Small view helpers that turn a transparency percentage into a 0 to 255 alpha and hide or show
 * the soft keyboard through InputMethodManager.
 */
package app.weather.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputUtils {
    /**
     * A higher percent means more transparent: 0 gives 255, 50 gives 127 and 100 gives 0.
     */
    public static int alphaFromPercent(int percent) {
        return (int)((1 - (percent / 100f)) * 255);
    }

    public static void hideKeyboard(Context context, View view){
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * toggleSoftInput flips the current keyboard state rather than forcing it open.
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imgr = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


}
