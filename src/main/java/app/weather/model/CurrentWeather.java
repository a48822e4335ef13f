/*
 * Holds one current-conditions weather reading and passes it between Android components as a
 * Parcelable. An instance is built in one of three ways: from a decoded response map, where the
 * Map constructor picks the cloth list by the saved language; from explicit values; or from a
 * Parcel written by writeToParcel. The Parcel constructor and writeToParcel must keep the same
 * field order. language is not parceled, so a copy rebuilt from a Parcel has it null.
 */
package app.weather.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

import app.weather.util.AppUtils;

public class CurrentWeather implements Parcelable {

    private String baseDate;

    private String baseTime;

    private String forecastDate;

    private String forecastTime;

    private int temperature;

    private int rainType;

    private int skyType;

    private float windSpeed;

    private ArrayList<String> clothList;

    private String language;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would shift every later value into the wrong field.
     */
    protected CurrentWeather(Parcel in) {
        baseDate = in.readString();
        baseTime = in.readString();
        forecastDate = in.readString();
        forecastTime = in.readString();
        temperature = in.readInt();
        rainType = in.readInt();
        skyType = in.readInt();
        windSpeed = in.readFloat();
        clothList = in.createStringArrayList();
    }

    /**
     * The Integer arguments are unboxed into int fields, so passing null for temperature, rainType
     * or skyType throws NullPointerException.
     */
    public CurrentWeather(String baseDate, String baseTime, String forecastDate, String forecastTime, Integer temperature, Integer rainType, Integer skyType, float windSpeed, ArrayList<String> clothList) {
        this.baseDate = baseDate;
        this.baseTime = baseTime;
        this.forecastDate = forecastDate;
        this.forecastTime = forecastTime;
        this.temperature = temperature;
        this.rainType = rainType;
        this.skyType = skyType;
        this.windSpeed = windSpeed;
        this.clothList = clothList;
    }

    public static final Creator<CurrentWeather> CREATOR = new Creator<CurrentWeather>() {
        @Override
        public CurrentWeather createFromParcel(Parcel in) {
            return new CurrentWeather(in);
        }

        @Override
        public CurrentWeather[] newArray(int size) {
            return new CurrentWeather[size];
        }
    };

    public CurrentWeather(Map<String, Object> item, Context context) {
        language = AppUtils.getSavedLanguage(context);

        baseDate = AppUtils.toRoundedString(item.get("base_date"));

        baseTime = AppUtils.toRoundedString(item.get("base_time"));

        forecastDate = AppUtils.toRoundedString(item.get("forecast_date"));

        forecastTime = AppUtils.toRoundedString(item.get("forecast_time"));

        temperature = AppUtils.toInteger(item.get("temperature"));

        rainType = AppUtils.toInteger(item.get("rain_type"));

        skyType =  AppUtils.toInteger(item.get("sky_type"));

        // A missing "wind_speed" key throws NullPointerException on toString, and unparseable text
        // throws NumberFormatException; both leave windSpeed at 500. A value of "3.4" parses to
        // 3.4f.
        try {
            windSpeed = Float.parseFloat(item.get("wind_speed").toString());
        } catch(Exception ignore) {
            windSpeed = 500;
        }

        // The saved language "ko" reads "cloth_list", and any other language reads
        // "cloth_list_eng". The cast checks only that the value is an ArrayList, not that its
        // elements are strings. A missing key leaves clothList null.
        clothList = (ArrayList<String>)item.get((!language.equals("ko") ? "cloth_list_eng" : "cloth_list"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseDate);
        dest.writeString(baseTime);
        dest.writeString(forecastDate);
        dest.writeString(forecastTime);
        dest.writeInt(temperature);
        dest.writeInt(rainType);
        dest.writeInt(skyType);
        dest.writeFloat(windSpeed);
        dest.writeStringList(clothList);
    }

    public String getBaseTime() {
        return baseTime;
    }

    public ArrayList<String> getClothList() {
        return clothList;
    }

    public String getForecastDate() {
        return forecastDate;
    }

    public String getForecastTime() {
        return forecastTime;
    }

    public int getRainType() {
        return rainType;
    }

    public int getSkyType() {
        return skyType;
    }

    public int getTemperature() {
        return temperature;
    }

}
