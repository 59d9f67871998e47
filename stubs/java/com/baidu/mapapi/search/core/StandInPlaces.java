// Part of the stand-ins for the Baidu search and location SDKs (not served by any registry): the places they
// answer from. They are read from a CSV file with the header
//   name,address,city,lat,lng[,province,district,country]
// taken from the file named by the system property "baidu.places" if set, else from the class path resource
// "places.csv", else from stubs/resources/places.csv under the working directory. No place is written in code.
package com.baidu.mapapi.search.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {

    /** One row of the places file. */
    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final double lat;
        public final double lng;
        public final String province;
        public final String district;
        public final String country;

        Place(String[] cols) {
            name = cols[0].trim();
            address = cols[1].trim();
            city = cols[2].trim();
            lat = Double.parseDouble(cols[3].trim());
            lng = Double.parseDouble(cols[4].trim());
            province = cols.length > 5 ? cols[5].trim() : null;
            district = cols.length > 6 ? cols[6].trim() : null;
            country = cols.length > 7 ? cols[7].trim() : null;
        }
    }

    private static List<Place> sPlaces;

    private StandInPlaces() {
    }

    public static synchronized List<Place> all() {
        if (sPlaces == null) {
            sPlaces = Collections.unmodifiableList(load());
        }
        return sPlaces;
    }

    private static List<Place> load() {
        List<Place> places = new ArrayList<>();
        InputStream in = null;
        try {
            String path = System.getProperty("baidu.places");
            if (path != null && new File(path).isFile()) {
                in = new FileInputStream(path);
            } else {
                in = StandInPlaces.class.getClassLoader() == null ? null
                        : StandInPlaces.class.getClassLoader().getResourceAsStream("places.csv");
                File fallback = new File(System.getProperty("user.dir", "."), "stubs/resources/places.csv");
                if (in == null && fallback.isFile()) {
                    in = new FileInputStream(fallback);
                }
            }
            if (in == null) {
                return places;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            boolean header = true;
            while ((line = reader.readLine()) != null) {
                if (header) {
                    header = false;
                    continue;
                }
                String[] cols = line.split(",", -1);
                if (cols.length >= 5 && !line.trim().isEmpty()) {
                    try {
                        places.add(new Place(cols));
                    } catch (NumberFormatException ignored) {
                        // a row without usable coordinates is left out
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The nearest place no further than maxMetres, or null. */
    public static Place nearest(double lat, double lng, double maxMetres) {
        Place best = null;
        double bestDistance = maxMetres;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Places no further than maxMetres, nearest first. */
    public static List<Place> within(final double lat, final double lng, double maxMetres) {
        List<Place> result = new ArrayList<>();
        for (Place p : all()) {
            if (distance(lat, lng, p.lat, p.lng) <= maxMetres) {
                result.add(p);
            }
        }
        Collections.sort(result, (a, b) -> Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng)));
        return result;
    }

    /** Whether keyword (ignoring case) is in the place's name or address; an empty keyword matches every place. */
    public static boolean matches(Place p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase();
        return p.name.toLowerCase().contains(k) || p.address.toLowerCase().contains(k);
    }

    public static PoiInfo toPoiInfo(Place p) {
        PoiInfo info = new PoiInfo();
        info.name = p.name;
        info.address = p.address;
        info.city = p.city;
        info.location = new com.baidu.mapapi.model.LatLng(p.lat, p.lng);
        info.type = PoiInfo.POITYPE.POINT;
        return info;
    }
}
