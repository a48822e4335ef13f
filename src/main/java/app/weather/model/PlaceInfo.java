package app.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceInfo implements Parcelable {
    private String region;

    private String city;

    private String code;

    /**
     * Reads region, city, code in the order writeToParcel writes them.
     */
    protected PlaceInfo(Parcel in) {
        region = in.readString();
        city = in.readString();
        code = in.readString();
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

    public PlaceInfo(String region, String city, String code) {
        this.region = region;
        this.city = city;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region);
        dest.writeString(city);
        dest.writeString(code);
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    /**
     * Puts region and city on two lines, e.g. region "A" and city "B" give "A\nB". A null field
     * prints as "null".
     */
    public String getFullAddress() { return this.getRegion() + "\n" + this.getCity(); }

    public String getRegion() {
        return region;
    }
}
