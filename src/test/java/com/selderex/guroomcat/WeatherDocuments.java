/*
 * Builds weather documents as nested maps and files them in Firestore under the paths the app
 * queries. The date in each path comes from the place's UTC offset: Korean places always use
 * UTC+9, world places use their own offset. userLog reads back what the app logged today. The
 * document's numbers derive from one temperature, so tests tell documents apart by it. Every
 * nested part is a fresh HashMap or ArrayList, so callers can edit the returned map before filing
 * it.
 */
package com.selderex.guroomcat;

import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Test data: weather documents as the backend files them, written through the store's own calls. */
public final class WeatherDocuments {
    private WeatherDocuments() {
    }

    /** The yyyyMMdd date a place with this UTC offset is looked up under, days later. */
    public static String dateAt(float offsetHours, int days) {
        // Formatting in UTC and then adding the offset to the instant gives the calendar date at
        // that offset; the fixed locale keeps the output independent of the device's locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Example: at 15:30 UTC an offset of 9 gives 00:30 the next day, so the next day's date is
        // returned. At 02:00 UTC an offset of -3.5 gives 22:30 the previous day. days * 86400000L
        // is computed as a long, so large day counts do not overflow.
        return format.format(new Date(System.currentTimeMillis() + (long) (offsetHours * 3600000L) + days * 86400000L));
    }

    /** Files a Korean place's document where the app looks it up: kr_weather/gu/cities/dong/dates/date/times. */
    public static void putKorea(String gu, String dong, Map<String, Object> document) {
        // Korean places always file under the UTC+9 date. add() creates a document with a
        // generated id, so filing the same place twice keeps both documents side by side.
        FirebaseFirestore.getInstance().collection("kr_weather").document(gu)
                .collection("cities").document(dong)
                .collection("dates").document(dateAt(9, 0))
                .collection("times").add(document);
    }

    /** Files a world place's document: world_weather/country/cities/city/dates/date/times. */
    public static void putWorld(String country, String city, float offsetHours, Map<String, Object> document) {
        // World places file under the date at their own offset, which must match the offset the
        // key carries.
        FirebaseFirestore.getInstance().collection("world_weather").document(country)
                .collection("cities").document(city)
                .collection("dates").document(dateAt(offsetHours, 0))
                .collection("times").add(document);
    }

    /** The documents written under user_log/NAME today, by the default time zone as the app files them. */
    public static List<Map<String, Object>> userLog(String name) throws Exception {
        List<Map<String, Object>> documents = new ArrayList<>();
        // The date is formatted in the default time zone, the same way the app files its logs, so
        // the right day's collection is read.
        for (com.google.firebase.firestore.DocumentSnapshot snapshot : FirebaseFirestore.getInstance()
                .collection("user_log").document(name).collection(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date())).get().getResult().getDocuments()) {
            documents.add(snapshot.getData());
        }
        return documents;
    }

    /** A full weather document for a place at this temperature, with clear sky and good air. */
    public static Map<String, Object> document(int temperature) {
        // Today in UTC+9, used as the base and forecast date throughout, so it matches the date
        // the Korean path is filed under.
        String today = dateAt(9, 0);
        Map<String, Object> hourly = new HashMap<>();
        hourly.put("base_date", today);
        hourly.put("base_time", "1400");
        hourly.put("temperature", temperature);
        hourly.put("rain_type", 0);
        hourly.put("sky_type", 1);
        hourly.put("wind_speed", 2.5);
        hourly.put("main_image_type", 0);
        hourly.put("temp_diff", 2);
        // 9.0 matches the UTC+9 dates; world tests override it.
        hourly.put("time_difference", 9.0);
        // The Korean and English lists run in parallel: index 1 is 코트 in one and Coat in the
        // other.
        hourly.put("cloth_list", new ArrayList<>(Arrays.asList("니트", "코트")));
        hourly.put("cloth_list_eng", new ArrayList<>(Arrays.asList("Knit", "Coat")));
        hourly.put("weather_expression", "맑은 하늘이다냥");
        hourly.put("cloth_expression", "코트를 입으라냥");
        hourly.put("weather_expression_eng", "Clear sky");
        hourly.put("cloth_expression_eng", "Wear a coat");

        Map<String, Object> dust = new HashMap<>();
        dust.put("dust_expression", "공기가 맑다냥");
        dust.put("pm10", dust(today, 20, "PM10"));
        dust.put("pm25", dust(today, 10, "PM25"));

        List<Object> threeHour = new ArrayList<>();
        // The first three slots fall today (15:00 to 21:00) and the last three tomorrow (00:00 to
        // 06:00). The temperature drops by one per slot, so 10 gives 10, 9, 8, 7, 6, 5.
        String[] times = {"1500", "1800", "2100", "0000", "0300", "0600"};
        for (int i = 0; i < times.length; i++) {
            Map<String, Object> slot = new HashMap<>();
            slot.put("base_date", today);
            slot.put("base_time", "1400");
            slot.put("forecast_date", i < 3 ? today : dateAt(9, 1));
            slot.put("forecast_time", times[i]);
            slot.put("temperature", temperature - i);
            slot.put("rain_type", 0);
            slot.put("sky_type", 1);
            slot.put("wind_speed", 2.0);
            slot.put("cloth_list", new ArrayList<>(Arrays.asList("니트")));
            slot.put("cloth_list_eng", new ArrayList<>(Arrays.asList("Knit")));
            threeHour.add(slot);
        }

        Map<String, Object> document = new HashMap<>();
        // Default creation stamp; tests give a document 20200101130000 to make it the latest of
        // the day.
        document.put("data_created", 20200101120000L);
        document.put("hourly_weather", hourly);
        document.put("hourly_dust", dust);
        document.put("three_hour_weather", threeHour);
        // Daily covers offsets 0 to 2 and mid-period offsets 3 to 6, so the two lists never share
        // a date.
        document.put("daily_weather", days(temperature, 0, 3));
        document.put("mid_period_weather", days(temperature, 3, 4));
        List<Object> dustForecast = new ArrayList<>();
        // Two forecast days: today and tomorrow.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> day = new HashMap<>();
            day.put("dust_forecast_region", "서울");
            day.put("forecast_date", dateAt(9, i));
            day.put("pm10", "보통");
            day.put("pm25", "좋음");
            dustForecast.add(day);
        }
        document.put("dust_forecast", dustForecast);
        return document;
    }

    private static Map<String, Object> dust(String date, int value, String type) {
        Map<String, Object> measurement = new HashMap<>();
        measurement.put("base_date", date);
        measurement.put("base_time", "1400");
        measurement.put("is_average_data", false);
        measurement.put("value", value);
        measurement.put("type", type);
        return measurement;
    }

    /**
     * Fills count days starting first days after today. Max is temperature plus 4 and min is
     * temperature minus 6, so 10 gives 14 and 4. Each day has parallel Korean and English event
     * lists.
     */
    private static List<Object> days(int temperature, int first, int count) {
        List<Object> days = new ArrayList<>();
        for (int i = first; i < first + count; i++) {
            Map<String, Object> day = new HashMap<>();
            day.put("forecast_date", dateAt(9, i));
            day.put("max_temperature", temperature + 4);
            day.put("min_temperature", temperature - 6);
            day.put("max_temperature_cloth", "반팔");
            day.put("min_temperature_cloth", "니트");
            day.put("max_temperature_cloth_eng", "T-shirt");
            day.put("min_temperature_cloth_eng", "Knit");
            day.put("rain_type", 0);
            day.put("sky_type", 1);
            day.put("daily_image_type", 0);
            Map<String, Object> event = new HashMap<>();
            event.put("daily_event_name", "일교차");
            event.put("daily_event_type", "important");
            Map<String, Object> eventEng = new HashMap<>();
            eventEng.put("daily_event_name", "Big range");
            eventEng.put("daily_event_type", "important");
            day.put("daily_event", new ArrayList<>(Arrays.asList(event)));
            day.put("daily_event_eng", new ArrayList<>(Arrays.asList(eventEng)));
            days.add(day);
        }
        return days;
    }
}
