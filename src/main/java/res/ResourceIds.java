/*
 * The table of resource identifiers that LivenessResourceIds hands out. Which resources it names is
 * not in the recovered code, so each entry is android.content.res.Resources.ID_NULL (no resource).
 */
package res;

public final class ResourceIds {
    public static final int A = 0;
    public static final int B = 0;
    public static final int C = 0;
    public static final int D = 0;
    public static final int E = 0;
    public static final int F = 0;
    public static final int G = 0;
    public static final int H = 0;
    public static final int I = 0;
    public static final int J = 0;
    public static final int K = 0;
    public static final int L = 0;
    public static final int M = 0;
    public static final int N = 0;
    public static final int O = 0;
    public static final int P = 0;
    public static final int a = 0;
    public static final int b = 0;
    public static final int c = 0;
    public static final int d = 0;
    public static final int e = 0;
    public static final int f = 0;
    public static final int g = 0;
    public static final int h = 0;
    public static final int i = 0;
    public static final int j = 0;
    public static final int k = 0;
    public static final int l = 0;
    public static final int m = 0;
    public static final int n = 0;
    public static final int o = 0;
    public static final int p = 0;
    public static final int q = 0;
    public static final int r = 0;
    public static final int s = 0;
    public static final int t = 0;
    public static final int u = 0;
    public static final int v = 0;
    public static final int w = 0;
    public static final int x = 0;
    public static final int y = 0;
    public static final int z = 0;

    private ResourceIds() {
    }
}
