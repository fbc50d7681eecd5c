/*
 * Formats a byte as two lowercase hex digits, so -1 gives "ff".
 */
package io.wondrous.sns.util.extensions

/**
 * # FOR INTERNAL USE ONLY
 */
internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return "%02x".format(byte)
    }
}
