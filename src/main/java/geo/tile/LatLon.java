/*
 * An immutable geographic point in degrees.
 */
package geo.tile;

public class LatLon {
    public final double latitude;
    public final double longitude;

    public LatLon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
