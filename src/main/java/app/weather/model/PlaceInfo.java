/*
 * Carries three display texts for a place, covering weather, clothing and dust, and passes them
 * between components as a Parcelable. The fields are set only by the two constructors and have no
 * setters, so an instance keeps its values after creation. getSummary joins two of the three texts
 * into one string.
 */
package app.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceInfo implements Parcelable {
    private String weatherExpression;

    private String clothExpression;

    private String dustExpression;

    /**
     * Reads weatherExpression, clothExpression and dustExpression in the order writeToParcel
     * writes them.
     */
    protected PlaceInfo(Parcel in) {
        weatherExpression = in.readString();
        clothExpression = in.readString();
        dustExpression = in.readString();
    }

    public static final Creator<PlaceInfo> CREATOR = new Creator<PlaceInfo>() {
        @Override
        public PlaceInfo createFromParcel(Parcel in) {
            return new PlaceInfo(in);
        }

        @Override
        public PlaceInfo[] newArray(int size) {
            return new PlaceInfo[size];
        }
    };

    /**
     * Stores the three texts as given. null is accepted and passes through writeString and
     * readString as null.
     */
    public PlaceInfo(String weatherExpression, String clothExpression, String dustExpression) {
        this.weatherExpression = weatherExpression;
        this.clothExpression = clothExpression;
        this.dustExpression = dustExpression;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the order in which the Parcel constructor reads the fields.
        dest.writeString(weatherExpression);
        dest.writeString(clothExpression);
        dest.writeString(dustExpression);
    }

    public String getClothExpression() {
        return clothExpression;
    }

    public String getDustExpression() {
        return dustExpression;
    }

    /**
     * Puts weatherExpression and clothExpression on two lines, e.g. "A" and "B" give "A\nB". A
     * null field prints as "null".
     */
    public String getSummary() { return this.getWeatherExpression() + "\n" + this.getClothExpression(); }

    public String getWeatherExpression() {
        return weatherExpression;
    }
}
