/*
 * Holds one day's forecast: the temperature range, clothing text for each end of that range, sky
 * and rain codes, an image type and a list of DailyEvent entries. The Map constructor uses either
 * the plain keys or the "_eng" keys, depending on the saved language, for both the cloth texts and
 * the events, and builds each DailyEvent from its own map. Parceling nests the events through
 * DailyEvent.CREATOR, so the parcel formats of both classes must stay in step.
 */
package app.weather.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

import app.weather.util.AppUtils;

public class WeatherForecast implements Parcelable {

    private String forecastDate;

    private int maxTemperature;

    private int minTemperature;

    private int rainType;

    private int skyType;

    private int imageType;

    private String minTemperatureCloth;

    private String maxTemperatureCloth;

    private ArrayList<DailyEvent> dailyEvents;

    private String language;

    /**
     * Reads minTemperatureCloth before maxTemperatureCloth, matching writeToParcel; the event list
     * is read last because it is written last.
     */
    protected WeatherForecast(Parcel in) {
        forecastDate = in.readString();
        maxTemperature = in.readInt();
        minTemperature = in.readInt();
        rainType = in.readInt();
        skyType = in.readInt();
        imageType = in.readInt();
        minTemperatureCloth = in.readString();
        maxTemperatureCloth = in.readString();
        dailyEvents = in.createTypedArrayList(DailyEvent.CREATOR);
    }

    public static final Creator<WeatherForecast> CREATOR = new Creator<WeatherForecast>() {
        @Override
        public WeatherForecast createFromParcel(Parcel in) {
            return new WeatherForecast(in);
        }

        @Override
        public WeatherForecast[] newArray(int size) {
            return new WeatherForecast[size];
        }
    };

    public WeatherForecast(Map<String, Object> item, Context context) {
        language = AppUtils.getSavedLanguage(context);

        forecastDate = AppUtils.toRoundedString(item.get("forecast_date"));

        maxTemperature = AppUtils.toInteger(item.get("max_temperature"));

        minTemperature = AppUtils.toInteger(item.get("min_temperature"));

        // Any language other than "ko" uses the "_eng" cloth keys.
        if(!language.equals("ko")) {
            maxTemperatureCloth = AppUtils.toRoundedString(item.get("max_temperature_cloth_eng"));

            minTemperatureCloth = AppUtils.toRoundedString(item.get("min_temperature_cloth_eng"));
        } else {
            maxTemperatureCloth = AppUtils.toRoundedString(item.get("max_temperature_cloth"));

            minTemperatureCloth = AppUtils.toRoundedString(item.get("min_temperature_cloth"));
        }

        rainType = AppUtils.toInteger(item.get("rain_type"));

        skyType = AppUtils.toInteger(item.get("sky_type"));

        // An exception while converting "daily_image_type" leaves imageType at 0.
        try {
            imageType = AppUtils.toInteger(item.get("daily_image_type"));
        } catch(Exception ignore) {
            imageType = 0;
        }

        // Every failure here ends with an empty, non-null dailyEvents. A missing key gives a null
        // eventData, so the loop throws NullPointerException. An element that is not a Map throws
        // ClassCastException, which also discards any events already added.
        try {
            ArrayList<Map<String, String>> eventData;
            if(!language.equals("ko")) {
                dailyEvents = new ArrayList<>();
                eventData = (ArrayList<Map<String, String>>)item.get("daily_event_eng");
            } else {
                dailyEvents = new ArrayList<>();
                eventData = (ArrayList<Map<String, String>>)item.get("daily_event");
            }

            // Each DailyEvent catches its own read errors, so a bad field yields an event with an
            // empty name and type instead of stopping the loop.
            for(Map<String, String> eventField: eventData)
                dailyEvents.add(new DailyEvent(eventField));
        } catch(Exception ignore) {
            dailyEvents = new ArrayList<>();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(forecastDate);
        dest.writeInt(maxTemperature);
        dest.writeInt(minTemperature);
        dest.writeInt(rainType);
        dest.writeInt(skyType);
        dest.writeInt(imageType);
        dest.writeString(minTemperatureCloth);
        dest.writeString(maxTemperatureCloth);
        // Written with writeTypedList so that the Parcel constructor can rebuild the list through
        // DailyEvent.CREATOR.
        dest.writeTypedList(dailyEvents);
    }

    public ArrayList<DailyEvent> getDailyEvents() {
        return dailyEvents;
    }

    public String getForecastDate() {
        return forecastDate;
    }

    public int getImageType() {
        return imageType;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public String getMaxTemperatureCloth() {
        return maxTemperatureCloth;
    }

    public int getMinTemperature() {
        return minTemperature;
    }

    public String getMinTemperatureCloth() {
        return minTemperatureCloth;
    }

    public int getRainType() {
        return rainType;
    }

    public int getSkyType() {
        return skyType;
    }
}
