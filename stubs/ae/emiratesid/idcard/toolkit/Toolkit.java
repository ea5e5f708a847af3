/*
 * Stand-in for the Emirates ID toolkit (not served by any registry): the toolkit built from a
 * newline-separated "key =value" config. It reads the config and then checks its licence, which
 * this stand-in never holds: construction always ends in a refusal, so no toolkit is ever had and
 * no card is ever read. No address in the config (vg_url) is ever contacted.
 */
package ae.emiratesid.idcard.toolkit;

import android.content.Context;
import android.nfc.Tag;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Toolkit {
    /** The toolkit's code for a licence it cannot validate. */
    public static final long LICENSE_NOT_VALID = 3;

    private final Map<String, String> config = new LinkedHashMap<>();
    private Tag nfcTag;

    public Toolkit(boolean inProcessMode, String configParams, Context context) throws ToolkitException {
        for (String line : configParams.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                config.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        String configDirectory = config.get("config_directory");
        if (configDirectory == null || configDirectory.isEmpty()) {
            throw new ToolkitException("config_directory is not set", 1);
        }
        checkLicense(new File(configDirectory));
    }

    /** Refuses whatever the config directory holds: no licence is made or accepted here. */
    private static void checkLicense(File configDirectory) throws ToolkitException {
        throw new ToolkitException("License validation failed: no valid toolkit license in "
                + configDirectory, LICENSE_NOT_VALID);
    }

    public String getToolkitVerison() {
        return "stand-in";
    }

    public String getLicenseExpiryDate() {
        return null;
    }

    public void setNfcMode(Tag tag) {
        this.nfcTag = tag;
    }

    /** One NFC reader while a tag is set, none otherwise. */
    public ReaderInfo[] listReaders() {
        return nfcTag == null ? new ReaderInfo[0] : new ReaderInfo[]{new ReaderInfo("NFC")};
    }
}
