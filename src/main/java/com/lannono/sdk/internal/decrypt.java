/*
 * Collects a set of strings from the request's StringSetProvider and records it on a
 * CollectionResponse, together with the elapsed milliseconds under a key. The query uses the
 * Options that getDisplayName stores, and that value stays null until getDisplayName has run. The
 * key comes from decryptInto. It expands its input with a derived class key through CipherState,
 * then rewrites each character with two static methods found by reflection and cached in
 * ReflectionCache.methodCache. The static counters are rewritten modulo 128 on most calls, and
 * their parity picks which branch runs.
 */
package com.lannono.sdk.internal;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public final class decrypt extends DeviceAttributeCollector {
    private static int describeContents = 0;
    /**
     * Class key. decryptInto XORs it with a constant before expansion and also passes it unchanged
     * to the per-character method.
     */
    private static long getDisplayName = -639720436319929623L;
    private static int stateA = 1;
    private static int stateB = 0;
    private static int writeToParcel = 1;
    /**
     * Byte table read by decodeString as successive increments when building a name.
     */
    private static byte[] nameTable = null;
    
    private static int nameTableSize = 0;
    @Nullable
    private RequirementsCombinationResult.Options options;
    @NonNull
    private final SdkInitRequest request;
    @NonNull
    private final ElapsedTimer timer;

    static {
        initNameTable();
    }
    
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSize = 60;
    }

    private Set<String> getId() {
        int i = describeContents + 9;
        // With describeContents at 0, i is 9, which is odd, so the second query below runs and
        // writeToParcel becomes 9.
        writeToParcel = i % 128;
        if (i % 2 == 0) {
            Set<String> set = request.stringSetProvider.AuthenticatorChallengeData(options).c();
            throw null;
        }
        Set<String> set = request.stringSetProvider.AuthenticatorChallengeData(options).c();
        writeToParcel = (describeContents + 113) % 128;
        return set;
    }
    
    @Override
    @NonNull
    public final String getKey() {
        // Both branches pass 1 to decryptInto. The length of (0,1) is 1, so its sign is 0 and 1 >>
        // 0 is 1. The length of (0,0) is 0, so 1 - 0 is 1.
        int i = describeContents + 61;
        writeToParcel = i % 128;
        Object obj;
        if (i % 2 == 0) {
            float length = PointF.length(0.0f, 1.0f);
            int i1 = 1 >> (length > 1.0f ? 1 : (length == 1.0f ? 0 : -1));
            Object[] objArr = new Object[1];
            decryptInto("", i1, objArr);
            obj = objArr[0];
        } else {
            float length2 = PointF.length(0.0f, 0.0f);
            int i1 = 1 - (length2 > 0.0f ? 1 : (length2 == 0.0f ? 0 : -1));
            Object[] objArr2 = new Object[1];
            decryptInto("", i1, objArr2);
            obj = objArr2[0];
        }
        // Interning makes repeated calls return the same String instance.
        String str = ((String) obj).intern();
        int i2 = describeContents + 89;
        writeToParcel = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
        return str;
    }
    
    @Override
    public final void collect(@NonNull CollectionResponse processkex1response) {
        describeContents = (writeToParcel + 77) % 128;
        // The start time is taken before the provider query and the key decoding, so the reported
        // duration covers both. uptimeMillis does not jump when the wall clock changes.
        this.timer.startTime = SystemClock.uptimeMillis();
        processkex1response.setValue(getId());
        String authenticatorChallengeData = getKey();
        ElapsedTimer isintestmode = this.timer;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The value is recorded first, then the duration under the decoded key. The duration is
        // the current uptime minus the stored start time.
        processkex1response.putDuration(authenticatorChallengeData, uptimeMillis - isintestmode.startTime);
        writeToParcel = (describeContents + 121) % 128;
    }

    // Dispatches to getId(Object[]); the int arguments are not used.
    public static Object getDisplayValue(Object[] objArr, int i, int i1, int i2) {
        return getId(objArr);
    }
    
    private static Object getId(Object[] objArr) {
        // The array must hold this collector at index 0 and the Options at index 1. Any other
        // types make the casts throw ClassCastException.
        decrypt decrypt2 = (decrypt) objArr[0];
        RequirementsCombinationResult.Options getDisplayValue = (RequirementsCombinationResult.Options) objArr[1];
        int i = describeContents;
        writeToParcel = (i + 77) % 128;
        decrypt2.options = getDisplayValue;
        int i3 = i + 89;
        writeToParcel = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }
    
    // Decodes str with the class key and stores the resulting string in objArr[0].
    private static void decryptInto(String str, int i, Object[] objArr) {
        try {
            int i1 = stateA;
            stateB = (i1 + 53) % 128;
            Object obj;
            if (str != null) {
                i1 += 109;
                stateB = i1 % 128;
                if (i1 % 2 != 0) {
                    obj = str.toCharArray();
                    int i2 = 78 / 0;
                } else {
                    obj = str.toCharArray();
                }
            } else {
                obj = str;
            }
            // A null input stays null here and goes to CipherState.expand unchanged.
            char[] cArr = (char[]) obj;
            CipherState state = new CipherState();
            char[] decoded = CipherState.expand(getDisplayName
                    ^ 0xe3bece4323576386L, cArr, i);
            // Positions 0 to 3 of the expanded array act as a repeating mask and are not part of
            // the output. Decoding therefore starts at index 4.
            state.index = 4;
            stateB = (stateA + 87) % 128;
            while (true) {
                int index = state.index;
                if (index >= decoded.length) {
                    break;
                }
                stateB = (stateA + 11) % 128;
                // offset is the position within the output. At index 6, for example, offset is 2
                // and the character is XORed with decoded[2].
                int i2 = state.offset = index - 4;
                long j = decoded[index] ^ decoded[index % 4];
                long j2 = i2;
                long j3 = getDisplayName;
                Throwable th;
                step: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] objArr2 = new Object[3];
                        objArr2[2] = j3;
                        objArr2[1] = j2;
                        objArr2[0] = j;
                        methodCache = ReflectionCache.methodCache;
                        // Each reflected method is looked up once per key and then reused from the
                        // shared cache.
                        Object method = methodCache.get(1602252108);
                        // On a miss, the class is resolved and the method taking three longs is
                        // fetched, then stored under the same key.
                        if (method == null) {
                            int i3 = TextUtils.getTrimmedLength("") + 43;
                            int i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 1727;
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) ReflectionCache.loadClass(i3, i4,
                                    (char) (9303 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            String name = decodeString(b, b1, (byte) (b1 - 1));
                            Class[] clsArr = new Class[3];
                            Class<Long> longClass = long.class;
                            clsArr[0] = longClass;
                            clsArr[1] = longClass;
                            clsArr[2] = longClass;
                            method = cls.getMethod(name, clsArr);
                            methodCache.put(1602252108, method);
                        }
                        // Static call with the masked character, the offset and the class key. The
                        // boxed Character result replaces the character at this index.
                        charValue = (Character) ((Method) method).invoke(null, objArr2);
                    } catch (Throwable th1) {
                        th = th1;
                        break step;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] objArr3 = new Object[2];
                        objArr3[1] = state;
                        objArr3[0] = state;
                        // Nothing else in the loop changes state.index, so this second call, given
                        // the state twice, is what moves it on.
                        Object method = methodCache.get(-32578746);
                        if (method == null) {
                            int i3 = ExpandableListView.getPackedPositionChild(0L) + 45;
                            int i4 = 1258 - Gravity.getAbsoluteGravity(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls2 = (Class) ReflectionCache.loadClass(i3, i4,
                                    (char) (25207 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)));
                            byte b2 = (byte) 0;
                            byte b3 = (byte) b2;
                            method = cls2.getMethod(decodeString(b2, b3, (byte) b3), Object.class, Object.class);
                            methodCache.put(-32578746, method);
                        }
                        ((Method) method).invoke(null, objArr3);
                        continue;
                    } catch (Throwable th1) {
                        th = th1;
                    }
                }
                // Method.invoke wraps a thrown exception in InvocationTargetException. Its cause
                // is rethrown, so callers see the underlying throwable.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The output skips the four mask positions.
            objArr[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable th2) {
            // Checked throwables leave the method unchanged without being declared.
            throw sneakyThrow(th2);
        }
    }
    
    // Builds a short name from the encoded byte table.
    private static String decodeString(int i, int i1, int i2) {
        // The start index is 4 - 2i and the first byte is 105 - 6*i1. The output length is 1 -
        // 2*i2.
        int i3 = 4 - i * 2;
        int i4 = 105 - i1 * 6;
        byte[] bArr2 = nameTable;
        int i5 = i2 * 2;
        byte[] bArr = new byte[1 - i5];
        int i6 = 0 - i5;
        int i7;
        // Without a table, the start value and index are shifted first. When i2 is 0 the loop
        // returns after one byte without reading the table.
        if (bArr2 == null) {
            i7 = 0;
            i4 += i6;
            i3++;
        } else {
            i7 = 0;
        }
        while (true) {
            bArr[i7] = (byte) i4;
            if (i7 == i6) {
                // The hibyte of 0 maps each byte to a char in the range 0 to 255.
                return new String(bArr, 0);
            }
            byte b = bArr2[i3];
            i7++;
            i4 += b;
            i3++;
        }
    }
    
    /**
     * Keeps the request, whose stringSetProvider getId queries, and starts with a fresh timer.
     */
    public decrypt(@NonNull SdkInitRequest sdkinitrequest) {
        this.request = sdkinitrequest;
        SdkConfigHolder component = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timer = new ElapsedTimer();
    }

    @Override
    public final Object call() throws Exception {
        int i = writeToParcel + 15;
        describeContents = i % 128;
        if (i % 2 != 0) {
            getId();
            throw null;
        }
        // Returns the same set that collect records, but takes no timing.
        Set<String> id = getId();
        writeToParcel = (describeContents + 111) % 128;
        return id;
    }
    
    public final void getDisplayName(@NonNull RequirementsCombinationResult.Options getdisplayvalue) {
        // Packs this object and the options into the array that getId(Object[]) expects. The
        // remaining int arguments are ignored by the dispatcher.
        getDisplayValue(new Object[]{this, getdisplayvalue}, -2113769570, 2113769570, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
