// Stand-in for AMap location's fix (com.amap.api.location.AMapLocation): a position with its address
// parts, or an error code (0 = success) and text.
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation implements Parcelable {

    private double latitude;
    private double longitude;
    private int errorCode;
    private String errorInfo = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String adCode = "";
    private String poiName = "";
    private String aoiName = "";

    AMapLocation(double latitude, double longitude, String province, String city, String district,
                 String adCode, String poiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.poiName = poiName;
        // The AOI name just copies the POI name here, not a separate area as in AMap.
        this.aoiName = poiName;
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    private AMapLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        errorCode = in.readInt();
        errorInfo = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        adCode = in.readString();
        poiName = in.readString();
        aoiName = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    /** The full address text: province, city, district and place name joined. */
    public String getAddress() {
        // Joins the parts, where AMap returns the address its service resolved; an error fix gives
        // an empty string.
        return province + city + district + poiName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(errorCode);
        dest.writeString(errorInfo);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(adCode);
        dest.writeString(poiName);
        dest.writeString(aoiName);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            return new AMapLocation(in);
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };

    /** The fix as one line of text, for logs. */
    public String toStr() {
        return toString();
    }

    @Override
    public String toString() {
        return errorCode == 0
                ? "AMapLocation{" + latitude + "," + longitude + " " + province + city + district + " " + adCode + " " + poiName + "}"
                : "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + "}";
    }
}
