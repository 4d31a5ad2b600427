package app.util.io

import java.io.InputStream
import java.nio.charset.Charset

/**
 * The stream is closed even when reading or the charset lookup throws.
 */
object StreamUtils {
    /** Reads the whole stream as text in the given charset and closes it. */
    @JvmStatic
    fun readString(input: InputStream, charset: String): String = input.use { String(it.readBytes(), Charset.forName(charset)) }
}
