/*
 * Finds a native library's file path by reflectively calling ClassLoader's non-public findLibrary
 * method on this class's own loader.
 */
package com.lannono.sdk.internal;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class NativeLibraryFinder {
    /**
     * Resolves the path of a native library through the class loader's hidden findLibrary method.
     */
    public static String findLibrary(String libraryName) {
        try {
            byte[] bytes = libraryName.getBytes(StandardCharsets.UTF_8);
            Class loaderClass = ClassLoader.class;
            Class[] parameterTypes = new Class[]{String.class};
            Method findLibraryMethod = loaderClass.getDeclaredMethod("findLibrary", parameterTypes);
            // Required because findLibrary is protected on ClassLoader; the invoke call returns
            // null when the loader cannot find the library.
            findLibraryMethod.setAccessible(true);
            return (String)findLibraryMethod.invoke(NativeLibraryFinder.class.getClassLoader(), libraryName);
        } catch (Exception exception) {
            // Any reflection failure, such as a missing method or denied access, is rethrown
            // unchecked with the original as its cause.
            throw new RuntimeException(exception);
        }
    }
}
