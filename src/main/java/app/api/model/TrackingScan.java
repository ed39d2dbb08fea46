/*
 * Gson-mapped tracking event giving the scan time, location, scan text and instructions, all as
 * plain strings.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class TrackingScan {
    @SerializedName("ScanDateTimeString")
    public String scanDateTime;

    @SerializedName("ScannedLocation")
    public String scannedLocation;

    @SerializedName("Scan")
    public String scan;

    @SerializedName("Instructions")
    public String instructions;
}
