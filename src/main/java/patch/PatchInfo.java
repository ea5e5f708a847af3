/*
 * Immutable patch settings of size, count and version, each field tagged with a key string; this
 * constructor always sets the version to "0".
 */
package patch;

public class PatchInfo {
    public static final PatchInfo DEFAULT = new PatchInfo(33554432, 10);
    @com.google.gson.annotations.SerializedName("patchNum")
    private final int patchNum;
    @com.google.gson.annotations.SerializedName("patchSize")
    private final long patchSize;
    @com.google.gson.annotations.SerializedName("patchVer")
    private final String patchVersion;

    /**
     * Note the argument order, size then count: DEFAULT passes size 33554432 and count 10.
     */
    public PatchInfo(long patchSize, int patchNum) {
        this.patchVersion = "0";
        this.patchSize = patchSize;
        this.patchNum = patchNum;
    }

    public String getPatchVersion() {
        return this.patchVersion;
    }

    public long getPatchSize() {
        return this.patchSize;
    }

    public int getPatchNum() {
        return this.patchNum;
    }
}
