/*
 * Holds one measured dust value and its pollutant type, and parcels isAverage as a single byte.
 * getGrade turns the value into a grade string according to the type, using separate cut-offs for
 * "PM10" and "PM25".
 */
package app.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import app.weather.util.AppUtils;

public class DustMeasurement implements Parcelable {

    private String baseDate;

    private String baseTime;

    private int value;

    private String type;

    private boolean isAverage;

    protected DustMeasurement(Parcel in) {
        baseDate = in.readString();
        baseTime = in.readString();
        value = in.readInt();
        type = in.readString();
        isAverage = in.readByte() != 0;
    }

    public static final Creator<DustMeasurement> CREATOR = new Creator<DustMeasurement>() {
        @Override
        public DustMeasurement createFromParcel(Parcel in) {
            return new DustMeasurement(in);
        }

        @Override
        public DustMeasurement[] newArray(int size) {
            return new DustMeasurement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseDate);
        dest.writeString(baseTime);
        dest.writeInt(value);
        dest.writeString(type);
        dest.writeByte((byte) (isAverage ? 1 : 0));
    }

    public DustMeasurement(Map<String, Object> item) {
        baseDate = AppUtils.toRoundedString(item.get("base_date"));

        baseTime = AppUtils.toRoundedString(item.get("base_time"));

        // Casting the Object to boolean unboxes it. A missing "is_average_data" key therefore
        // throws NullPointerException, and a non-Boolean value throws ClassCastException.
        isAverage = (boolean)item.get("is_average_data");

        value = AppUtils.toInteger(item.get("value"));

        type = (String)item.get("type");
    }

    /**
     * Each range includes its upper bound: 1 to 30, 31 to 80, 81 to 150, and above 150. A value of
     * 0 or below matches no range and falls through to "점검중", as does a null argument, whose
     * unboxing throws inside the try. For example, 45 gives "보통".
     */
    private String toPm10Grade(Integer pm10) {
        try {
            if (pm10 > 0 && pm10 <= 30)
                return "좋음";
            else if (pm10 > 30 && pm10 <= 80)
                return "보통";
            else if (pm10 > 80 && pm10 <= 150)
                return "나쁨";
            else if (pm10 > 150)
                return "매우나쁨";
        } catch(Exception ignore) {

        }

        return "점검중";
    }

    /**
     * Uses the same scheme with cut-offs at 15, 35 and 75, so 45 gives "나쁨" here but "보통" on the
     * PM10 scale.
     */
    private String toPm25Grade(Integer pm25) {
        try {
            if (pm25 > 0 && pm25 <= 15)
                return "좋음";
            else if (pm25 > 15 && pm25 <= 35)
                return "보통";
            else if (pm25 > 35 && pm25 <= 75)
                return "나쁨";
            else if (pm25 > 75)
                return "매우나쁨";
        } catch(Exception ignore) {

        }

        return "점검중";
    }

    public String getGrade() {
        // A null type throws NullPointerException from the string switch; any type other than
        // "PM10" or "PM25" returns "".
        switch (type) {
            case "PM10":
                return toPm10Grade(value);
            case "PM25":
                return toPm25Grade(value);
        }

        return "";
    }

    public int getValue() {
        return value;
    }
}
