package app.api.model;

import d.k.c.a.c_2;

public class TrackingScan {
    /**
     * All four fields are strings; the scan time is not parsed.
     */
    @c_2("ScanDateTimeString")
    public String scanDateTime;

    @c_2("ScannedLocation")
    public String scannedLocation;

    @c_2("Scan")
    public String scan;

    @c_2("Instructions")
    public String instructions;
}
