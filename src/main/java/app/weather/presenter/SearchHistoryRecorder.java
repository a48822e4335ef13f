/*
 * Records a searched location as a Firestore document under user_log, tagged with the instance and
 * session ids from WeatherPrefs and the current time. init must run before saveSearch or either id
 * getter, since it is the only place prefs and firestore are set. The collection is named after
 * the current yyyyMMdd date. The parent document depends on whether the location's first
 * colon-separated part is 세계.
 */
package app.weather.presenter;

import android.content.Context;

import app.weather.core.base.WeatherContract;
import app.weather.model.WeatherPrefs;
import app.weather.util.AppUtils;

import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SearchHistoryRecorder implements WeatherContract {
    private Context context;
    private FirebaseFirestore firestore;
    private WeatherPrefs prefs;

    public SearchHistoryRecorder(Context context) { this.context = context; }

    // If user searched other location, save history of location that user searched
    public void saveSearch(String loc) {
        Map<String, Object> savingLocation = new HashMap<>();
        // Both time values come from one-second-resolution patterns in the default time zone; if
        // formatting or parsing fails, nothing is written.
        String collectionName = null;
        long dateTime = 0L;
        try {
            collectionName = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date());
            dateTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The write happens only when allNotEmpty accepts the location, both ids and the date
            // name; otherwise the method returns without a record.
            if (AppUtils.allNotEmpty(loc, getInstanceId(), getSessionId(), collectionName)) {
                savingLocation.put("instance_id", getInstanceId());
                savingLocation.put("session_id", getSessionId());
                savingLocation.put("search_location", loc);
                savingLocation.put("data_created", dateTime);
                // A location starting "세계:" goes to search_history_world and any other prefix goes
                // to search_history; the documents are otherwise identical.
                if(loc.split(":")[0].equals("세계")) {
                    com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentReference> firebaseResponseTask = firestore.collection("user_log")
                            .document("search_history_world")
                            .collection(collectionName).add(savingLocation);

                    // Failures of the asynchronous add are dropped without retry or logging.
                    firebaseResponseTask.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                }
                else{
                    com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentReference> firebaseResponseTask = firestore.collection("user_log")
                            .document("search_history")
                            .collection(collectionName).add(savingLocation);
                    firebaseResponseTask.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String getInstanceId() {
        return prefs.getInstanceId();
    }
    public String getSessionId() {
        return prefs.getSessionId();
    }
    public void init() {
        prefs = WeatherPrefs.getInstance(context);
        firestore = FirebaseFirestore.getInstance();
    }
}
