/*
 * Carries a chosen location's longitude, latitude and address, all as text, both as an event and
 * as a value saved and read back.
 */
package com.drametro.oillogistics.event;

/**
 * The home location changed. Kept by SharedPreUtil through fastjson, hence the setters.
 */
public class ChangeLocationEvent {

    private String longitude;
    private String latitude;
    private String address;

    /**
     * Empty constructor for deserialization; the fields stay null until the setters run.
     */
    public ChangeLocationEvent() {
    }

    /**
     * Stores the three strings as given, without parsing.
     */
    public ChangeLocationEvent(String longitude, String latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
