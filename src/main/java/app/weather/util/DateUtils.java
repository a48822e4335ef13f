/*
 * Date helpers built on SimpleDateFormat and Calendar, working with dates held as yyyyMMdd
 * integers or strings. They read the current month, count days between two dates, step a date
 * forward and format a shifted current time in UTC. Each method creates its own formatter, so no
 * formatter is shared between calls. Parse failures are caught and reported as -1 or null.
 */
package app.weather.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Read once when the class loads, so a later change of the default locale is not seen here.
     */
    private static Locale locale = Locale.getDefault();
    private static String locale_lang = locale.getLanguage();

    /**
     * Gives the month of the current moment in the device's default time zone, from 1 to 12.
     */
    public static int getCurrentMonth() {
        Date tempDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.KOREA);
        String date = sdf.format(tempDate);
        return Integer.parseInt(date);
    }

    /**
     * Both ints are turned into strings and parsed with parse_pattern, so the pattern must match
     * their digits. Returns the whole days from currentDate to targetDate, negative if
     * targetDate is earlier, and -1 when either value fails to parse.
     */
    public static int daysBetween(Integer currentDate, Integer targetDate, String parse_pattern) {
        SimpleDateFormat format = new SimpleDateFormat(parse_pattern, Locale.KOREA);
        try {
            Date begin = format.parse(String.valueOf(currentDate));
            Date end = format.parse(String.valueOf(targetDate));
            long diff = end.getTime() - begin.getTime();
            // convert truncates toward zero, so a 47-hour gap counts as 1 day.
            long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            return (int) diffDays;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }


    /**
     * The cast truncates to whole hours, so 2.9 adds 2.
     */
    public static String getDateAfterHours(float hours) {
        // The date is formatted in UTC; the process-wide default zone is left as it is.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, (int) hours);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(calendar.getTime());
        return date;
    }


    /**
     * dateInt must read as eight digits. The parse is lenient by default, so an out-of-range day
     * such as 32 rolls into the next month instead of failing. Returns "MM.dd", or null on a parse
     * error.
     */
    public static String formatMonthDay(int dateInt) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        try {
            Date date = parseFormat.parse(String.valueOf(dateInt));
            cal.setTime(date);


            SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.KOREA);
            String month = monthFormat.format(cal.getTime());
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.KOREA);
            String day = dayFormat.format(cal.getTime());
            return month + "." + day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gives the same result as getDateAfterHours(9).
     */
    public static String getDateAfterNineHours() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, 9);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(cal.getTime());
        return date;
    }

    /**
     * Calendar.add carries over month and year ends. Returns the following day as yyyyMMdd, or
     * null if dateInt does not parse.
     */
    public static String getNextDay(int dateInt) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        try {
            Date date = parseFormat.parse(String.valueOf(dateInt));
            cal.setTime(date);
            cal.add(Calendar.DATE, 1);

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            return format.format(cal.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
