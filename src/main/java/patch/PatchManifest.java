/*
 * Describes a patch as public fields: a base URL, a version and a file list whose entries give
 * name, size and hashes.
 */
package patch;

import java.util.List;
import java.util.Map;

public abstract class PatchManifest {
    public String baseUrl;
    public List files;
    public String version;

    public static abstract class PatchFile {
        public Map hashes;
        public String name;
        public long size;
    }
}
