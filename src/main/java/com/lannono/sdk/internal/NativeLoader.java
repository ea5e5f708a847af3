package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * Loads a native library by name; member names used through reflection are stored encrypted.
 */
public class NativeLoader {

    private static int mode = 0;
    private static short[] SA;
    private static byte[] hashTable = null;
    static { initTables(); }
    static void initTables() {
        hashTable = new byte[0];
        mode = 74;
    }

    @WorkerThread
    public static void load(@NonNull String library) {
        loadLibrary(library);
    }

    private static void loadLibrary(String library) {
        try {
            String libraryName = library;
            Object[] sliceResult = new Object[1];
            decodeString("", 1 - KeyEvent.keyCodeFromString(""), sliceResult);
            String sliceMethod = (String) sliceResult[0];
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] runtimeResult = new Object[1];
            decodeName((short) (ViewConfiguration.getKeyRepeatDelay() >> 16), 793343941 - (ViewConfiguration.getTapTimeout() >> 16),
                    -1627559554 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 3, (byte) Gravity.getAbsoluteGravity(0, 0), runtimeResult);
            String runtimeMethod = (String) runtimeResult[0];
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Object[] encodingResult = new Object[1];
            decodeName((short) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 793343928 - KeyEvent.normalizeMetaState(0),
                    TextUtils.lastIndexOf("", '0') - 1627559570, -3 - TextUtils.indexOf("", "", 0),
                    (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1), encodingResult);
            String encodingName = (String) encodingResult[0];
            byte[] nameBytes;
            try {
                nameBytes = (byte[]) String.class.getMethod("", String.class).invoke(library, encodingName);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BoundAuthenticator.hash(nameBytes);
            String[] emptyNames = new String[0];
            String[] candidates = new String[1];
            System.arraycopy(emptyNames, 0, candidates, 0, 0);
            candidates[0] = library;
            int index = 0;
            while (index <= 0) {
                String candidate = candidates[index];
                loaded: {
                    Exception failure;
                    failed: {
                        Object directory;
                        boolean directoryOk;
                        try {
                            Object[] pathResult = new Object[1];
                            decodeString("", Color.green(0) + 1, pathResult);
                            String directoryPath = (String) pathResult[0];
                            try {
                                directory = File.class.getDeclaredConstructor(String.class).newInstance(directoryPath);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Object[] checkResult = new Object[1];
                                decodeName((short) (KeyEvent.getMaxKeyCode() >> 16),
                                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 793343932,
                                        -1627559557 - (ViewConfiguration.getScrollDefaultDelay() >> 16), -3 - View.resolveSize(0, 0),
                                        (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), checkResult);
                                directoryOk = (Boolean) File.class.getMethod((String) checkResult[0]).invoke(directory);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception ex) {
                            failure = ex;
                            break failed;
                        }
                        if (!directoryOk) {
                            try {
                                Object[] keyResult = new Object[1];
                                decodeString("", KeyEvent.keyCodeFromString("") + 1, keyResult);
                                String propertyKey = (String) keyResult[0];
                                String propertyValue = System.getProperty(propertyKey, propertyKey);
                                try {
                                    directory = File.class.getDeclaredConstructor(String.class).newInstance(propertyValue);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                boolean fallbackOk;
                                try {
                                    long elapsedCpu = android.os.Process.getElapsedCpuTime();
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long uptime = SystemClock.uptimeMillis();
                                    Object[] checkResult = new Object[1];
                                    decodeName((short) (1 - (elapsedCpu < 0L ? -1 : elapsedCpu == 0L ? 0 : 1)),
                                            793343932 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            -1627559556 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                            Color.green(0) - 3,
                                            (byte) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), checkResult);
                                    fallbackOk = (Boolean) File.class.getMethod((String) checkResult[0]).invoke(directory);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (!fallbackOk) {
                                    directory = Environment.getExternalStorageDirectory();
                                }
                            } catch (Exception ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                        String mappedName;
                        try {
                            ClassLoader classLoader = NativeLoader.class.getClassLoader();
                            String lookupName = index >= 0 ? libraryName : candidate;
                            try {
                                byte seed = (byte) (hashTable[4] + 1);
                                byte seedCopy = seed;
                                Object[] methodResult = new Object[1];
                                buildName(seed, seedCopy, seedCopy, methodResult);
                                String methodName = (String) methodResult[0];
                                Method declaredMethod = ClassLoader.class.getDeclaredMethod(methodName, String.class);
                                declaredMethod.setAccessible(true);
                                mappedName = (String) declaredMethod.invoke(classLoader, lookupName);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception ex) {
                            failure = ex;
                            break failed;
                        }
                        if (mappedName != null) {
                            Object targetFile;
                            try {
                                Class<Integer> intType;
                                int nameStart;
                                try {
                                    Object[] indexResult = new Object[1];
                                    decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0), indexResult);
                                    String indexMethod = (String) indexResult[0];
                                    intType = int.class;
                                    nameStart = ((Integer) String.class.getMethod(indexMethod, intType).invoke(mappedName, 47)).intValue() + 1;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object fileName;
                                try {
                                    fileName = String.class.getMethod(sliceMethod, intType).invoke(mappedName, nameStart);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                try {
                                    targetFile = File.class.getDeclaredConstructor(File.class, String.class).newInstance(directory, fileName);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                URL resource = NativeLoader.class.getClassLoader().getResource(mappedName);
                                InputStream inputStream;
                                if (resource == null) {
                                    boolean matched;
                                    try {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Object[] matchResult = new Object[1];
                                        decodeString("", 1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), matchResult);
                                        String matchMethod = (String) matchResult[0];
                                        matched = (Boolean) String.class.getMethod(matchMethod, CharSequence.class).invoke(mappedName, "");
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    if (matched) {
                                        StringBuilder builder = new StringBuilder();
                                        Object[] prefixResult = new Object[1];
                                        decodeName((short) TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionChild(0L) + 793343952,
                                                View.combineMeasuredStates(0, 0) - 1627559550, -3 - View.MeasureSpec.getMode(0),
                                                (byte) KeyEvent.keyCodeFromString(""), prefixResult);
                                        String url = builder.append((String) prefixResult[0]).append(mappedName).toString();
                                        String path = new URL(url).getPath();
                                        int markerIndex;
                                        try {
                                            Object[] markerResult = new Object[1];
                                            decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, markerResult);
                                            String markerMethod = (String) markerResult[0];
                                            markerIndex = ((Integer) String.class.getMethod(markerMethod, String.class).invoke(path, "")).intValue();
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        String archivePath;
                                        try {
                                            archivePath = (String) String.class.getMethod(sliceMethod, intType, intType).invoke(path, 5, markerIndex);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        ZipFile file = new ZipFile(archivePath);
                                        int entryStart;
                                        try {
                                            long cpuSample = android.os.Process.getElapsedCpuTime();
                                            Object[] startResult = new Object[1];
                                            decodeString("", cpuSample < 0L ? -1 : cpuSample == 0L ? 0 : 1, startResult);
                                            String startMethod = (String) startResult[0];
                                            entryStart = ((Integer) String.class.getMethod(startMethod, String.class).invoke(mappedName, "")).intValue();
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        Object entryTail;
                                        try {
                                            entryTail = String.class.getMethod(sliceMethod, intType).invoke(mappedName, entryStart);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        String entryName;
                                        try {
                                            entryName = (String) String.class.getMethod(sliceMethod, intType).invoke(entryTail, 2);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        inputStream = file.getInputStream(file.getEntry(entryName));
                                    } else {
                                        try {
                                            inputStream = (InputStream) FileInputStream.class.getDeclaredConstructor(String.class).newInstance(mappedName);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    }
                                } else {
                                    String path = resource.getPath();
                                    String marker = "".concat(mappedName);
                                    int markerIndex;
                                    try {
                                        Object[] markerResult = new Object[1];
                                        decodeString("", 1 - Color.green(0), markerResult);
                                        String markerMethod = (String) markerResult[0];
                                        markerIndex = ((Integer) String.class.getMethod(markerMethod, String.class).invoke(path, marker)).intValue();
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    String archivePath;
                                    try {
                                        archivePath = (String) String.class.getMethod(sliceMethod, intType, intType).invoke(path, 5, markerIndex);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    ZipFile file = new ZipFile(archivePath);
                                    inputStream = file.getInputStream(file.getEntry(mappedName));
                                }
                                BufferedInputStream stream = new BufferedInputStream(inputStream);
                                InputStream checkedStream;
                                try {
                                    Map methodCache = ReflectionCache.methodCache;
                                    Object method = methodCache.get(-1372877489);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(42 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 112,
                                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 12155)))
                                                .getMethod("", InputStream.class);
                                        methodCache.put(-1372877489, method);
                                    }
                                    checkedStream = (InputStream) ((Method) method).invoke(null, stream);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (stream != checkedStream) {
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Object[] wrapperResult = new Object[1];
                                    decodeName((short) (TextUtils.indexOf("", '0', 0) + 1), 793343959 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1627559551,
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) - 3,
                                            (byte) (TextUtils.lastIndexOf("", '0') + 1), wrapperResult);
                                    Class<?> wrapperClass = Class.forName((String) wrapperResult[0]);
                                    Object[] argumentResult = new Object[1];
                                    decodeString("", -TextUtils.lastIndexOf("", '0', 0, 0), argumentResult);
                                    Class[] parameterTypes = new Class[1];
                                    parameterTypes[0] = Class.forName((String) argumentResult[0]);
                                    InputStream wrapped = (InputStream) wrapperClass.getConstructor(parameterTypes).newInstance(checkedStream);
                                    checkedStream = new BufferedInputStream(wrapped);
                                }
                                if (stream == checkedStream) {
                                    checkedStream.close();
                                    try {
                                        Object runtime;
                                        try {
                                            runtime = Runtime.class.getMethod(runtimeMethod).invoke(null);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        ClassLoader classLoader = NativeLoader.class.getClassLoader();
                                        try {
                                            Object[] loadResult = new Object[1];
                                            decodeString("", -TextUtils.lastIndexOf("", '0', 0, 0), loadResult);
                                            String loadMethod = (String) loadResult[0];
                                            Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethod, String.class, ClassLoader.class);
                                            declaredMethod.setAccessible(true);
                                            declaredMethod.invoke(runtime, mappedName, classLoader);
                                            break loaded;
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    } catch (Exception ex) {
                                        Throwable fallbackFailure;
                                        fallbackFailed: {
                                            try {
                                                if (Build.VERSION.SDK_INT <= 27) {
                                                    Object runtime;
                                                    try {
                                                        runtime = Runtime.class.getMethod(runtimeMethod).invoke(null);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    ClassLoader classLoader = NativeLoader.class.getClassLoader();
                                                    try {
                                                        Object[] loadResult = new Object[1];
                                                        decodeString("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16), loadResult);
                                                        String loadMethod = (String) loadResult[0];
                                                        Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethod, String.class, ClassLoader.class);
                                                        declaredMethod.setAccessible(true);
                                                        declaredMethod.invoke(runtime, mappedName, classLoader);
                                                        break loaded;
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                }
                                            } catch (NoSuchMethodException missing) {
                                                try {
                                                } catch (Throwable e) {
                                                    fallbackFailure = e;
                                                    break fallbackFailed;
                                                }
                                            }
                                            Object runtime;
                                            try {
                                                runtime = Runtime.class.getMethod(runtimeMethod).invoke(null);
                                            } catch (Throwable e) {
                                                fallbackFailure = e;
                                                break fallbackFailed;
                                            }
                                            ClassLoader classLoader = NativeLoader.class.getClassLoader();
                                            synchronized (runtime) {
                                                String error;
                                                try {
                                                    float minVolume = AudioTrack.getMinVolume();
                                                    Object[] loadResult = new Object[1];
                                                    decodeString("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, loadResult);
                                                    String loadMethod = (String) loadResult[0];
                                                    Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethod, String.class, ClassLoader.class);
                                                    declaredMethod.setAccessible(true);
                                                    error = (String) declaredMethod.invoke(runtime, mappedName, classLoader);
                                                } catch (Throwable e) {
                                                    Throwable cause = e.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e;
                                                }
                                                if (error != null) {
                                                    throw new UnsatisfiedLinkError(error);
                                                }
                                                break loaded;
                                            }
                                        }
                                        Throwable cause = fallbackFailure.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw fallbackFailure;
                                    }
                                }
                                OutputStream output;
                                try {
                                    output = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class).newInstance(targetFile);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                OutputStream bufferedOutput = new BufferedOutputStream(output);
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = checkedStream.read(buffer);
                                    if (read >= 0) {
                                        bufferedOutput.write(buffer, 0, read);
                                        continue;
                                    }
                                    bufferedOutput.flush();
                                    Object descriptor;
                                    try {
                                        float minVolume = AudioTrack.getMinVolume();
                                        long threadClock = SystemClock.currentThreadTimeMillis();
                                        float volumeSample = AudioTrack.getMinVolume();
                                        Object[] descriptorResult = new Object[1];
                                        decodeName((short) TextUtils.indexOf("", ""),
                                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 793343993,
                                                -1627559552 - (threadClock < -1L ? -1 : threadClock == -1L ? 0 : 1),
                                                -3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                (byte) (volumeSample > 0.0F ? 1 : volumeSample == 0.0F ? 0 : -1), descriptorResult);
                                        descriptor = FileOutputStream.class.getMethod((String) descriptorResult[0]).invoke(output);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    try {
                                        Object[] syncResult = new Object[1];
                                        decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, syncResult);
                                        FileDescriptor.class.getMethod((String) syncResult[0]).invoke(descriptor);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    bufferedOutput.close();
                                    checkedStream.close();
                                    try {
                                        Object runtime;
                                        try {
                                            runtime = Runtime.class.getMethod(runtimeMethod).invoke(null);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        Object absolutePath;
                                        try {
                                            Object[] pathResult = new Object[1];
                                            decodeName((short) View.MeasureSpec.getMode(0), 793343997 - ExpandableListView.getPackedPositionChild(0L),
                                                    -1627559553 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.getTrimmedLength("") - 3,
                                                    (byte) (ViewConfiguration.getTouchSlop() >> 8), pathResult);
                                            absolutePath = File.class.getMethod((String) pathResult[0]).invoke(targetFile);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        ClassLoader classLoader = NativeLoader.class.getClassLoader();
                                        try {
                                            Object[] loadResult = new Object[1];
                                            decodeString("", 1 - TextUtils.getCapsMode("", 0, 0), loadResult);
                                            String loadMethod = (String) loadResult[0];
                                            Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethod, String.class, ClassLoader.class);
                                            declaredMethod.setAccessible(true);
                                            declaredMethod.invoke(runtime, absolutePath, classLoader);
                                            break;
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    } catch (Exception ex) {
                                        Throwable fallbackFailure;
                                        copyFallbackFailed: {
                                            try {
                                                if (Build.VERSION.SDK_INT <= 27) {
                                                    Object runtime;
                                                    try {
                                                        runtime = Runtime.class.getMethod(runtimeMethod).invoke(null);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    Object absolutePath;
                                                    try {
                                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                        Object[] pathResult = new Object[1];
                                                        decodeName((short) TextUtils.indexOf("", ""),
                                                                793343998 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                                -1627559553 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 4,
                                                                (byte) (ViewConfiguration.getScrollBarSize() >> 8), pathResult);
                                                        absolutePath = File.class.getMethod((String) pathResult[0]).invoke(targetFile);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    ClassLoader classLoader = NativeLoader.class.getClassLoader();
                                                    try {
                                                        Object[] loadResult = new Object[1];
                                                        decodeString("", -ExpandableListView.getPackedPositionChild(0L), loadResult);
                                                        String loadMethod = (String) loadResult[0];
                                                        Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethod, String.class, ClassLoader.class);
                                                        declaredMethod.setAccessible(true);
                                                        declaredMethod.invoke(runtime, absolutePath, classLoader);
                                                        break;
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                }
                                            } catch (NoSuchMethodException missing) {
                                                try {
                                                } catch (Throwable e) {
                                                    fallbackFailure = e;
                                                    break copyFallbackFailed;
                                                }
                                            }
                                            Object runtime;
                                            try {
                                                runtime = Runtime.class.getMethod(runtimeMethod).invoke(null);
                                            } catch (Throwable e) {
                                                fallbackFailure = e;
                                                break copyFallbackFailed;
                                            }
                                            Object absolutePath;
                                            try {
                                                long cpuSample = android.os.Process.getElapsedCpuTime();
                                                Object[] pathResult = new Object[1];
                                                decodeName((short) (ViewConfiguration.getTouchSlop() >> 8),
                                                        793343998 - ExpandableListView.getPackedPositionGroup(0L),
                                                        Color.alpha(0) - 1627559553,
                                                        (cpuSample < 0L ? -1 : cpuSample == 0L ? 0 : 1) - 4,
                                                        (byte) (KeyEvent.getMaxKeyCode() >> 16), pathResult);
                                                absolutePath = File.class.getMethod((String) pathResult[0]).invoke(targetFile);
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                            ClassLoader classLoader = NativeLoader.class.getClassLoader();
                                            synchronized (runtime) {
                                                String error;
                                                try {
                                                    Object[] loadResult = new Object[1];
                                                    decodeString("", -ImageFormat.getBitsPerPixel(0), loadResult);
                                                    String loadMethod = (String) loadResult[0];
                                                    Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethod, String.class, ClassLoader.class);
                                                    declaredMethod.setAccessible(true);
                                                    error = (String) declaredMethod.invoke(runtime, absolutePath, classLoader);
                                                } catch (Throwable e) {
                                                    Throwable cause = e.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e;
                                                }
                                                if (error != null) {
                                                    throw new UnsatisfiedLinkError(error);
                                                }
                                                break;
                                            }
                                        }
                                        Throwable cause = fallbackFailure.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw fallbackFailure;
                                    }
                                }
                            } catch (Exception ex) {
                                failure = ex;
                                break failed;
                            }
                            try {
                                Object[] cleanupResult = new Object[1];
                                decodeString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 1, cleanupResult);
                                File.class.getMethod((String) cleanupResult[0]).invoke(targetFile);
                                break loaded;
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (Exception ignored) {
                                    break loaded;
                                }
                            }
                        }
                        Object runtime;
                        try {
                            try {
                                runtime = Runtime.class.getMethod(runtimeMethod).invoke(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception ex) {
                            failure = ex;
                            break failed;
                        }
                        if (index >= 0) {
                            candidate = libraryName;
                        }
                        try {
                            try {
                                Object[] loadResult = new Object[1];
                                decodeString("", 1 - KeyEvent.keyCodeFromString(""), loadResult);
                                Runtime.class.getMethod((String) loadResult[0], String.class).invoke(runtime, candidate);
                                return;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception ex) {
                            failure = ex;
                        }
                    }
                    if (index >= 0) {
                        throw failure;
                    }
                }
                index++;
                libraryName = library;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts an obfuscated string and stores it in output[0].
    private static void decodeString(String str, int indexAdd, Object[] output) {
        char[] strArray = str != null ? str.toCharArray() : null;
        StringCipherState state = new StringCipherState();
        char[] destStrArray = StringCipherState.prepare(KEY ^ 0xe3bece4323576386L, strArray, indexAdd);
        state.index = 4;
        while (state.index < destStrArray.length) {
            state.keyIndex = state.index - 4;
            destStrArray[state.index] = (char) (destStrArray[state.index] ^ destStrArray[state.index % 4] ^ state.keyIndex * (KEY ^ 0xe3bece4323576386L));
            state.index++;
        }
        output[0] = new String(destStrArray, 4, destStrArray.length - 4);
    }

    private static long KEY = 7420950291529417643L;
    private static int IDX = 2101603231;
    private static int LEN = -1376427051;
    private static int SKIP = -856165057;
    private static byte[] BA = {};

    // Builds a name from the encoded tables BA or SA and stores it in res[0].
    private static void decodeName(short addKey, int tableIndex, int firstChar, int length, byte xorKey, Object[] res) {
        DecodeState state = new DecodeState();
        StringBuilder sb = new StringBuilder();
        int len = length + (int) (LEN ^ 0x38d24edbadf563d7L);
        int lengthFromTable;
        if (len == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            byte[] table = BA;
            if (table != null) {
                int tableLength = table.length;
                byte[] decoded = new byte[tableLength];
                for (int j = 0; j < tableLength; j++) {
                    decoded[j] = (byte) (int) (table[j] ^ 0x38d24edbadf563d7L);
                }
                table = decoded;
            }
            if (table != null) {
                len = (byte) ((byte) (int) (BA[(int) (IDX ^ 0x38d24edbadf563d7L) + tableIndex] ^ 0x38d24edbadf563d7L)
                        + (int) (LEN ^ 0x38d24edbadf563d7L));
            } else {
                len = (short) ((short) (int) (SA[(int) (IDX ^ 0x38d24edbadf563d7L) + tableIndex] ^ 0x38d24edbadf563d7L)
                        + (int) (LEN ^ 0x38d24edbadf563d7L));
            }
        }
        if (len > 0) {
            state.index = tableIndex + len - 2 + (int) (IDX ^ 0x38d24edbadf563d7L) + lengthFromTable;
            sb.append(state.current = (char) ((int) (SKIP ^ 0x38d24edbadf563d7L) + firstChar));
            state.previous = state.current;
            byte[] table = BA;
            if (table != null) {
                int tableLength = table.length;
                byte[] decoded = new byte[tableLength];
                for (int j = 0; j < tableLength; j++) {
                    decoded[j] = (byte) (int) (table[j] ^ 0x38d24edbadf563d7L);
                }
                table = decoded;
            }
            int useBytes = table != null ? 1 : 0;
            state.count = 1;
            while (state.count < len) {
                if (useBytes != 0) {
                    byte value = (byte) (int) (BA[state.index--] ^ 0x38d24edbadf563d7L);
                    state.current = (char) (state.previous + ((byte) (value + addKey) ^ xorKey));
                } else {
                    short value = (short) (int) (SA[state.index--] ^ 0x38d24edbadf563d7L);
                    state.current = (char) (state.previous + ((short) (value + addKey) ^ xorKey));
                }
                sb.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        res[0] = sb.toString();
    }

    // Builds a name byte by byte from hashTable and stores it in res[0].
    private static void buildName(int lengthSeed, int valueSeed, int indexSeed, Object[] res) {
        int tableIndex = 3 - indexSeed * 2;
        byte[] table = hashTable;
        int value = 102 - valueSeed * 2;
        int lengthOffset = lengthSeed * 4;
        byte[] bytes = new byte[11 - lengthOffset];
        int last = 10 - lengthOffset;
        int position = 0;
        if (table == null) {
            value = last + -value + 2;
        }
        while (true) {
            tableIndex++;
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                res[0] = new String(bytes, 0);
                return;
            }
            value = value + -table[tableIndex] + 2;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
