package com.selderex.guroomcat.services;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The device's location and the location job, as the tests drive them. */
public final class LocationJob {
    private LocationJob() {
    }

    /** Grants fine location and makes (lat, lon) the provider's last known location. */
    public static void deviceAt(String provider, double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(provider, location);
    }

    /** Whether the location job waits in the job scheduler. */
    public static boolean isQueued() {
        for (JobInfo job : RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (job.getService().getClassName().equals(LocationUpdatesJobIntentService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Runs the job's work as JobIntentService would, then lets the store's listener and the broadcasts run. */
    public static void run() {
        Robolectric.buildService(LocationUpdatesJobIntentService.class).create().get().onHandleWork(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
