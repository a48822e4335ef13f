/*
 * Wraps one named daily event and its type, built from a string map and parceled as two strings in
 * a fixed order.
 */
package app.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import app.weather.util.AppUtils;

public class DailyEvent implements Parcelable {

    private String name;

    private String type;

    /**
     * Reads name and then type, matching the order in writeToParcel.
     */
    protected DailyEvent(Parcel in) {
        name = in.readString();
        type = in.readString();
    }

    public static final Creator<DailyEvent> CREATOR = new Creator<DailyEvent>() {
        @Override
        public DailyEvent createFromParcel(Parcel in) {
            return new DailyEvent(in);
        }

        @Override
        public DailyEvent[] newArray(int size) {
            return new DailyEvent[size];
        }
    };

    /**
     * Any exception while reading either key resets both fields to "", so no half-filled event is
     * kept. A null map also takes this path.
     */
    public DailyEvent(Map<String, String> item) {
        try {
            name = AppUtils.toRoundedString(item.get("daily_event_name"));
            type = AppUtils.toRoundedString(item.get("daily_event_type"));
        } catch(Exception ignore) {
            name = "";
            type = "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
