package app.weather.util;

public class StringExtKt {
    /**
     * Keeps letters of any script, digits, spaces and the ',' and '-' that the lists' names hold, and
     * drops every other symbol, so Korean and English queries both still match the location lists.
     */
    public static String makeStringEngOnly(CharSequence text) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ' || c == ',' || c == '-') {
                result.append(c);
            }
        }
        return result.toString();
    }
}
