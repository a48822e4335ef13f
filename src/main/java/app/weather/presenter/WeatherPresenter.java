/*
 * Loads the weather for a chosen location from Firestore and opens the main screen with the parsed
 * results, or the error screen on failure. loadWeather splits the location string, works out the
 * location's local date and queries the newest document for that date. The listener from
 * createWeatherListener passes that document to handleWeatherResponse, which stores the raw JSON
 * and runs the parse helpers, each returning null on any exception. MainActivity starts only when
 * the core results are present. Other methods log first opens and query errors under user_log and
 * keep instance and session ids in WeatherPrefs; context must be a BaseActivity, since both result
 * screens finish it.
 */
package app.weather.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import app.weather.core.base.BaseActivity;
import app.weather.core.base.WeatherContract;
import app.weather.model.CurrentWeather;
import app.weather.model.DustForecast;
import app.weather.model.DustMeasurement;
import app.weather.model.PlaceInfo;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherForecast;
import app.weather.model.WeatherPrefs;
import app.weather.util.AppUtils;
import app.weather.util.AssetReader;
import app.weather.util.DateUtils;
import app.weather.util.WeatherUtils;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.selderex.guroomcat.view.ui.ErrorActivity;
import com.selderex.guroomcat.view.ui.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherPresenter implements WeatherContract {
    private Context context;
    private WeatherPrefs prefs;
    /**
     * Set from the saved language by loadWeather and onLoadFailed; parseExpressions reads it
     * later, inside the query callback.
     */
    private String languageCode;
    /**
     * The raw location string given to loadWeather, stored as the last location only after a
     * response parses successfully.
     */
    private String locationKey;
    private FirebaseFirestore firestore;

    public WeatherPresenter(Context context) {
        this.context = context;
        prefs = WeatherPrefs.getInstance(context);
        firestore = FirebaseFirestore.getInstance();
    }

    /**
     * Wraps the hourly_weather map in a WeatherDetail; a value of another type, or any exception
     * from the WeatherDetail constructor, gives null, which handleWeatherResponse treats as
     * failure.
     */
    private WeatherDetail parseHourlyWeather(Map<String, Object> weather, Context context) {
        try {
            Map<String, Object> hourlyWeatherMap = (Map<String, Object>) weather.get("hourly_weather");
            return new WeatherDetail(hourlyWeatherMap, context);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one CurrentWeather per map in three_hour_weather. A missing list throws inside the
     * loop and, like any element that fails, makes the whole result null rather than a partial
     * list.
     */
    private ArrayList<CurrentWeather> parseThreeHourWeather(Map<String, Object> weather, Context context) {
        ArrayList<CurrentWeather> threeHourWeatherList = new ArrayList<>();
        try {
            ArrayList<Map<String, Object>> threeHourWeatherMapList = (ArrayList<Map<String, Object>>) weather.get("three_hour_weather");
            for (Map<String, Object> weatherMap : threeHourWeatherMapList) {
                CurrentWeather currentWeather = new CurrentWeather(weatherMap, context);
                threeHourWeatherList.add(currentWeather);
            }
            return threeHourWeatherList;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern for daily_weather: either every element converts or the result is null.
     */
    private ArrayList<WeatherForecast> parseDailyWeather(Map<String, Object> weather) {
        ArrayList<WeatherForecast> dailyWeatherList = new ArrayList<>();
        try {
            ArrayList<Map<String, Object>> dailyWeatherMapList = (ArrayList<Map<String, Object>>) weather.get("daily_weather");
            for (Map<String, Object> weatherMap : dailyWeatherMapList) {
                WeatherForecast dailyWeather = new WeatherForecast(weatherMap, context);
                dailyWeatherList.add(dailyWeather);
            }
            return dailyWeatherList;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern again for mid_period_weather.
     */
    private ArrayList<WeatherForecast> parseMidPeriodWeather(Map<String, Object> weather) {
        ArrayList<WeatherForecast> midPeriodList = new ArrayList<>();
        try {
            ArrayList<Map<String, Object>> midMapList = (ArrayList<Map<String, Object>>) weather.get("mid_period_weather");
            for (Map<String, Object> midMap : midMapList) {
                WeatherForecast midWeather = new WeatherForecast(midMap, context);
                midPeriodList.add(midWeather);
            }
            return midPeriodList;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Picks the Korean expressions, including the dust text from hourly_dust, when languageCode is
     * "ko", and the _eng weather and clothing texts with no dust text for any other language.
     */
    private PlaceInfo parseExpressions(Map<String, Object> weather) {
        try {
            String weather_expression;
            String cloth_expression;
            String dust_expression = null;
            if (languageCode.equals("ko")) {
                Map<String, Object> hourlyWeather = (Map<String, Object>) weather.get("hourly_weather");
                Map<String, Object> hourlyDust = (Map<String, Object>) weather.get("hourly_dust");
                weather_expression = (String) hourlyWeather.get("weather_expression");
                cloth_expression = (String) hourlyWeather.get("cloth_expression");
                dust_expression = (String) hourlyDust.get("dust_expression");
            } else {
                Map<String, Object> hourlyWeather = (Map<String, Object>) weather.get("hourly_weather");
                weather_expression = (String) hourlyWeather.get("weather_expression_eng");
                cloth_expression = (String) hourlyWeather.get("cloth_expression_eng");
            }
            return new PlaceInfo(weather_expression, cloth_expression, dust_expression);
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the Korean expressions without a dust expression
            Map<String, Object> hourlyWeather = (Map<String, Object>) weather.get("hourly_weather");
            String weather_expression = (String) hourlyWeather.get("weather_expression");
            String cloth_expression = (String) hourlyWeather.get("cloth_expression");
            return new PlaceInfo(weather_expression, cloth_expression, null);
        }
    }

    /**
     * size selects a sub-map of hourly_dust ("pm10" or "pm25" as handleWeatherResponse passes it);
     * a failure returns null, and success of the load does not depend on it.
     */
    private DustMeasurement parseDust(String size, Map<String, Object> weather) {
        try {
            Map<String, Object> dustMap = (Map<String, Object>) weather.get("hourly_dust");
            Map<String, Object> map = (Map<String, Object>) dustMap.get(size);
            return new DustMeasurement(map);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like the other list parsers: returns a complete list of DustForecast or null.
     */
    private ArrayList<DustForecast> parseDustForecast(Map<String, Object> weather) {
        ArrayList<DustForecast> dustForecastList = new ArrayList<>();
        try {
            ArrayList<Map<String, Object>> dustForecastMapList = (ArrayList<Map<String, Object>>)
                    weather.get("dust_forecast");
            for (Map<String, Object> dustForecastMap : dustForecastMapList) {
                DustForecast dustForecast = new DustForecast(dustForecastMap);
                dustForecastList.add(dustForecast);
            }
            return dustForecastList;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns JSON entries that tag a day by list position (today, tmw, tdatmw), whether the entry
     * matched the high or the low, and one randomly chosen clothing set. Each table row gives a
     * minTemp to maxTemp band, inclusive at both ends, and a day's high and low are each checked
     * against the bands in order.
     */
    private ArrayList<JSONObject> buildClothRecommendations(ArrayList<WeatherForecast> weatherList) {
        try {
            String clothFileName;
            if (DateUtils.getCurrentMonth() >= 6 && DateUtils.getCurrentMonth() <= 8) { // summer
                clothFileName = "ttt_cloth_combination_summer.json";
            } else {
                clothFileName = "ttt_cloth_combination.json";
            }
            JSONArray clothTable = new JSONArray(AssetReader.readAsset(context, clothFileName));

            // User's setting for the clothes thickness recommendation
            SharedPreferences clothPrefs = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
            ArrayList<JSONObject> finalResult = new ArrayList<>();
            String[] dayTag = new String[] {"today", "tmw", "tdatmw"};
            for (int i = 0; i < weatherList.size(); ++i) {
                int maxTempOfDay = weatherList.get(i).getMaxTemperature();
                int minTempOfDay = weatherList.get(i).getMinTemperature();

                int matchCount = 0;
                for (int j = 0; j < clothTable.length(); ++j) {
                    JSONObject currentJson = clothTable.getJSONObject(j);
                    JSONObject maxResultJson = new JSONObject();
                    JSONObject minResultJson = new JSONObject();
                    // The user's thickness setting shifts which row's clothing list is used, while
                    // the band still comes from row j. With a setting of 2 and a ten-row table,
                    // row 3 takes clothing from row 5, and row 8 takes it from row 9 after
                    // clamping; a negative shift clamps at row 0.
                    int thicknessLevelIndex = clothPrefs.getInt("SPREF_CLOTH_THICKNESS_LEVEL", 0);
                    int rankIndex = j + thicknessLevelIndex;
                    if (rankIndex < 0) {
                        rankIndex = 0;
                    } else if (rankIndex >= clothTable.length()) {
                        rankIndex = clothTable.length() - 1;
                    }
                    JSONObject currentThicknessJson = clothTable.getJSONObject(rankIndex);
                    JSONArray clothListArray = currentThicknessJson.getJSONArray("clothList");
                    int maxTemp = currentJson.getInt("maxTemp");
                    int minTemp = currentJson.getInt("minTemp");
                    // One random index serves both the high and the low for this row, so a day
                    // whose high and low fall in the same band gets the same clothing set twice.
                    int randomIndex = (int) (Math.random() * clothListArray.length());

                    if (maxTempOfDay >= minTemp && maxTempOfDay <= maxTemp) {
                        maxResultJson.put("temp", "max");
                        maxResultJson.put("clothList" , clothListArray.getJSONArray(randomIndex));
                        maxResultJson.put("day", dayTag[i]);
                        finalResult.add(maxResultJson);
                        matchCount += 1;
                    }

                    if (minTempOfDay >= minTemp && minTempOfDay <= maxTemp) {
                        minResultJson.put("temp", "min");
                        minResultJson.put("clothList" , clothListArray.getJSONArray(randomIndex));
                        minResultJson.put("day", dayTag[i]);
                        finalResult.add(minResultJson);
                        matchCount += 1;
                    }
                    // matchCount starts at zero for each day; scanning that day stops once two
                    // matches are recorded, whether one band held both values or two bands did.
                    if (matchCount >= 2) {
                        break;
                    }
                }
            }
            // A day whose values fall in no band adds no entries; a JSONException anywhere, such
            // as from a malformed asset, returns null instead.
            return finalResult;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the callback for a weather query; region and city only label the error log written
     * when the task fails or returns no document.
     */
    private com.google.android.gms.tasks.OnCompleteListener createWeatherListener(final String region, final String city) {
        return new com.google.android.gms.tasks.OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(com.google.android.gms.tasks.Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    List<DocumentSnapshot> snapshotList = task.getResult().getDocuments();
                    if (!snapshotList.isEmpty()) {
                        // Taking the first document is enough because both queries fetch at most
                        // one.
                        DocumentSnapshot latestDocument = snapshotList.get(0);
                        Map<String, Object> result = latestDocument.getData();
                        handleWeatherResponse(result);
                    } else {
                        logQueryError(region, city, "Document is empty");
                        onLoadFailed();
                    }

                } else {
                    logQueryError(region, city, "Task is not successful");
                    onLoadFailed();
                }
            }
        };
    }

    /**
     * Path: kr_weather / gu / cities / dong / dates / dates / times, ordered on data_created
     * descending. So the listener's first entry is the latest one.
     */
    private void queryKoreaWeather(String gu, String dong, String dates, com.google.android.gms.tasks.OnCompleteListener listener) {
        firestore.collection("kr_weather").document(gu)
                .collection("cities").document(dong)
                .collection("dates").document(dates)
                .collection("times").orderBy("data_created", Query.Direction.DESCENDING)
                .limit(1L)
                .get()
                .addOnCompleteListener(listener);
    }

    /**
     * Path: world_weather / country / cities / city / dates / date / times.
     */
    private void queryWorldWeather(String country, String city, String dates, com.google.android.gms.tasks.OnCompleteListener listener) {
        // Uses the same ordering and single-document limit as the Korea query, so only the newest
        // entry for that date is fetched.
        firestore.collection("world_weather").document(country)
                .collection("cities").document(city)
                .collection("dates").document(dates)
                .collection("times").orderBy("data_created", Query.Direction.DESCENDING)
                .limit(1L)
                .get()
                .addOnCompleteListener(listener);
    }

    private void saveLastLocation(String location) {
        prefs.setLastLocation(location);
    }

    private void saveLastWeather(String json) { prefs.setLastLocationWeather(json);}

    private void setFirstOpenPending(boolean toSet) {
        prefs.setFirstOpen(toSet);
    }

    private void resetInstanceId() {
        prefs.setInstanceId(generateUuid());
    }

    private void resetSessionId() {
        prefs.setSessionId(generateUuid());
    }

    private String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Serialises the raw map with Gson and saves it before any parsing, so the stored weather is
     * replaced even when the response then fails to parse.
     */
    private void handleWeatherResponse(Map<String, Object> weather) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(weather);
        saveLastWeather(json);

        WeatherDetail hourlyWeather = parseHourlyWeather(weather, context);
        ArrayList<CurrentWeather> threeHourWeatherList = parseThreeHourWeather(weather, context);
        ArrayList<WeatherForecast> dailyWeatherList = parseDailyWeather(weather);
        ArrayList<WeatherForecast> midPeriodList = parseMidPeriodWeather(weather);

        // Dust results are passed on to MainActivity even when null.
        DustMeasurement dustMeasurement10 = parseDust("pm10", weather);
        DustMeasurement dustMeasurement25 = parseDust("pm25", weather);
        ArrayList<DustForecast> dustForecastList = parseDustForecast(weather);


        // Only these four results, and a three-hour list that is not empty, decide success. The
        // dust and expression extras may be null.
        if (AppUtils.allNonNull(hourlyWeather, threeHourWeatherList, dailyWeatherList, midPeriodList)
                && !threeHourWeatherList.isEmpty()) {
            // Expressions, the main character image name and the clothing recommendations are
            // computed only on the success path.
            PlaceInfo expressions = parseExpressions(weather);


            String weatherMainCharacter = WeatherUtils.getWeatherImageName(threeHourWeatherList, hourlyWeather, dustMeasurement10, dustMeasurement25);
            ArrayList<JSONObject> clothTextList = buildClothRecommendations(dailyWeatherList);


            // Drops the leading entry labelled "Now" in either language. threeHourWeatherList must be
            // non-empty here.
            if (threeHourWeatherList.get(0).getForecastTime().equals("지금") || threeHourWeatherList.get(0).getForecastTime().equals("Now")) {
                threeHourWeatherList.remove(0);
            }

            // Within this class setLastLocation is reached only here, so a failed load leaves the
            // stored last location as it was.
            saveLastLocation(locationKey);

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("hourly_weather", hourlyWeather);
            intent.putParcelableArrayListExtra("three_hour_weather", threeHourWeatherList);
            intent.putParcelableArrayListExtra("daily_weather", dailyWeatherList);
            intent.putParcelableArrayListExtra("mid_period_weather", midPeriodList);
            intent.putExtra("hourly_dust_pm10", dustMeasurement10);
            intent.putExtra("hourly_dust_pm25", dustMeasurement25);
            intent.putParcelableArrayListExtra("dust_forecast", dustForecastList);
            intent.putExtra("expression", expressions);
            intent.putExtra("weather_main_character", weatherMainCharacter);
            intent.putExtra("CURRENT_LOCATION", getCurrentLocation());
            intent.putExtra("ttt_cloth_combination", clothTextList.toString());
            // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task by closing the
            // activities above it; the current activity then finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(intent);
            ((BaseActivity) context).finish();
        } else {
            onLoadFailed();
        }
    }

    /**
     * Writes to user_log / query_error / <yyyyMMdd>. data_created is the yyyyMMddHHmmss time as a
     * number, so 14:05:09 ends in 140509. Both use the device's default time zone. A failed
     * write is ignored.
     */
    private void logQueryError(String country, String city, String message) {
        Map<String, Object> errorDocument = new HashMap<>();
        String collectionName;
        long dateTime;
        try {
            collectionName = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date());
            dateTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // query_location joins the two labels with a space. For a Korea load these are gu and
            // the mapped dong, and for a world load they are the country and city keys.
            String query = country + " " + city;
            errorDocument.put("instance_id", getInstanceId());
            errorDocument.put("session_id", getSessionId());
            errorDocument.put("data_created", dateTime);
            errorDocument.put("query_location", query);
            errorDocument.put("message", message);
            firestore.collection("user_log").document("query_error").collection(collectionName).add(errorDocument);
        }
        catch (Exception e) {
        }
    }

    /**
     * Reached from onLoadFailed; the current screen finishes right after the error screen is
     * started.
     */
    private void openErrorScreen() {
        Intent intent = new Intent(context, ErrorActivity.class);
        context.startActivity(intent);
        ((BaseActivity) context).finish();
    }

    /**
     * Saves the language with the context argument, not the presenter's own context.
     */
    public void saveSetting(Context context, String settingLanguage) {
        prefs.saveLanguage(context, settingLanguage);
    }

    /**
     * Expects a colon-separated location. A world location starts with 세계, has the city text in
     * part 1 and a UTC offset in hours in part 3, and any other location is treated as Korean. The
     * result arrives asynchronously through createWeatherListener.
     */
    public void loadWeather(String loc, String inputLat, String inputLon) {
        locationKey = loc;
        languageCode = AppUtils.getSavedLanguage(context);
        if (loc.split(":")[0].equals("세계")) {
            // The offset is added to the current instant, and the result is formatted in UTC to
            // get the location's local date.
            Calendar worldLocalTime = Calendar.getInstance();
            // An offset of 5.5 adds five hours and thirty minutes, and -3.5 subtracts three hours
            // and thirty minutes; any nonzero fraction counts as half an hour in its own sign.
            float time_zone = Float.parseFloat(loc.split(":")[3]);
            int int_zone = (int) time_zone;
            float small_zone = time_zone - (int) (time_zone);
            worldLocalTime.add(Calendar.HOUR, int_zone);
            if (small_zone > 0)
                worldLocalTime.add(Calendar.MINUTE, 30);
            else if (small_zone < 0)
                worldLocalTime.add(Calendar.MINUTE, -30);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            // Formatting the shifted instant in UTC yields the location's date. At 20:00 UTC with
            // offset 9 the shifted time is 05:00 on the following day, so that day's date names
            // the collection.
            final String collectionName = sdf.format(worldLocalTime.getTime());

            if (!languageCode.equals("ko")) {
                final String country_key, city_key;
                // Part 1 is split on ", ": "A, B" gives country B and city A, while "A, B, C"
                // gives country C and city "A, B"; any fourth piece is not used.
                if (loc.split(":")[1].split(", ").length == 2) {
                    country_key = loc.split(":")[1].split(", ")[1];
                    city_key = loc.split(":")[1].split(", ")[0];
                } else {
                    country_key = loc.split(":")[1].split(", ")[2];
                    city_key = loc.split(":")[1].split(", ")[0] + ", " + loc.split(":")[1].split(", ")[1];
                }
                queryWorldWeather(country_key, city_key, collectionName, createWeatherListener(country_key, city_key));
            } else {
                final String country_key, city_key;
                // Same key rules as the non-Korean branch above.
                if (loc.split(":")[1].split(", ").length == 2) {
                    country_key = loc.split(":")[1].split(", ")[1];
                    city_key = loc.split(":")[1].split(", ")[0];
                } else {
                    country_key = loc.split(":")[1].split(", ")[2];
                    city_key = loc.split(":")[1].split(", ")[0] + ", " + loc.split(":")[1].split(", ")[1];
                }
                queryWorldWeather(country_key, city_key, collectionName, createWeatherListener(country_key, city_key));
            }
        }
        else {
            Calendar koreaTime = Calendar.getInstance();
            // Shifting by nine hours and formatting in UTC gives the date at UTC+9, so at 16:00
            // UTC the following day's date is used.
            koreaTime.add(Calendar.HOUR, 9);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            final String collectionName = sdf.format(koreaTime.getTime());
            String gu, dong;

            // A two-part location holds "gu dong" separated by a space, so "X:A B" gives gu A and
            // dong B. Longer ones hold "dong, gu" in part 1, so "X:B, A:..." gives the same keys.
            if (loc.split(":").length == 2) {
                gu = loc.split(":")[1].split(" ")[0];
                dong = loc.split(":")[1].split(" ")[1];
            } else {
                gu = loc.split(":")[1].split(", ")[1];
                dong = loc.split(":")[1].split(", ")[0];
            }

            String dongLocation;
            // Three dong names are replaced by another name before querying; the replacement is
            // also what the error log records.
            switch (dong) {
                case "대평동":
                    dongLocation = "금남면";
                    break;
                case "미추홀구":
                    dongLocation = "남구";
                    break;
                case "소담동":
                    dongLocation = "보람동";
                    break;
                default:
                    dongLocation = dong;
                    break;
            }
            queryKoreaWeather(gu, dongLocation, collectionName, createWeatherListener(gu, dongLocation));
        }
    }

    /**
     * Rereads the saved language so the toast matches the current setting, then opens the error
     * screen, which finishes the current activity before the toast is shown. Subclasses call this
     * first and then hide their overlay.
     */
    protected void onLoadFailed() {
        languageCode = AppUtils.getSavedLanguage(context);
        openErrorScreen();
        if (!languageCode.equals("ko")) {
            Toast.makeText(context, "Fail to connect to server", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(context, "서버와의 연결에 실패하였습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs a first-open record under user_log / first_open / <yyyyMMdd> with the ids, SDK level,
     * device model and yyyyMMddHHmmss time. The pending flag is set to true on every local failure
     * and on a failed write, and only a successful write clears it, so isFirstOpenPending reports
     * true until a write succeeds.
     */
    public void logFirstOpen() {
        Map<String, Object> document = new HashMap<>();
        String collectionName;
        long dateTime;
        try {
            collectionName = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date());
            dateTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
            setFirstOpenPending(true);
            return;
        }
        try {
            document.put("instance_id", getInstanceId());
            document.put("session_id", getSessionId());
            document.put("os_ver", Build.VERSION.SDK_INT);
            document.put("device_model", Build.MODEL);
            document.put("data_created", dateTime);

        }
        catch (Exception e) {
            setFirstOpenPending(true);
            return;
        }

        com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentReference> firebaseResponseTask = firestore.collection("user_log").document("first_open").collection(collectionName).add(document);
        // The pending flag stays set until the log has been written
        firebaseResponseTask.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.firestore.DocumentReference>() {
            @Override
            public void onSuccess(com.google.firebase.firestore.DocumentReference documentReference) {
                setFirstOpenPending(false);
            }
        });

        firebaseResponseTask.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                setFirstOpenPending(true);
                e.printStackTrace();
            }
        });
    }

    /**
     * Reads the same flag that logFirstOpen sets and clears.
     */
    public boolean isFirstOpenPending() {
        return prefs.isFirstOpen();
    }

    public String getInstanceId() {
        return prefs.getInstanceId();
    }

    public String getCurrentLocation() {
        return prefs.getLastLocation();
    }
    public String getSessionId() {
        return prefs.getSessionId();
    }

    /**
     * Keeps an existing instance id across calls and creates one only when the stored id is empty;
     * prefs.getInstanceId must not return null here.
     */
    public void ensureIds() {
        if (prefs.getInstanceId().isEmpty()) {
            resetInstanceId();
        }
        // A new session id is generated on every call
        resetSessionId();
    }
}
