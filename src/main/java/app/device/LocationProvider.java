package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the last known location from the system's location service.
 */
public class LocationProvider {

    /**
     * The newest last known location of the enabled providers, or an empty LocationInfo when
     * there is none or the location permission is missing.
     */
    public static LocationInfo getLocation(Context context) {
        LocationInfo info = new LocationInfo();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                info.latitude = last.getLatitude();
                info.longitude = last.getLongitude();
                info.time = last.getTime();
            }
        } catch (SecurityException e) {
            // no location permission
        }
        return info;
    }
}
