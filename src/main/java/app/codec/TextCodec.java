/*
 * Converts text, raw bytes and digit strings into sequences of small numeric values, appending one
 * value per char to a StringBuilder. encodeText walks the input through four character modes. When
 * a character falls outside the current mode it records a latch or shift value. It then packs each
 * pair of resulting values into one char as first times 30 plus second. encodeBytes packs six-byte
 * groups into five base-900 values, and encodeDigits turns runs of up to 44 digits into base-900
 * values. The index tables are built once at class load and are read by encodeText and the
 * character tests.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextCodec {

    /*  Character sets 'Alphabet' fields */
    public static final byte[] upperAlphabet = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 38, 13, 9, 44, 58, 35, 45, 46, 36, 47, 43, 37, 42, 61, 94, 0, 32, 0, 0, 0};
    public static final byte[] lowerAlphabet = {59, 60, 62, 64, 91, 92, 93, 95, 96, 126, 33, 13, 9, 44, 58, 10, 45, 46, 36, 47, 34, 124, 42, 40, 41, 63, 123, 125, 39, 0};

    /**
     * Reverse lookups from a character code below 128 to its position in upperAlphabet or
     * lowerAlphabet, or -1 when the character is absent. Any char at or above 128 passed to these
     * tables throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[]  upperIndex = new byte[128];
    public static final byte[]  lowerIndex = new byte[128];
    public static final Charset charset    = StandardCharsets.ISO_8859_1;

    /**
     * Control values written into the temporary sequence. 27 and 28 each serve two roles, so what
     * a written value means depends on the mode in which it appears.
     */
    private static final byte PUNCTUATION_SHIFT = 29;
    private static final byte UPPER_SHIFT       = 27;
    private static final byte UPPER_LATCH       = 28;
    private static final byte LOWER_LATCH       = 27;
    private static final byte MIXED_LATCH       = 28;

    static {
        final int length = upperAlphabet.length;

        // Entries start at -1 so that characters missing from a table read as absent. Zero bytes
        // in an alphabet are skipped, and if a byte appears twice, the later position wins.
        Arrays.fill(upperIndex, (byte) -1);
        for (int pos = 0; pos < length; pos++) {
            final byte upper = upperAlphabet[pos];
            if (upper > 0) {
                upperIndex[upper] = (byte) pos;
            }
        }
        Arrays.fill(lowerIndex, (byte) -1);
        for (int pos = 0; pos < lowerAlphabet.length; pos++) {
            final byte lower = lowerAlphabet[pos];
            if (lower > 0) {
                lowerIndex[lower] = (byte) pos;
            }
        }
    }

    /**
     * Encodes length characters from start and returns the mode in effect after the last one, so a
     * caller can pass it as initialMode for the next segment. The loop body runs before the length
     * check, so at least one character is always read; length must be at least 1.
     */
    public static int encodeText(final CharSequence input,
                                 final int start,
                                 final int length,
                                 final StringBuilder dst,
                                 final int initialMode) {
        int currentMode = initialMode;
        final StringBuilder gsTemp = new StringBuilder(length);
        int index = 0;
        // A branch ending in continue leaves index unchanged, so the same character is examined
        // again under the new mode. Only break falls through to advance index.
        while (true) {
            final int ch = input.charAt(start + index);
            switch (currentMode) {
            case UPPER: /* UPPER */
                if (isUpperChar((char) ch)) {
                    // Space is in both the upper and lower sets and maps to 26; letters map to
                    // 0–25, so 'C' gives 2.
                    if (ch == ' ') {
                        gsTemp.append((char) 26);
                    } else {
                        gsTemp.append((char) (ch - 'A'));
                    }
                } else if (isLowerChar((char) ch)) {
                    gsTemp.append((char) LOWER_LATCH); /* Latch to lower */
                    currentMode = LOWER;
                    continue;
                } else if (isMixedChar((char) ch)) {
                    gsTemp.append((char) MIXED_LATCH); /* Latch to mixed */
                    currentMode = MIXED;
                    continue;
                } else {
                    // A shift leaves currentMode unchanged and covers only the one value that
                    // follows it.
                    gsTemp.append((char) PUNCTUATION_SHIFT); /* Shift to punctuation */
                    gsTemp.append((char) lowerIndex[ch]);
                }
                break;
            case LOWER: /* LOWER */
                if (isLowerChar((char) ch)) {
                    if (ch == ' ') {
                        gsTemp.append((char) 26);
                    } else {
                        gsTemp.append((char) (ch - 'a'));
                    }
                } else if (isUpperChar((char) ch)) {
                    // A capital inside lower mode uses a shift rather than a latch, so 'B' costs
                    // the two values 27 and 1 and the mode stays lower.
                    gsTemp.append((char) UPPER_SHIFT); /* Shift to upper */
                    gsTemp.append((char) (ch - 'A'));
                } else if (isMixedChar((char) ch)) {
                    gsTemp.append((char) MIXED_LATCH); /* Latch to mixed */
                    currentMode = MIXED;
                    continue;
                } else {
                    gsTemp.append((char) PUNCTUATION_SHIFT); /* Shift to punctuation */
                    gsTemp.append((char) lowerIndex[ch]);
                }
                break;
            case MIXED: /* MIXED */
                if (isMixedChar((char) ch)) {
                    // Mixed characters are those with a position in upperAlphabet, and that
                    // position is the value emitted.
                    gsTemp.append((char) upperIndex[ch]);
                } else if (isUpperChar((char) ch)) {
                    gsTemp.append((char) UPPER_LATCH); /* Latch to upper */
                    currentMode = UPPER;
                    continue;
                } else if (isLowerChar((char) ch)) {
                    gsTemp.append((char) LOWER_LATCH); /* Latch to lower */
                    currentMode = LOWER;
                    continue;
                } else {
                    // Looks one character ahead. If that character also has a lowerAlphabet
                    // position, the mode latches to punctuation; otherwise only this character is
                    // shifted.
                    final int next = start + index + 1;
                    if (next < length
                            && lowerIndex[input.charAt(next)] != -1) {
                        currentMode = PUNC;
                        gsTemp.append((char) PUNCTUATION_LATCH); /* Latch to punctuation */
                        continue;
                    }
                    gsTemp.append((char) PUNCTUATION_SHIFT); /* Shift to punctuation */
                    gsTemp.append((char) lowerIndex[ch]);
                }
                break;
            case PUNC: /* PUNCTUATION */
            default:
                // Leaves punctuation for upper at the first character with no lowerAlphabet
                // position, then reads that character again in upper mode. The default branch also
                // catches any mode value other than 0 to 2.
                if (lowerIndex[ch] == -1) {
                    gsTemp.append((char) 29); /* Latch to upper */
                    currentMode = UPPER;
                    continue;
                }
                gsTemp.append((char) lowerIndex[ch]);
                break;
            }
            index++;

            if (index >= length)
                break;
        }

        // pack current segment
        final int tempLength = gsTemp.length();

        char c1 = 0;
        char c2;
        // Values at even positions are held in c1 and combined with the next value as c1 * 30 +
        // c2, so the pair 7, 4 appends 214.
        for (int i = 0; i < tempLength; ++i) {
            if ((i % 2) != 0) {
                c2 = gsTemp.charAt(i);
                c1 = (char) ((c1 * 30) + c2);
                dst.append((char) c1);
            } else {
                c1 = gsTemp.charAt(i);
            }
        }
        // An odd count leaves the last value in c1, which is paired with 29: the values 1, 2, 3
        // append 32 and then 3 * 30 + 29 = 119.
        if ((tempLength % 2) != 0) {
            c2 = (char) 29; /* Dummy latch */
            dst.append((char) ((c1 * 30) + c2));
        }
        return currentMode;
    }

    /**
     * True when the character has a position in upperAlphabet; the char must be below 128.
     */
    public static boolean isMixedChar(final char ch) {
        return upperIndex[ch] != -1;
    }

    public static boolean isLowerChar(final char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpperChar(final char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isDigit(final char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Writes one leading control char chosen from mode and length, then the bytes. A single byte
     * in mode 0 gets SHIFT_CHARACTER. Otherwise a length divisible by 6 gets LATCH_CHARACTER_BYTE
     * and any other length gets LATCH_CHARACTER, so 12 bytes take the first and 7 bytes the
     * second.
     */
    public static void encodeBytes(final byte[] input,
                                   final int start,
                                   final int length,
                                   final int initialMode,
                                   final StringBuilder dst) {
        if (initialMode == UPPER && length == 1) {
            dst.append(SHIFT_CHARACTER);
        } else {
            if (length % 6 == 0) {
                dst.append(LATCH_CHARACTER_BYTE);
            } else {
                dst.append(LATCH_CHARACTER);
            }
        }

        int i = start;
        if (length >= 6) {
            final char[] temp = new char[5];
            // Each six-byte group forms a 48-bit unsigned big-endian number in a long. That number
            // stays below 900^5 (about 5.9e14), so five base-900 digits always suffice. The bytes
            // 0,0,0,0,0,1 yield the digits 1,0,0,0,0 least significant first, which are appended
            // reversed as 0,0,0,0,1.
            while (((start + length) - i) >= 6) {
                long t = 0;
                for (int j = 0; j < 6; j++) {
                    t <<= 8;
                    t += input[i + j] & 0xFF;
                }
                for (int j = 0; j < 5; j++) {
                    temp[j] = (char) (t % 900);
                    t /= 900;
                }
                for (int j = 4; j >= 0; j--) {
                    dst.append(temp[j]);
                }
                i += 6;
            }
        }

        // Bytes left after the last full group, fewer than six, are appended one per char as
        // values 0–255. The mask stops negative bytes from sign-extending, so byte -1 gives 255.
        for (; i < start + length; ++i) {
            dst.append((char) (input[i] & 0xFF));
        }
    }

    private static final char LATCH_CHARACTER      = (char) 0x0385;
    private static final char LATCH_CHARACTER_BYTE = (char) 0x039C;
    private static final char SHIFT_CHARACTER      = (char) 0x0391;

    /**
     * Mode numbers used by encodeText; UPPER, declared below, is 0.
     */
    private static final byte PUNC              = 3;
    private static final byte MIXED             = 2;
    private static final byte LOWER             = 1;
    private static final byte PUNCTUATION_LATCH = 25;

    /**
     * Appends the base-900 form of the digit string, 44 digits at a time. Each chunk is prefixed
     * with '1' so leading zeros survive: "123" becomes 1123 = 1 * 900 + 223, appended as 1 then
     * 223. A non-digit makes the BigInteger constructor throw NumberFormatException, and length 0
     * appends nothing.
     */
    public static void encodeDigits(final String result,
                                    final int start,
                                    final int length,
                                    final StringBuilder dst) {
        final StringBuilder temp = new StringBuilder(length / 3 + 1);

        final BigInteger longId = BigInteger.valueOf(900);
        BigInteger digit = BigInteger.valueOf(0);

        int minMod = 44;
        int tempLen;
        for (int loop = 0; loop < length; loop += minMod) { // if we run more than once, then we use the full 44 digits each time.
            temp.setLength(0);

            // minMod holds the size of the chunk just taken, and the loop step reads it after the
            // body, so 50 digits split into 44 then 6.
            minMod = Math.min(44, length - loop);

            final String part = "1" + result.substring(start + loop, start + loop + minMod);

            BigInteger h = new BigInteger(part);
            // Remainders come out least significant first, so the loop below appends them in
            // reverse.
            do {
                digit = h.mod(longId);
                temp.append((char) digit.intValue());
                h = h.divide(longId);
            } while (!h.equals(BigInteger.ZERO));

            for (tempLen = temp.length() - 1; tempLen >= 0; --tempLen) {
                dst.append(temp.charAt(tempLen));
            }
        }
    }

    private static final byte UPPER = 0;

}
