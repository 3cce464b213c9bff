/*
 * Decodes base64 bytes into a caller-supplied array with a lookup table and a small state machine.
 * The 6 bits of each char are shifted into value, and bytes are emitted when a group of four
 * completes or padding ends it. state and value persist between calls, so a group split across
 * chunks is finished by the next one. State 6 is never left, so after bad input every call returns
 * false.
 */
package cn.org.obbenia.fund.base64;

/**
 * Base64 解码器: every 4 alphabet chars give 3 bytes, '=' pads the last group, whitespace is
 * skipped. Input may arrive in pieces; process(..., true) ends it. The output goes to data,
 * length counts the bytes written.
 */
class Base64Decoder extends Base64Coder {

    private static final int SKIP = -1;
    private static final int EQUALS = -2;
    private static final int BAD = -3;

    /** Value 0..63 of each alphabet char, else SKIP, EQUALS or BAD. */
    private static final int[] DECODE = new int[256];

    static {
        java.util.Arrays.fill(DECODE, BAD);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < 64; i++) {
            DECODE[alphabet.charAt(i)] = i;
        }
        DECODE['='] = EQUALS;
        DECODE[' '] = DECODE['\t'] = DECODE['\n'] = DECODE['\r'] = SKIP;
    }

    /**
     * 0-3: chars of the current group read; 4: one '=' read after 2 chars, a second one is due;
     * 5: padding done, only whitespace may follow; 6: bad input seen.
     */
    private int state;
    /** Bits of the chars read in the current group. */
    private int value;

    /** Base64 defines no flags, so flags changes nothing. */
    Base64Decoder(int flags, byte[] out) {
        data = out;
    }

    /** Returns false once the input is not valid base64. */
    public boolean process(byte[] in, int off, int len, boolean finish) {
        for (int p = off; p < off + len && state != 6; p++) {
            // The mask maps negative bytes to 128..255, so every byte indexes the table and
            // non-ASCII bytes read BAD.
            int d = DECODE[in[p] & 0xff];
            if (d == SKIP) {
                continue;
            }
            if (d >= 0 && state < 4) {
                value = (value << 6) | d;
                if (++state == 4) {
                    // Only the low eight bits survive the byte cast in put. For "TWFu", value is
                    // 5071214 and the three puts yield 77, 97 and 110, which is "Man".
                    put(value >> 16);
                    put(value >> 8);
                    put(value);
                    state = 0;
                    value = 0;
                }
            } else if (d == EQUALS && state == 2) {
                state = 4;
            } else if (d == EQUALS && state == 3) {
                // 3 chars + '=' → 2 bytes
                put(value >> 10);
                // For "TWE=", value is 79236, so the two puts yield 77 and 97, which is "Ma".
                put(value >> 2);
                state = 5;
            } else if (d == EQUALS && state == 4) {
                // 2 chars + "==" → 1 byte
                put(value >> 4);
                state = 5;
            } else {
                // Reached by BAD bytes, by '=' in states 0, 1 or 5, and by any letter after
                // padding has begun.
                state = 6;
            }
        }
        if (!finish || state == 6) {
            return state != 6;
        }
        // An unpadded last group of 2 or 3 chars still gives its 1 or 2 bytes.
        if (state == 2) {
            put(value >> 4);
        } else if (state == 3) {
            put(value >> 10);
            put(value >> 2);
        } else if (state == 1 || state == 4) {
            state = 6;
            return false;
        }
        state = 0;
        value = 0;
        return true;
    }

    private void put(int b) {
        // There is no bounds check here. data needs three bytes per four input chars, or an
        // ArrayIndexOutOfBoundsException is thrown.
        data[length++] = (byte) b;
    }
}
