package geo.tile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tiles.TileIds;

public class TilePredictorTest {

    @Test
    public void predictsTheTilesOfTheQuadrantFacingTheOrigin() {
        long tile = TileIds.toTileId(55.27, 25.20, 15);
        LatLon centre = TileCoordinates.toLatLon(tile);
        // The origin lies due south-west: the bearing falls in [180, 270), so the tiles 500 m south,
        // south-west and west of the tile's centre are predicted.
        Long[] predicted = new TilePredictor(tile, new LatLon(centre.latitude - 1, centre.longitude - 1))
                .predictTileIds();
        long column = TileIds.column(tile);
        long row = TileIds.row(tile);
        assertEquals(3, predicted.length);
        assertArrayEquals(new long[] {column, row - 1}, cell(predicted[0]));
        assertArrayEquals(new long[] {column - 1, row - 1}, cell(predicted[1]));
        assertArrayEquals(new long[] {column - 1, row}, cell(predicted[2]));
    }

    private static long[] cell(long tileId) {
        return new long[] {TileIds.column(tileId), TileIds.row(tileId)};
    }
}
