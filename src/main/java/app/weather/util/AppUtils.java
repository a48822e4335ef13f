/*
 * Static, stateless helpers used across the app: integer range mapping and dp-to-pixel conversion,
 * reading the stored UI language and applying a locale to the app's resources, turning exceptions
 * and boxed numbers into strings, translating Korean dust grades into English labels, and null or
 * empty checks over varargs. getSavedLanguage and setAppLocale form a pair, one reading a language
 * code and the other applying it.
 */
package app.weather.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

public class AppUtils {

    /**
     * Maps input linearly from [v1, v2] onto [r1, r2] in int arithmetic, so the division truncates
     * toward zero: mapRange(0, 100, 0, 255, 50) gives 50 * 255 / 100 = 127. Inputs outside [v1,
     * v2] extrapolate rather than clamp, and v1 equal to v2 throws ArithmeticException.
     */
    public static int mapRange(int v1, int v2, int r1, int r2, int input) {
        return (input-v1) * (r2-r1) / (v2-v1) + r1;
    }

    /**
     * The cast truncates the scaled value, so 1.5 px becomes 1.
     */
    public static int dpToPx(Context mContext, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * A stored choice wins. When none is stored, the default follows the device language: "ko" on
     * a Korean device and "en" on any other.
     */
    public static String getSavedLanguage(Context context) {

        Locale locale = Locale.getDefault();
        String locale_lang =locale.getLanguage();

        SharedPreferences spr = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        String saved_lang;
        if(locale_lang.equals("ko"))
            saved_lang = spr.getString("SPREF_SELDEREX_LANGUAGE", "ko");
        else
           saved_lang = spr.getString("SPREF_SELDEREX_LANGUAGE", "en");

        return saved_lang;
    }

    public static String stackTraceToString(Exception ex){
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            String sStackTrace = sw.toString(); // stack trace as a string
            return sStackTrace;
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Float, Double and every other type all end in String.valueOf. object must be non-null,
     * because getClass is called first.
     */
    public static String valueToString(Object object){
       if(object.getClass().getName().equals(Float.class.getName())){
           return String.valueOf(object);
       }else if(object.getClass().getName().equals(Double.class.getName())){
            return String.valueOf(object);
       }

       try{
           return String.valueOf(object);
       }catch (Exception ex){
           ex.printStackTrace();
       }

       return "";
    }

    /**
     * Matches the four Korean grade words exactly. Any other text returns an empty string, and
     * null throws NullPointerException.
     */
    public static String getDustGradeLabel(String s){
        switch(s){
            case "매우나쁨" : return "VERY HIGH";
            case "나쁨" : return "HIGH";
            case "보통" : return "MODERATE";
            case "좋음" : return "LOW";
        }
        return "";
    }

    /**
     * Sets the JVM default locale and pushes a new Configuration carrying only that locale into
     * the context's resources.
     */
    public static void setAppLocale(Context context, String appLang) {
        Locale myLocale = new Locale(appLang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        Locale.setDefault(myLocale);
        res.updateConfiguration(conf, dm);
    }

    /**
     * An empty argument list returns true. allNotEmpty behaves the same way.
     */
    public static boolean allNonNull(Object... objs) {
        for (Object obj : objs) {
            if (obj == null) return false;
        }
        return true;
    }

    public static boolean allNotEmpty(String... objs) {
        for (String obj : objs) {
            if (obj == null || obj.isEmpty()) return false;
        }
        return true;
    }

    /**
     * Dispatches on the exact runtime class, so subclasses fall through to the exception. Floats
     * and Doubles round half up (2.5 gives 3, -2.5 gives -2). Strings must hold a plain int or
     * NumberFormatException is thrown. A Long keeps only its low 32 bits, so 4294967297L becomes
     * 1.
     */
    public static Integer toInteger(Object value) {
        if (value == null) return null;

        int result;
        if (value.getClass().getName().equals(Float.class.getName())) { // Float
            result = Math.round((Float) value);
        } else if (value.getClass().getName().equals(Double.class.getName())) { // Double
            result = (int) Math.round((Double) value);
        } else if (value.getClass().getName().equals(Integer.class.getName())) { // Int
            return (Integer) value;
        } else if (value.getClass().getName().equals(String.class.getName())) { // String
            result = Integer.parseInt((String) value);
        } else if (value.getClass().getName().equals(Long.class.getName())) { // Long
            result = (int) ((Long) value).longValue();
        } else {
            throw new RuntimeException("Unsupported type of value");
        }

        return result;
    }

    /**
     * Float and Double are rounded half up, so 3.6 gives "4". Anything else is printed by
     * String.valueOf.
     */
    public static String toRoundedString(Object value) {
        if (value.getClass().getName().equals(Float.class.getName())) { // Float
            return String.valueOf(Math.round((Float) value));
        } else if (value.getClass().getName().equals(Double.class.getName())) { // Double
            return String.valueOf(Math.round((Double) value));
        }

        try{
            return String.valueOf(value);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return "";
    }
}
