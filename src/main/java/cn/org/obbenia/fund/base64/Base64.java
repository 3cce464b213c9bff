/*
 * Decodes a Base64 string to bytes by passing its bytes to a Base64Decoder with an output buffer
 * three quarters the input length, then trimming that buffer to the number of bytes decoded.
 */
package cn.org.obbenia.fund.base64;

/**
 * Utilities for decoding the Base64 representation of binary data.
 */
public class Base64 {

	// --------------------------------------------------------
	// decoding
	// --------------------------------------------------------

	/**
	 * Returns a byte-array representation of a base64-encoded string.
	 *
     * @param str the string to decode
     * @param flags not used; the decoder always runs with flags 0
     *
     * @throws IllegalArgumentException if the input is not valid base-64
	 */
	public static byte[] decode(String str, int flags) {
		byte[] input = str.getBytes();
        byte[] result = null;
        int len = input.length;
        // The buffer holds len*3/4 bytes: 8 input bytes give 6, the most that many Base64
        // characters can carry.
        Base64Decoder decoder = new Base64Decoder(0, new byte[len*3/4]);
        if (!decoder.process(input, 0, len, true)) {
            throw new IllegalArgumentException("bad base-64");
        }
        // The buffer is returned as is when the decoder filled all of it; otherwise, say 4 of 6
        // bytes, a 4-byte copy is made.
        if (decoder.length == decoder.data.length) {
            result = decoder.data;
        } else {
            result = new byte[decoder.length];
            System.arraycopy(decoder.data, 0, result, 0, decoder.length);
        }
        return result;
	}

	private Base64() { } // don't instantiate
}
