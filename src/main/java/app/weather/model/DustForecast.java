/*
 * Holds a forecast dust grade for each pollutant, for one region and date, parceled as four
 * strings. The raw pm10 and pm25 text is stored as received and is checked only when read through
 * the grade getters.
 */
package app.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import app.weather.util.AppUtils;

public class DustForecast implements Parcelable {

    private String region;

    private String forecastDate;

    private String pm10;

    private String pm25;

    protected DustForecast(Parcel in) {
        region = in.readString();
        forecastDate = in.readString();
        pm10 = in.readString();
        pm25 = in.readString();
    }

    public static final Creator<DustForecast> CREATOR = new Creator<DustForecast>() {
        @Override
        public DustForecast createFromParcel(Parcel in) {
            return new DustForecast(in);
        }

        @Override
        public DustForecast[] newArray(int size) {
            return new DustForecast[size];
        }
    };

    public DustForecast(Map<String, Object> item) {
        // These String casts throw ClassCastException if the map holds another type; a missing key
        // gives null.
        region = (String)item.get("dust_forecast_region");
        forecastDate = AppUtils.toRoundedString(item.get("forecast_date"));
        pm10 = (String)item.get("pm10");
        pm25 = (String)item.get("pm25");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region);
        dest.writeString(forecastDate);
        dest.writeString(pm10);
        dest.writeString(pm25);
    }

    /**
     * Returns pm10 only when it equals one of the four grade strings "좋음", "보통", "나쁨" or "매우나쁨";
     * null or any other text yields "점검중".
     */
    public String getPm10Grade() {
        if(pm10 != null && (pm10.equals("좋음") || pm10.equals("보통") ||
                pm10.equals("나쁨") || pm10.equals("매우나쁨")))
            return pm10;
        else
            return "점검중";
    }

    /**
     * Applies the same four-string check as getPm10Grade, this time to pm25.
     */
    public String getPm25Grade() {
        if(pm25 != null && (pm25.equals("좋음") || pm25.equals("보통") ||
                pm25.equals("나쁨") || pm25.equals("매우나쁨")))
            return pm25;
        else
            return "점검중";
    }
}
