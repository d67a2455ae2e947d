package com.lordalin.snlibsensors.features;

import com.lordalin.snlibcommons.SNLog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feature extractor for location-related events.
 */
class LocationFeatureExtractor implements Serializable {
    // Last known semantic location:
    private int lastSemanticLocationId = -1;

    /**
     * NaN until the first semantic event with code 4 or 5 stores coordinates here.
     */
    private double homeLat = Double.NaN;
    private double homeLon = Double.NaN;
    private double workLat = Double.NaN;
    private double workLon = Double.NaN;

    // Last known distance from home, work:
    private float distanceFromHome = Float.NaN, distanceFromWork = Float.NaN;

    /**
     * Returns the last computed distance between the last known location and the location
     * identified with id locId (5 for home, 4 for work). For any other id it returns NaN.
     *
     * @param locId the location Id.
     * @return the last computed distance, or NaN.
     */
    float distanceFrom(int locId) {
        // Codes 5 and 4 are the only ones whose coordinates are kept, so only they have a
        // distance.
        if (locId == 5) {
            return distanceFromHome;
        } else if (locId == 4) {
            return distanceFromWork;
        } else {
            SNLog.w("LocationFeatureExtractor", "distanceFrom() - WARNING: cannot compute distance from location with ID "+locId);
            return Float.NaN;
        }
    }

    /**
     * Returns 1 if the placeId is the same as the one of the latest semantic location event.
     * Returns 0 otherwise.
     *  @param locId the location Id.
     */
    int isLast(int locId) {
        // Before any semantic event the stored id is -1, so isLast(-1) returns 1.
        if (lastSemanticLocationId == locId) {
            return 1;
        } else {
            return 0;
        }
    }


    // Incoming data
    // -------------

    /**
     * Processes a new location event, given with its "Lat", "Lon" and "Acc" values.
     *  @param timestamp the event time.
     *
     */
    void addLocationEvent(long timestamp, JSONObject locEvent) {
        // All three keys must be present or the event is ignored. A value that is not a number
        // throws, which is logged, and both distances keep their old values.
        try {
            // Update distances if a position is available
            if (locEvent.has("Lat") && locEvent.has("Lon") && locEvent.has("Acc")) {
                addLocationEvent(timestamp, locEvent.getDouble("Lat"), locEvent.getDouble("Lon"), locEvent.getDouble("Acc"));
            }
        } catch (JSONException e) {
            SNLog.w("LocationFeatureExtractor",(e + " in addLocationEvent( .., "+locEvent+" )"),e);
        }
    }

    /**
     * Recomputes both distances from the stored work and home coordinates. The accuracy argument
     * is not used in the distance.
     */
    void addLocationEvent(long time, double latitude, double longitude, double accuracy) {
        // Update distance from work, home:
        SNLog.d("LocationFeatureExtractor", "workLat: " + workLat + ", workLon: " + workLon + ", homeLat: " + homeLat + ", homeLon: " + homeLon);
        // Each distance has its own try, so a failure for work still lets the home distance
        // update. A failure resets only that distance to NaN.
        try {
            if (workLat != 0.0 && workLon != 0.0 && workLat != -1.0 && workLon != -1.0) {
                distanceFromWork = (float) FeatureUtils.distanceBetween(workLat, workLon, latitude, longitude);
            } else {
                distanceFromWork = Float.NaN;
            }
        } catch (Exception e) {
            SNLog.d("LocationFeatureExtractor", (e + " when determining distance from work"));
            distanceFromWork = Float.NaN;
        }
        try {
            if (homeLat != 0.0 && homeLon != 0.0 && homeLat != -1.0 && homeLon != -1.0) {
                distanceFromHome = (float) FeatureUtils.distanceBetween(homeLat, homeLon, latitude,
                        longitude);
            } else {
                distanceFromHome = Float.NaN;
            }
        } catch (Exception e) {
            SNLog.d("LocationFeatureExtractor", (e + " when determining distance from home"));
            distanceFromHome = Float.NaN;
        }
    }

    /**
     * SemId is required; without it nothing is updated. A missing Lat or Lon is passed on as -1.0.
     */
    void addSemanticLocationEvent(long timestamp, JSONObject locEvent) {
        try {
            addSemanticLocationEvent(timestamp, locEvent.getInt("SemId"),
                    locEvent.has("Lat") ? locEvent.getDouble("Lat") : -1.0,
                    locEvent.has("Lon") ? locEvent.getDouble("Lon") : -1.0);
        } catch (JSONException e) {
            SNLog.w("LocationFeatureExtractor", (e + " in addSemanticLocationEvent( .., " + locEvent + " )"), e);
        }
    }

    /**
     * Distances are not recomputed here. The new home or work coordinates take effect on the next
     * location event.
     */
    void addSemanticLocationEvent(long timestamp, int placeCode, double latitude, double longitude) {
        // Update place and work, home coordinates:
        this.lastSemanticLocationId = placeCode;
        // Every code becomes the last place, but only codes 4 (work) and 5 (home) overwrite stored
        // coordinates.
        if (this.lastSemanticLocationId == 4) {
            workLat = latitude;
            workLon = longitude;
        } else if (this.lastSemanticLocationId == 5) {
            homeLat = latitude;
            homeLon = longitude;
        }
    }



}
