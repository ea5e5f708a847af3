/*
 * Writes bytes (or a string's UTF-8 bytes) as hexadecimal text in the case it is built with,
 * optionally with a separator between the bytes, and reads hexadecimal text back into bytes.
 */
package com.lannono.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public final class HexConverter {

    public enum OutputCase {
        LOWERCASE,
        UPPERCASE
    }

    @NonNull
    private final OutputCase outputCase;

    @Nullable
    private final Character separator;

    public HexConverter(@NonNull OutputCase outputCase) {
        // Delegates with a null separator, so the digit pairs are written back to back, e.g.
        // {0x0A, 0xFF} in LOWERCASE gives "0aff".
        this(outputCase, null);
    }

    public HexConverter(@NonNull OutputCase outputCase, @Nullable Character separator) {
        this.outputCase = outputCase;
        this.separator = separator;
    }

    @NonNull
    public String convert(@NonNull byte[] bytes) {
        String digits = outputCase == OutputCase.UPPERCASE ? "0123456789ABCDEF" : "0123456789abcdef";
        // The capacity of three characters per byte covers two digits plus one separator, so the
        // builder never has to grow.
        StringBuilder out = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            // The separator goes only before bytes after the first, so there is none at either
            // end: {0x0A, 0xFF} with ':' gives "0a:ff".
            if (i > 0 && separator != null) {
                out.append(separator.charValue());
            }
            // The mask after the shift keeps only the high four bits even though a negative byte
            // sign-extends: 0xFF is -1, -1 >> 4 is -1, and -1 & 0xf is 15, which gives 'f'.
            out.append(digits.charAt((bytes[i] >> 4) & 0xf)).append(digits.charAt(bytes[i] & 0xf));
        }
        return out.toString();
    }

    @NonNull
    public String convert(@NonNull String text) {
        // The text is encoded as UTF-8, so a character outside ASCII becomes several bytes: "é"
        // gives "c3a9".
        return convert(text.getBytes(StandardCharsets.UTF_8));
    }

    @NonNull
    public static byte[] hexToBytes(@NonNull String hex) {
        // The length is halved with the remainder dropped, so an odd trailing character is
        // ignored. Each pair is parsed in base 16 and cast to a byte, so "ff" gives -1. A pair
        // that is not hex throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
