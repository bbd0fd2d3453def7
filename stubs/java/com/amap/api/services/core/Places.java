// Part of the AMap search stand-in (com.amap.api.services), which stands in for AMap's search servers:
// the small place list (places.txt beside the stand-in, on the class path) that the place and district
// searches look through, and the great-circle distance the searches and the drive route use.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    /** One line of the list. */
    public static final class Place {
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String name;
        public final String address;
        public final LatLonPoint point;

        Place(String[] f) {
            province = f[0];
            city = f[1];
            cityCode = f[2];
            district = f[3];
            adCode = f[4];
            name = f[5];
            address = f[6];
            point = new LatLonPoint(Double.parseDouble(f[7]), Double.parseDouble(f[8]));
        }

        public PoiItem toPoiItem() {
            return new PoiItem(name, address, province, city, district, adCode,
                    new LatLonPoint(point.getLatitude(), point.getLongitude()));
        }
    }

    private static List<Place> all;

    private Places() {
    }

    /** Every place, in the list's order. */
    public static synchronized List<Place> all() {
        if (all == null) {
            List<Place> read = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("/com/amap/api/services/places.txt")) {
                if (in == null) {
                    throw new IllegalStateException("places.txt is not on the class path");
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        read.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            all = Collections.unmodifiableList(read);
        }
        return all;
    }

    /** Great-circle distance between two points, in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double p1 = Math.toRadians(a.getLatitude());
        double p2 = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2)
                * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
