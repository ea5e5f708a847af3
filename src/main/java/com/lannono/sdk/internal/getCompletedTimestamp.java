/*
 * Reports a single boolean attribute taken from the init request's flagB, or an error value
 * carrying the caught ErrorWrapper's text when reading it fails. collect times buildResult with a
 * per-instance ElapsedTimer and files the duration under the key from getKey, while call returns
 * the same result without timing. Both getKey and the error message get their text from
 * decryptChars, which reads the static tables set in the static initializer and resolves helper
 * methods reflectively, caching them in ReflectionCache.methodCache. decodeString builds those
 * method names from nameKey. Every method also advances the shared stateCounter and stateToggle
 * fields, each kept in 0..127.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class getCompletedTimestamp extends DeviceAttributeCollector {
	/**
	 * Byte table walked by decodeString; initNameKey sets it before any string is built.
	 */
	private static byte[] nameKey;
	private static int nameSeed;
	/**
	 * Character grid for decryptChars; each entry is remapped through a reflective call before
	 * use.
	 */
	private static char[] encodedChars;
	/**
	 * Remapped like the grid entries, it becomes effectivePadChar, the grid's row width.
	 */
	private static char seedChar;
	private static int decryptCounter;
	private static int decryptToggle;
	private static int stateCounter;
	private static int stateToggle;

	static {
		nameSeed = 0;
		initNameKey();
		decryptCounter = 0;
		decryptToggle = 1;
		stateCounter = 0;
		stateToggle = 1;
		initSeed();
		TypedValue.complexToFloat(0);
		SystemClock.currentThreadTimeMillis();
		stateCounter = (stateToggle + 65) % 128;
	}

	static void initNameKey() {
		nameKey = new byte[]{};
		nameSeed = 197;
	}

	@NonNull
	private final SdkInitRequest initRequest;
	@NonNull
	private final ElapsedTimer timing;


	@Override
	public final Object call() throws Exception {
		stateCounter = (stateToggle + 67) % 128;
		// Same result as collect produces, without recording a duration.
		BooleanValue id = buildResult();
		int nextState = stateCounter + 83;
		stateToggle = nextState % 128;
		if (nextState % 2 == 0) {
			throw null;
		}

		return id;
	}


	@Override
	public final void collect(@NonNull CollectionResponse status) {
		stateToggle = (stateCounter + 63) % 128;
		// The start time is set before buildResult, so the recorded duration includes the flag
		// read and any error-message building.
		this.timing.startTime = SystemClock.uptimeMillis();
		status.setValue(buildResult());
		String label = getKey();
		ElapsedTimer mode = this.timing;
		long duration = SystemClock.uptimeMillis() - mode.startTime;
		status.putDuration(label, duration);
		stateToggle = (stateCounter + 41) % 128;
	}

	@NonNull
	@Override
	public final String getKey() {
		stateCounter = (stateToggle + 61) % 128;
		Object[] output = new Object[1];
		// lastIndexOf on empty text gives -1, so offset is 89; shift is 18 for any key-repeat
		// timeout below 65536 ms. Interning makes repeated calls return one shared instance.
		decryptChars((byte) (88 - TextUtils.lastIndexOf("", '0')), "", 18 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), output);
		String timestamp = ((String) output[0]).intern();
		stateCounter = (stateToggle + 103) % 128;
		return timestamp;
	}


	public getCompletedTimestamp(@NonNull SdkInitRequest initRequest) {
		this.initRequest = initRequest;
		// Reads the shared instance through its holder class
		SdkConfigHolder instance = ((SdkConfigHolder.Holder) null).INSTANCE;
		// Each collector owns its own timer, so concurrent collectors do not share start times.
		this.timing = new ElapsedTimer();
	}

	private BooleanValue buildResult() {
		stateCounter = (stateToggle + 71) % 128;
		BooleanValue id;
		try {
			// The flag value is cast to Boolean; an ErrorWrapper thrown while reading it is turned
			// into an error result instead of propagating.
			id = BooleanValue.fromBoolean(((Boolean) this.initRequest.flagB.c()).booleanValue());
		} catch (ErrorWrapper error) {
			StringBuilder builder = new StringBuilder();
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			// Offset is 40 for positive CPU time, 41 for zero and 42 for negative; shift is 23
			// because the offset after 0 in empty text is 0.
			byte offset = (byte) (41 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)));
			int shift = TextUtils.getOffsetAfter("", 0) + 23;
			Object[] output = new Object[1];
			decryptChars(offset, "", shift, output);
			return BooleanValue.fromError(builder.append(((String) output[0]).intern()).append(error).toString());
		}
		int nextState = stateToggle + 33;
		stateCounter = nextState % 128;
		if (nextState % 2 != 0) {
			throw null;
		}

		return id;
	}


	static void initSeed() {
		encodedChars = new char[]{};
		seedChar = '\u3a5f';
	}

	// Decodes an obfuscated string into output[0]
	private static void decryptChars(byte offset, String source, int shift, Object[] output) {
		try {
			// A null source stays null rather than becoming an empty array.
			char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
			CipherState channel = new CipherState();
			char[] charMap = encodedChars;
			Throwable failure;
			// Any failure of a reflective call breaks out of this block to the cause-unwrapping
			// code after it.
			decrypt: {
				if (charMap != null) {
					int mapSize = charMap.length;
					char[] mappedChars = new char[mapSize];
					// Each grid character is passed through the method cached under -465546472;
					// the method is looked up once and reused for every later call.
					for (int i = 0; i < mapSize; i++) {
						char original = charMap[i];
						char mapped;
						try {
							Object[] args1 = {(int) original};
							Map map = ReflectionCache.methodCache;
							Object obj = map.get(-465546472);
							if (obj == null) {
								Class cls = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 40, 3022 - TextUtils.getOffsetBefore("", 0), (char) (KeyEvent.getDeadChar(0, 0) + 5739));
								byte b = (byte) 0;
								byte b2 = (byte) b;
								obj = cls.getMethod(decodeString(b, b2, (byte) b2), int.class);
								map.put(-465546472, obj);
							}
							mapped = (Character) ((Method) obj).invoke(null, args1);
						} catch (Throwable th) {
							failure = th;
							break decrypt;
						}
						mappedChars[i] = mapped;
					}
					charMap = mappedChars;
				}
				// The remapped seed is the grid width: a cell at row r, column c sits at index r *
				// width + c.
				char padChar = seedChar;
				char effectivePadChar;
				try {
					Object[] args2 = {(int) padChar};
					Map map2 = ReflectionCache.methodCache;
					Object obj2 = map2.get(-465546472);
					if (obj2 == null) {
						Class cls2 = (Class) ReflectionCache.loadClass(39 - TextUtils.lastIndexOf("", '0', 0), 3022 - ExpandableListView.getPackedPositionGroup(0L), (char) (5739 - (android.os.Process.myPid() >> 22)));
						byte b3 = (byte) 0;
						byte b4 = (byte) b3;
						obj2 = cls2.getMethod(decodeString(b3, b4, (byte) b4), int.class);
						map2.put(-465546472, obj2);
					}
					effectivePadChar = (Character) ((Method) obj2).invoke(null, args2);
				} catch (Throwable th2) {
					failure = th2;
					break decrypt;
				}
				// For odd shift the last character is decoded alone and the pair loop covers only
				// shift - 1 characters; for example shift 23 gives length 22 and result[22] =
				// source[22] - offset.
				char[] result = new char[shift];
				int length;
				if (shift % 2 != 0) {
					int step = decryptCounter + 85;
					decryptToggle = step % 128;
					if (step % 2 == 0) {
						length = shift + 53;
						result[length] = (char) (sourceChars[length] + offset);
					} else {
						length = shift - 1;
						result[length] = (char) (sourceChars[length] - offset);
					}
				} else {
					length = shift;
				}
				// Characters are handled two at a time, with channel.index advanced by 2 per pair.
				if (length > 1) {
					int step = decryptCounter + 85;
					decryptToggle = step % 128;
					int parity = step % 2;
					channel.index = 0;
					while (true) {
						int pos = channel.index;
						if (pos >= length) {
							break;
						}
						int counter = decryptCounter;
						int i2 = counter + 33;
						decryptToggle = i2 % 128;
						// When both characters of a pair are equal, each is decoded by subtracting
						// offset, with no grid lookup.
						if (i2 % 2 == 0
								? (channel.first = sourceChars[pos])
								== (channel.second = sourceChars[pos])
								: (channel.first = sourceChars[pos])
								== (channel.second = sourceChars[pos + 1])) {
							counter += 15;
							decryptToggle = counter % 128;
							if (counter % 2 == 0) {
								result[pos] = (char) (channel.first >> offset);
								result[pos << 1] = (char) (channel.second - offset);
							} else {
								result[pos] = (char) (channel.first - offset);
								pos++;
								result[pos] = (char) (channel.second - offset);
							}
						} else {
							Map map3;
							int lookup;
							try {
								// The returned value is compared with channel.secondColumn, and
								// the branches below read channel's row and column fields after
								// this call.
								Object[] args3 = {channel, channel, (int) effectivePadChar, channel, channel, (int) effectivePadChar, channel, channel, (int) effectivePadChar, channel, channel, (int) effectivePadChar, channel};
								map3 = ReflectionCache.methodCache;
								Object obj3 = map3.get(-395146303);
								if (obj3 == null) {
									float pointLength = PointF.length(0.0f, 0.0f);
									int first = 60 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1));
									int second = 51 - TextUtils.indexOf("", '0', 0, 0);
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									Class cls3 = (Class) ReflectionCache.loadClass(first, second, (char) (31937 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))));
									obj3 = cls3.getMethod("", Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
									map3.put(-395146303, obj3);
								}
								lookup = (Integer) ((Method) obj3).invoke(null, args3);
							} catch (Throwable th3) {
								failure = th3;
								break decrypt;
							}
							int mode = channel.secondColumn;
							if (lookup == mode) {
								int firstIndex;
								try {
									Object[] args4 = {channel, channel, (int) effectivePadChar, (int) effectivePadChar, channel, channel, (int) effectivePadChar, (int) effectivePadChar, channel, (int) effectivePadChar, channel};
									Object obj4 = map3.get(1006556559);
									if (obj4 == null) {
										int first = -16777171 - Color.rgb(0, 0, 0);
										long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
										Class cls4 = (Class) ReflectionCache.loadClass(first, 1820 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), (char) (7092 - TextUtils.indexOf("", "", 0, 0)));
										byte b5 = (byte) (nameSeed & 3);
										byte b6 = (byte) (b5 - 1);
										String methodName = decodeString(b5, b6, (byte) b6);
										obj4 = cls4.getMethod(methodName, Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
										map3.put(1006556559, obj4);
									}
									firstIndex = (Integer) ((Method) obj4).invoke(null, args4);
								} catch (Throwable th4) {
									failure = th4;
									break decrypt;
								}
								// Example: width 5, row 2, column 3 gives index 13.
								int secondIndex = channel.secondRow * effectivePadChar + channel.secondColumn;
								int slot = channel.index;
								result[slot] = charMap[firstIndex];
								result[slot + 1] = charMap[secondIndex];
							} else {
								int firstRow = channel.firstRow;
								int secondRow = channel.secondRow;
								// For a pair in the same row, both columns move one cell left with
								// wraparound: (c + width - 1) % width turns column 0 into width -
								// 1.
								if (firstRow == secondRow) {
									int toggle = decryptToggle;
									decryptCounter = (toggle + 57) % 128;
									int firstColumn = channel.firstColumn = (channel.firstColumn + effectivePadChar - 1) % effectivePadChar;
									int secondColumn = channel.secondColumn = (mode + effectivePadChar - 1) % effectivePadChar;
									int slot = channel.index;
									result[slot] = charMap[firstRow * effectivePadChar + firstColumn];
									result[slot + 1] = charMap[secondRow * effectivePadChar + secondColumn];
									decryptCounter = (toggle + 19) % 128;
								} else {
									int secondIndex = secondRow * effectivePadChar + channel.firstColumn;
									int slot = channel.index;
									result[slot] = charMap[firstRow * effectivePadChar + mode];
									result[slot + 1] = charMap[secondIndex];
									decryptToggle = (decryptCounter + 17) % 128;
								}
							}
						}
						channel.index += 2;
					}
				}
				// Every output character, including the odd trailing one, is XORed with the same
				// constant after the grid step.
				for (int i7 = 0; i7 < shift; i7++) {
					result[i7] ^= 0x359a;
				}
				output[0] = new String(result);
				return;
			}
			// Reflective invocation wraps the invoked method's exception, so the cause is thrown
			// when present.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// Lets checked throwables leave a method that declares none.
			throw rethrowUnchecked(undeclared);
		}
	}


	// Builds a reflective method name from the key bytes
	private static String decodeString(int valueSeed, int indexSeed, int lengthSeed) {
		// The output holds lengthSeed * 4 + 1 bytes. The first byte is valueSeed * 3 + 107, and
		// each later byte subtracts the next key byte, read from index 4 - 2 * indexSeed onward.
		// With lengthSeed 0 the method returns after one byte and never reads the key.
		int length = lengthSeed * 4 + 1;
		int index = 3 - indexSeed * 2;
		byte[] key = nameKey;
		int value = valueSeed * 3 + 107;
		byte[] decoded = new byte[length];
		int position;
		// With no key, the start value becomes index - length instead.
		if (key == null) {
			position = 0;
			value = index + -length;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			decoded[position] = (byte) value;
			if (++position == length) {
				// This String constructor takes each byte as a char's low eight bits, with zero as
				// the high byte.
				return new String(decoded, 0);
			}
			value += -key[index];
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The generic cast is erased, so the throwable is rethrown unchanged with no runtime
		// check.
		throw (T) thrown;
	}
}
