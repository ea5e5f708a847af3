/*
 * The centre of a map tile, from the tile ID that tiles.TileIds gives.
 */
package geo.tile;

import tiles.TileIds;

final class TileCoordinates {
    private TileCoordinates() {
    }

    static LatLon toLatLon(Long tileId) {
        double side = 180.0 / (1L << TileIds.level(tileId));
        return new LatLon((TileIds.row(tileId) + 0.5) * side - 90, (TileIds.column(tileId) + 0.5) * side - 180);
    }
}
