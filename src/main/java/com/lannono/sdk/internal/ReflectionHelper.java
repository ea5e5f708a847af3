/*
 * Looks up static methods by reflection and calls them with an int argument, returning their int
 * result. Each public method resolves its target once: ReflectionCache.loadClass yields the class,
 * decodeString builds the method name from encodedBytes, and the Method is stored in
 * ReflectionCache.methodCache under that method's own key, so later calls skip the lookup. Any
 * failure is rethrown as ErrorWrapper.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectionHelper {
  /**
   * Byte table read by all three lookups, and by decodeString for each step.
   */
  private final static byte[] encodedBytes = new byte[] {};
  private final static int decodeKey = 202;

  /**
   * Passed as the first argument to the targets of the two instance methods.
   */
  @NonNull private final Context context;

  public ReflectionHelper(@NonNull Context context) {
    this.context = context;
  }

  public static int invokeStaticInt(int value) throws ErrorWrapper {
    try {
      Object[] args = {value};
      Map methodCache = ReflectionCache.methodCache;
      Object method = methodCache.get(-119467160);
      if (method == null) {
        // The loadClass arguments come from platform calls. For example, getLongPressTimeout() >>
        // 16 contributes 0 for any timeout under 65536 ms.
        Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 50,
            553 - TextUtils.lastIndexOf("", '0'), (char) TextUtils.getOffsetAfter("", 0));
        byte[] bytes = encodedBytes;
        byte nameLength = (byte) (bytes[11] - 1);
        byte nameOffset = (byte) -bytes[53];
        byte nameSeed = (byte) -bytes[42];
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, nameSeed, name);
        method = target.getMethod((String) name[0], int.class);
        methodCache.put(-119467160, method);
      }
      // invoke gets null as the receiver, so the target must be static; its Integer result is
      // unboxed.
      return (Integer) ((Method) method).invoke(null, args);
    } catch (Throwable th) {
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
      // taking the cause rethrows the target's own error. A throwable without a cause, such as a
      // failed lookup, is wrapped as it is.
      Throwable cause = th.getCause();
      if (cause != null) {
        throw new ErrorWrapper(cause);
      }
      throw new ErrorWrapper(th);
    }
  }

  // Decodes a method name from encodedBytes into out[0].
  private static void decodeString(int length, int offset, short seed, Object[] out) {
    // Byte 0 is 103 - seed * 38, and each later byte i is byte i-1 minus encodedBytes[offset + 3 +
    // i] plus 2. So with byte 0 at 103 and a table value of 5, byte 1 is 100. The output holds
    // length + 14 bytes.
    int step = offset + 4;
    int value = 103 - seed * 38;
    byte[] source = encodedBytes;
    byte[] decoded = new byte[length + 14];
    int lastIndex = length + 13;
    decode:
    {
      int count;
      int position;
      if (source == null) {
        count = 0;
        position = step;
      } else {
        int current = 0;
        decoded[current] = (byte) value;
        count = current + 1;
        if (current == lastIndex) {
          break decode;
        }
        byte next = source[step];
        position = step;
        step = next;
      }
      while (true) {
        position++;
        int current = count;
        value = value + -step + 2;
        decoded[current] = (byte) value;
        count = current + 1;
        if (current == lastIndex) {
          break;
        }
        step = source[position];
      }
    }
    // The hibyte constructor maps each byte b to the char (b & 0xff), one char per byte.
    out[0] = new String(decoded, 0);
  }

  public final int invokeWithContext(int value) throws ErrorWrapper {
    try {
      Object[] args = new Object[2];
      // The argument order follows the (Context, int) signature looked up below.
      args[1] = value;
      args[0] = this.context;
      Map methodCache = ReflectionCache.methodCache;
      Object method = methodCache.get(-1790181727);
      if (method == null) {
        int classIndex = (Process.getThreadPriority(0) + 20 >> 6) + 43;
        int classOffset = Process.getGidForName("") + 648;
        long threadTime = SystemClock.currentThreadTimeMillis();
        Class target = (Class) ReflectionCache.loadClass(classIndex, classOffset,
            (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 63146));
        byte nameLength = (byte) (encodedBytes[42] + 1);
        byte nameOffset = (byte) nameLength;
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, (byte) nameOffset, name);
        method = target.getMethod((String) name[0], Context.class, int.class);
        methodCache.put(-1790181727, method);
      }
      return (Integer) ((Method) method).invoke(null, args);
    } catch (Throwable th) {
      Throwable cause = th.getCause();
      if (cause != null) {
        throw new ErrorWrapper(cause);
      }
      throw new ErrorWrapper(th);
    }
  }

  /**
   * Works like invokeWithContext but with its own cache key, so both Methods stay cached side by
   * side.
   */
  public final int invokeWithContextElapsed(int value) throws ErrorWrapper {
    try {
      Object[] args = new Object[2];
      args[1] = value;
      args[0] = this.context;
      Map methodCache = ReflectionCache.methodCache;
      Object method = methodCache.get(1776216285);
      if (method == null) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Class target = (Class) ReflectionCache.loadClass(44
            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
            604 - (Process.myPid() >> 22), (char) (KeyEvent.normalizeMetaState(0) + 2078));
        byte[] bytes = encodedBytes;
        byte seedBase = bytes[42];
        byte nameOffset = (byte) bytes[11];
        Object[] name = new Object[1];
        decodeString((byte) -seedBase, nameOffset, (byte) (seedBase + 1), name);
        method = target.getMethod((String) name[0], Context.class, int.class);
        methodCache.put(1776216285, method);
      }
      return (Integer) ((Method) method).invoke(null, args);
    } catch (Throwable th) {
      Throwable cause = th.getCause();
      if (cause != null) {
        throw new ErrorWrapper(cause);
      }
      throw new ErrorWrapper(th);
    }
  }
}
