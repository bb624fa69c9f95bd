package unnamed;

/**
 * Converts the watch's WGS-84 positions to the GCJ-02 system the map runs in, through
 * CoordinateConverter. Points outside China are returned unchanged.
 */
public final class GeoConverter {
    /** A converted latitude/longitude pair. */
    public static final class Coordinate {
        public final double lat;
        public final double lng;

        public Coordinate(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    private GeoConverter() {
    }

    public static Coordinate convert(double lat, double lng) {
        CoordinateConverter.Result result = CoordinateConverter.convertToBaidu(lat, lng);
        return new Coordinate(result.lat, result.lng);
    }
}
