/*
 * Predicts three map tile IDs around a tile. predictTileIds() turns the stored tile ID into a
 * point and computes the initial great-circle bearing from that point toward the stored origin. It
 * then picks the quadrant holding that bearing and projects 500 metres from the tile's point along
 * the quadrant's two edge bearings and its midpoint. Each projected point becomes a tile ID. The
 * instance only holds the two constructor values, so every call repeats the whole computation.
 */
package geo.tile;

import logging.Logger;
import tiles.TileIds;

public class TilePredictor {
    private Long tileId;
    private LatLon origin;

    public TilePredictor(Long tileId, LatLon origin) {
        this.tileId = tileId;
        this.origin = origin;
    }

    public Long[] predictTileIds() {
        LatLon destination = TileCoordinates.toLatLon(this.tileId);
        // The tile's point is passed as the private method's origin and the stored origin as its
        // dest, so the bearing runs from the tile toward this.origin.
        return this.predictTileIds(destination, this.origin);
    }

    private Long[] predictTileIds(final LatLon origin, final LatLon dest) {
        double lon1 = origin.longitude;
        double lon2 = dest.longitude;
        double lat1 = Math.toRadians(origin.latitude);
        double lat2 = Math.toRadians(dest.latitude);
        double dLon = Math.toRadians(lon2 - lon1);

        // Compute the angle.
        double angle = Math.atan2(Math.sin( dLon ) * Math.cos( lat2 ), Math.cos( lat1 ) * Math.sin( lat2 ) - Math.sin( lat1 ) * Math.cos( lat2 ) * Math.cos( dLon ) );

        angle = Math.toDegrees(angle);
        // atan2 gives degrees in [-180, 180]; adding 360 and taking the remainder maps this onto
        // [0, 360), so -30 becomes 330.
        angle = (angle+360) % 360;

        // Bearings spanning the quadrant that contains the angle.
        double[] angles;
        if(angle < 0 || angle > 360) {
            Logger.warn("TileIdPrediction", "illegal degree, return null");
            angles = new double[0];
        } else if(0 <= angle && angle < 90) {
            angles = new double[]{0, 45, 90};
        } else if(90 <= angle && angle < 180) {
            angles = new double[]{90, 135, 180};
        } else if(180 <= angle && angle < 270) {
            angles = new double[]{180, 225, 270};
        } else {
            angles = new double[]{270, 315, 360};
        }

        // For a bearing of 330 the last branch applies, giving 270, 315 and 360, so three points
        // are built; an empty angles array leads to empty point and ID arrays.
        LatLon[] predictedPoints = new LatLon[angles.length];
        for(int i = 0; i < angles.length; i++) {
            // Points are projected from the tile's own point (the parameter origin), not from
            // this.origin.
            predictedPoints[i] = destination(origin, angles[i], 500);
        }

        Long[] tileIds = new Long[predictedPoints.length];
        for(int i = 0; i < tileIds.length; i++) {
            LatLon point = predictedPoints[i];
            // toTileId takes longitude before latitude, with the fixed level argument 15.
            tileIds[i] = TileIds.toTileId(point.longitude, point.latitude, 15);
        }
        return tileIds;
    }

    // Vincenty's direct formula: the point reached from origin on the given bearing (degrees) after the given distance (metres).
    LatLon destination(LatLon origin, double bearing, double distance) {
        double a = 6378137, b = 6356752.3142,  f = 0.003352810664; // WGS-84 ellipsiod
        double s = distance;
        double a1 = bearing;
        double sinA1 = Math.sin(Math.toRadians(a1)), cosA1 = Math.cos(Math.toRadians(a1));
        double tanU1 = (1-f) * Math.tan(Math.toRadians(origin.latitude));
        double cosU1 = 1 / Math.sqrt((1 + tanU1*tanU1)), sinU1 = tanU1*cosU1;
        double aA1 = Math.atan2(tanU1, cosA1);
        double sinA = cosU1 * sinA1;
        double cosSqA = 1 - sinA*sinA;

        // uSq depends on the squared cosine of the azimuth at the equator and feeds the series
        // coefficients aA and bB, which convert ground distance into angular distance.
        double uSq = cosSqA * (a*a - b*b) / (b*b);

        double aA = 1 + uSq/16384*(4096+uSq*(-768+uSq*(320-175*uSq)));
        double bB = uSq/1024 * (256 + uSq*(-128+uSq*(74-47*uSq)));

        double sigma_rev, sigma = s / (b*aA), sigmaP = 2*Math.PI;
        double cos2sigmaM = 0;
        double sinSigma = 0;
        double cosSigma = 0;

        // Starting from sigma = s/(b*aA), sigma is recomputed until two successive values differ
        // by at most 1e-12 radians.
        while (Math.abs(sigma-sigmaP) > 1e-12) {
            cos2sigmaM = Math.cos(2*aA1 + sigma);
            sinSigma = Math.sin(sigma);
            cosSigma = Math.cos(sigma);
            sigma_rev = sigma;
            sigma = s / (b*aA) + bB * sinSigma * (cos2sigmaM+bB/4 * ((-1 + 2 * cos2sigmaM * cos2sigmaM) * cosSigma - bB/6 * cos2sigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2sigmaM * cos2sigmaM)));
            sigmaP = sigma_rev;
        }

        double tmp = sinU1 * sinSigma - cosU1 * cosSigma * cosA1;
        double lat2 = Math.atan2(sinU1 * cosSigma + cosU1 * sinSigma * cosA1, (1-f) * Math.sqrt(sinA*sinA + tmp*tmp));
        double lambda = Math.atan2(sinSigma * sinA1, cosU1 * cosSigma - sinU1 * sinSigma * cosA1);
        double aC = f/16*cosSqA * (4 + f * (4 - 3 * cosSqA));
        double L = lambda - (1-aC) * f * sinA * (sigma + aC*sinSigma * (cos2sigmaM + aC*cosSigma * (-1 + 2 * cos2sigmaM*cos2sigmaM)));
        // The longitude difference is added to the origin's longitude without wrapping, so a
        // result near the antimeridian can fall outside [-180, 180].
        double lon2 = origin.longitude + Math.toDegrees(L);

        double latitude = Math.toDegrees(lat2);

        return new LatLon(latitude, lon2);
    }
}
