package unnamed;

/**
 * Converts between WGS-84 (what the watch and the server report), GCJ-02 (the map's coordinates,
 * set by BaiduMapInitializer) and BD-09, with the published offset formulas. Points outside China
 * keep WGS-84 = GCJ-02.
 */
public final class CoordinateConverter {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** A converted point; lat/lng and latitude/longitude hold the same values. */
    public static final class Result {
        public final double latitude;
        public final double longitude;
        public final double lat;
        public final double lng;

        Result(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.lat = latitude;
            this.lng = longitude;
        }
    }

    private CoordinateConverter() {
    }

    /** WGS-84 -> the map's coordinates. */
    public static Result convertToBaidu(double lat, double lng) {
        return wgs84ToGcj02(lat, lng);
    }

    /** The map's coordinates -> WGS-84. */
    public static Result convertFromBaidu(double lat, double lng) {
        return gcj02ToWgs84(lat, lng);
    }

    /** A point picked on the map -> WGS-84, as it is stored. */
    public static Result convert(double lat, double lng) {
        return gcj02ToWgs84(lat, lng);
    }

    /** WGS-84 -> BD-09. */
    public static Result convertWgs84ToBd09(double lat, double lng) {
        Result g = wgs84ToGcj02(lat, lng);
        double x = g.lng, y = g.lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new Result(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static Result wgs84ToGcj02(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new Result(lat, lng);
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new Result(lat + dLat, lng + dLng);
    }

    /** Inverse of wgs84ToGcj02 by a few fixed-point steps (error well under a metre). */
    private static Result gcj02ToWgs84(double lat, double lng) {
        double wLat = lat, wLng = lng;
        for (int i = 0; i < 5; i++) {
            Result g = wgs84ToGcj02(wLat, wLng);
            wLat -= g.lat - lat;
            wLng -= g.lng - lng;
        }
        return new Result(wLat, wLng);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
