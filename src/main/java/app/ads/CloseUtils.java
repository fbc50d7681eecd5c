/*
 * Closes a Closeable without letting an IOException escape. Null is ignored, and a failed close is
 * logged as a warning together with the exception. Other exception types thrown by close are not
 * caught and propagate to the caller.
 */
package app.ads;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CloseUtils {
    public static final Logger LOG = Logger.getLogger(CloseUtils.class.getName());

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        }
        catch (IOException e) {
            try {
                // never taken; only lets the inner handler compile
                if (false) {
                    throw (IOException) null;
                }
                LOG.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
            }
            catch (IOException impossible) {
                LOG.log(Level.SEVERE, "IOException should not have been thrown.", impossible);
            }
        }
    }
}
