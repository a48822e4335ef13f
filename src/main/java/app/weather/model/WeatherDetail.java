/*
 * Holds detailed weather for one base date and time, including a temperature difference and a time
 * offset string, and passes it between components as a Parcelable. The Map constructor fills it
 * from a decoded response: it picks the cloth list by the saved language and supplies fallbacks
 * for wind speed and time difference. writeToParcel and the Parcel constructor share one field
 * order, which starts with temperature. language is not written, so a parceled copy has it null.
 */
package app.weather.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

import app.weather.util.AppUtils;

public class WeatherDetail implements Parcelable {

    private int temperature;

    private String baseDate;

    private String baseTime;

    private int rainType;

    private int skyType;

    private float windSpeed;

    private int imageType;

    private int tempDiff;

    private ArrayList<String> clothList;

    private String timeDifference;

    private String language;

    /**
     * Must read in writeToParcel's order, where timeDifference comes before clothList.
     */
    protected WeatherDetail(Parcel in) {
        temperature = in.readInt();
        baseDate = in.readString();
        baseTime = in.readString();
        rainType = in.readInt();
        skyType = in.readInt();
        windSpeed = in.readFloat();
        imageType = in.readInt();
        tempDiff = in.readInt();
        timeDifference = in.readString();
        clothList = in.createStringArrayList();
    }

    public static final Creator<WeatherDetail> CREATOR = new Creator<WeatherDetail>() {
        @Override
        public WeatherDetail createFromParcel(Parcel in) {
            return new WeatherDetail(in);
        }

        @Override
        public WeatherDetail[] newArray(int size) {
            return new WeatherDetail[size];
        }
    };

    public WeatherDetail(Map<String, Object> item, Context context) {
        language = AppUtils.getSavedLanguage(context);

        baseDate = AppUtils.toRoundedString(item.get("base_date"));

        baseTime = AppUtils.toRoundedString(item.get("base_time"));

        temperature = AppUtils.toInteger(item.get("temperature"));

        rainType = AppUtils.toInteger(item.get("rain_type"));

        skyType = AppUtils.toInteger(item.get("sky_type"));

        // A missing key or unparseable text leaves windSpeed at 500; "2.5" parses to 2.5f.
        try {
            windSpeed = Float.parseFloat(item.get("wind_speed").toString());
        } catch(Exception ignore) {
            windSpeed = 500;
        }

        imageType = AppUtils.toInteger(item.get("main_image_type"));

        tempDiff = AppUtils.toInteger(item.get("temp_diff"));

        // "ko" selects "cloth_list" and any other language selects "cloth_list_eng". A missing key
        // leaves clothList null.
        clothList = (ArrayList<String>)item.get((!language.equals("ko") ? "cloth_list_eng" : "cloth_list"));

        // Any exception thrown while converting "time_difference" leaves timeDifference at "9.0".
        try {
            timeDifference = AppUtils.valueToString(item.get("time_difference"));
        } catch(Exception ignore) {
            timeDifference = "9.0";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(temperature);
        dest.writeString(baseDate);
        dest.writeString(baseTime);
        dest.writeInt(rainType);
        dest.writeInt(skyType);
        dest.writeFloat(windSpeed);
        dest.writeInt(imageType);
        dest.writeInt(tempDiff);
        dest.writeString(timeDifference);
        dest.writeStringList(clothList);
    }

    public String getBaseDate() {
        return baseDate;
    }

    public String getBaseTime() {
        return baseTime;
    }

    public ArrayList<String> getClothList() {
        return clothList;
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

    public int getTempDiff() {
        return tempDiff;
    }

    public String getTimeDifference() { return timeDifference; }

    public float getWindSpeed() {
        return windSpeed;
    }
}
