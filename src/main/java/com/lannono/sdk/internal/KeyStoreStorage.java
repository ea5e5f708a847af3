/*
 * Abstract CSXStorage implementation backed by a KeyStore that every constructor loads into one
 * static field shared by all instances. The keystore type name is produced at run time by
 * decryptString, which maps table characters and a seed through methods found by reflection,
 * cached in ReflectionCache.methodCache under fixed integer keys, and named with decodeString from
 * decryptKey. keyLabelExists and keyDelete only query or remove aliases in that shared keystore.
 * The static counters stateA, stateB, indexA and indexB are advanced modulo 128 on calls, and the
 * parity of each new value picks the branch taken.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

abstract class KeyStoreStorage implements com.lannono.crypto.CSXStorage {
	/**
	 * Byte source for decodeString; the static initializer sets it to null and initStatics then
	 * replaces it.
	 */
	private static byte[] decryptKey;
	/**
	 * initStatics sets this to 10, so decryptString derives nameOffset = 10 >>> 2 = 2 and nameSize
	 * = 2 - 2 = 0 before calling decodeString.
	 */
	private static int decryptIndex;
	private static char[] charTable = {};
	private static boolean flagA = true;
	private static boolean flagB = true;
	private static int seedValue = 916480174;
	/**
	 * indexA and indexB, like stateA and stateB, stay within 0 to 127 because every update is
	 * taken modulo 128.
	 */
	private static int indexA = 0;
	private static int indexB = 1;
	private static int stateA = 0;
	private static int stateB = 1;
	/**
	 * Static, so it is shared by all instances and replaced by each constructor call; every
	 * instance reads the most recently loaded keystore.
	 */
	static KeyStore keyStore;

	static {
		decryptKey = null;
		decryptIndex = 0;
		initStatics();
	}

	/** Builds a string from the bytes of decryptKey. */
	private static String decodeString(int offset, short shortData, byte byteData) {
		byte[] key = decryptKey;
		int index = 4 - (byteData * 2);
		int value = 112 + offset;
		int dataIndex = shortData * 3;
		// Each output byte is the running value, and each later byte adds the next decryptKey
		// entry; the result holds 1 - 3 * shortData bytes, so shortData 0 yields one byte and
		// reads no key entry.
		byte[] result = new byte[1 - dataIndex];

		int i = 0, stop = 0 - dataIndex;
		// Without a key, the start value is shifted by the index and reading begins one entry
		// later.
		if (key == null) {
			value += index;
			index++;
		}
		while (true) {
			result[i] = (byte) value;
			if (i != stop) {
				value += key[index];
				i++;
				index++;

			} else {
				return new String(result, 0);
			}
		}
	}

	/**
	 * Every new instance reloads the keystore and overwrites the static field, so earlier
	 * instances switch to it too.
	 */
	public KeyStoreStorage() {
		keyStore = loadKeyStore();
	}

	private static KeyStore loadKeyStore() {
		KeyStore mKeyStore;
		stateB = (stateA + 29) % 128;
		try {
			int offset = TextUtils.indexOf("", "") + 127;
			Object[] objArr = new Object[1];
			// The keystore type name is decoded into objArr[0]; a decoding failure escapes
			// unchecked through rethrow, not as a KeyStoreException.
			decryptString(null, null, offset, "", objArr);
			mKeyStore = KeyStore.getInstance(((String) objArr[0]).intern());
			// A null parameter loads the keystore with no input stream, which initializes it so
			// aliases can be queried.
			mKeyStore.load(null);
		} catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
			// The four checked failures are wrapped with their cause kept, so callers of the
			// constructor see one unchecked error type.
			throw new StorageAccessException("Could not access Keystore", e);
		}
		stateA = (stateB + 103) % 128;
		return mKeyStore;
	}

	/** Decodes an obfuscated string and stores it in dest[0]. */
	private static void decryptString(int[] offsets, String key, int index, String data, Object[] dest) {
		try {
			// ISO-8859-1 maps each char below 256 to one byte, so keyBytes has one entry per char
			// of data.
			byte[] keyBytes = data != null ? data.getBytes("ISO-8859-1") : null;
			char[] dataChars = key != null ? key.toCharArray() : null;
			DecodeCursor stateObj = new DecodeCursor();
			char[] charArray = charTable;
			// Each table character is passed through a reflected static method taking an int and
			// returning a Character, and the mapped table replaces charArray for the lookups
			// below.
			if (charArray != null) {
				int length = charArray.length;
				char[] outArr = new char[length];
				int i = 0;
				while (i < length) {
					int step = indexA + 31;
					indexB = step % 128;
					if (step % 2 == 0) {
						try {
							Object[] args = {Integer.valueOf(charArray[i])};
							// Resolved once by reflection and cached under this key, so later
							// calls skip the class and method lookup.
							Method method = (Method) ReflectionCache.methodCache.get(1296226197);
							if (method == null) {
								int classOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 57;
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								method = ((Class) ReflectionCache.
										loadClass(classOffset,
												(zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 1956,
												(char) (1672 - View.getDefaultSize(0, 0))
										)
								).
										getMethod(decodeString(0, (short) 0, (byte) 0), Integer.TYPE);
								ReflectionCache.methodCache.put(1296226197, method);
							}
							Object result = method.invoke(null, args);
							outArr[i] = ((Character) result).charValue();
						} catch (Throwable error) {
							// Reflection wraps failures of the invoked method; rethrowing the
							// cause surfaces the underlying error instead of the wrapper.
							Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
					} else {
						try {
							Object[] args = {Integer.valueOf(charArray[i])};
							Method method = (Method) ReflectionCache.methodCache.get(1296226197);
							if (method == null) {
								long threadTime = SystemClock.currentThreadTimeMillis();
								method = ((Class) ReflectionCache.
										loadClass((threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 56,
												Color.rgb(0, 0, 0) + 16779173,
												(char) (1672 - View.MeasureSpec.makeMeasureSpec(0, 0))
										)
								).
										getMethod(decodeString(0, (short) 0, (byte) 0), Integer.TYPE);
								ReflectionCache.methodCache.put(1296226197, method);
							}
							Object result = method.invoke(null, args);
							outArr[i] = ((Character) result).charValue();
						} catch (Throwable error) {
							Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
						i++;
					}
					indexB = (indexA + 51) % 128;
				}
				charArray = outArr;
			}
			// The seed is mapped through a second reflected int method; its result is the offset
			// applied to every table lookup below.
			int key2 = seedValue;
			int value;
			try {
				Object[] args = {Integer.valueOf(key2)};
				Method method = (Method) ReflectionCache.methodCache.get(-549382713);
				if (method == null) {
					float maxVolume = AudioTrack.getMaxVolume();
					method = ((Class) ReflectionCache.
							loadClass(51 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)),
									(android.os.Process.myTid() >> 22) + 1769,
									(char) (33073 - Color.argb(0, 0, 0, 0))
							)
					).
							getMethod(decodeString(1, (short) 0, (byte) 0), Integer.TYPE);
					ReflectionCache.methodCache.put(-549382713, method);
				}
				Object result = method.invoke(null, args);
				value = ((Integer) result).intValue();
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			// flagB true skips both reversed-order decoders and goes to the data-bytes loop;
			// otherwise flagA chooses between key characters and the offsets array.
			if (!flagB) {
				if (flagA) {
					char[] outputChars = new char[stateObj.length = dataChars.length];
					stateObj.position = 0;
					while (true) {
						int position = stateObj.position;
						int last = stateObj.length;
						if (position >= last) {
							String s = new String(outputChars);
							int step = indexA + 45;
							indexB = step % 128;
							if (step % 2 == 0) {
								throw null;
							}
							dest[0] = s;
							return;
						}
						last--;
						outputChars[position] = (char) (charArray[dataChars[last - position] - index] - value);
						// This loop never moves stateObj.position itself; the cursor is handed to
						// the reflected method, the only place its position can change.
						try {
							Object[] args = {stateObj, stateObj};
							Method method = (Method) ReflectionCache.methodCache.get(-664867259);
							if (method == null) {
								double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								byte nameOffset = (byte) (decryptIndex >>> 2);
								byte nameSize = (byte) (nameOffset - 2);
								method = ((Class) ReflectionCache.
										loadClass(TextUtils.indexOf("", '0', 0) + 44,
												604 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
												(char) (2078 - (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)))
										)
								).
										getMethod(decodeString(nameOffset, nameSize, nameSize), Object.class, Object.class);
								ReflectionCache.methodCache.put(-664867259, method);
							}
							method.invoke(null, args);
						} catch (Throwable error) {
							Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
					}
				}
				// Reads offsets back to front: for three offsets, positions 0, 1 and 2 read
				// offsets[2], offsets[1] and offsets[0], each reduced by index before the table
				// lookup, with value then subtracted.
				char[] outputChars = new char[stateObj.length = offsets.length];
				stateObj.position = 0;
				while (true) {
					int position = stateObj.position;
					int last = stateObj.length;
					if (position >= last) {
						break;
					}
					last--;
					outputChars[position] = (char) (charArray[offsets[last - position] - index] - value);
					position++;
					stateObj.position = position;
				}
				dest[0] = new String(outputChars);
				return;
			}
			int step = indexA + 9;
			indexB = step % 128;
			int parity = step % 2;
			// Output length equals the number of data bytes; the branch for each character comes
			// from the parity of indexB + 5.
			char[] outputChars = new char[stateObj.length = keyBytes.length];
			stateObj.position = 0;
			while (true) {
				int position = stateObj.position;
				int last = stateObj.length;
				if (position >= last) {
					dest[0] = new String(outputChars);
					return;
				}
				int branch = indexB + 5;
				indexA = branch % 128;
				if (branch % 2 != 0) {
					outputChars[position] = (char) (charArray[keyBytes[(last << 1) + position] >>> index] + value);
					try {
						Object[] args = {stateObj, stateObj};
						Method method = (Method) ReflectionCache.methodCache.get(-664867259);
						if (method == null) {
							byte nameOffset = (byte) (decryptIndex >>> 2);
							byte nameSize = (byte) (nameOffset - 2);
							method = ((Class) ReflectionCache.
									loadClass(43 - (ViewConfiguration.getJumpTapTimeout() >> 16),
											KeyEvent.getDeadChar(0, 0) + 604,
											(char) (2077 - TextUtils.indexOf("", '0', 0, 0))
									)
							).
									getMethod(decodeString(nameOffset, nameSize, nameSize), Object.class, Object.class);
							ReflectionCache.methodCache.put(-664867259, method);
						}
						method.invoke(null, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
				} else {
					last--;
					// Reads data bytes back to front, adds index to each before indexing the
					// table, and subtracts value from the looked-up character.
					outputChars[position] = (char) (charArray[keyBytes[last - position] + index] - value);
					try {
						Object[] args = {stateObj, stateObj};
						Method method = (Method) ReflectionCache.methodCache.get(-664867259);
						if (method == null) {
							float minVolume = AudioTrack.getMinVolume();
							byte nameOffset = (byte) (decryptIndex >>> 2);
							byte nameSize = (byte) (nameOffset - 2);
							method = ((Class) ReflectionCache.
									loadClass(43 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)),
											ExpandableListView.getPackedPositionType(0L) + 604,
											(char) (2078 - (ViewConfiguration.getFadingEdgeLength() >> 16))
									)
							).
									getMethod(decodeString(nameOffset, nameSize, nameSize), Object.class, Object.class);
							ReflectionCache.methodCache.put(-664867259, method);
						}
						method.invoke(null, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
				}
			}
		} catch (Throwable error) {
			// Rethrows the original Throwable unchanged and unwrapped, even when it is a checked
			// type.
			throw rethrow(error);
		}
	}

	/**
	 * Sets the inputs that decodeString and decryptString read; the static initializer calls it
	 * once when the class loads.
	 */
	static void initStatics() {
		decryptKey = new byte[]{};
		decryptIndex = 10;
	}

	/**
	 * On the path where stateB + 7 is even, the entry is removed only if its alias exists, and a
	 * KeyStoreException returns silently, so a missing label is not an error.
	 */
	@Override // com.lannono.crypto.CSXStorage
	public void keyDelete(String keyLabel) {
		int i = stateB + 7;
		stateA = i % 128;
		if (i % 2 == 0) {
			try {
				if (!keyStore.containsAlias(keyLabel)) {
					return;
				}
				keyStore.deleteEntry(keyLabel);
			} catch (KeyStoreException e) {
				return;
			}
			stateB = (stateA + 43) % 128;
			return;
		}
		try {
			keyStore.containsAlias(keyLabel);
		} catch (KeyStoreException e) {
			return;
		}
		throw null;
	}

	/**
	 * Where stateA + 101 is odd, the alias lookup is returned directly; a KeyStoreException is
	 * reported as false, the same as an absent label.
	 */
	@Override // com.lannono.crypto.CSXStorage
	public boolean keyLabelExists(String keyLabel) {
		int i = stateA + 101;
		stateB = i % 128;
		try {
			if (i % 2 != 0) {
				return keyStore.containsAlias(keyLabel);
			}
			keyStore.containsAlias(keyLabel);
		} catch (KeyStoreException e) {
			return false;
		}
		throw null;
	}

	/**
	 * T is inferred at the call site, so checked throwables pass without a throws clause; the
	 * RuntimeException return type lets callers write throw rethrow(e) and satisfy flow analysis.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T) x;
	}
}
