/*
 * Map tile IDs. At level L the world is a grid of square tiles, 180/2^L degrees on each side, in
 * 2^(L+1) columns and 2^L rows counted from (-180, -90). A tile's ID is a leading 1 bit, then the
 * row in L bits and the column in L+1 bits, so the level can be read back from the ID's length.
 */
package tiles;

public final class TileIds {
    private TileIds() {
    }

    public static long toTileId(double longitude, double latitude, int level) {
        long rows = 1L << level;
        long column = cell((longitude + 180) / 360, rows * 2);
        long row = cell((latitude + 90) / 180, rows);
        return (((1L << level) | row) << (level + 1)) | column;
    }

    public static int level(long tileId) {
        return (62 - Long.numberOfLeadingZeros(tileId)) / 2;
    }

    public static long column(long tileId) {
        return tileId & ((1L << (level(tileId) + 1)) - 1);
    }

    public static long row(long tileId) {
        int level = level(tileId);
        return (tileId >> (level + 1)) & ((1L << level) - 1);
    }

    private static long cell(double fraction, long count) {
        return (long) Math.min(count - 1, Math.max(0, Math.floor(fraction * count)));
    }
}
