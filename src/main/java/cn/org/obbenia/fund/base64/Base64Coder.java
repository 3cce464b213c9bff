/*
 * Holds the byte buffer and byte count shared by Base64 encoders and decoders.
 */
package cn.org.obbenia.fund.base64;

/**
 * Base class for classes that encode/decode base64.
 */
abstract class Base64Coder {

    public byte[] data;   // output or input buffer
    public int length;    // output or input length

}
