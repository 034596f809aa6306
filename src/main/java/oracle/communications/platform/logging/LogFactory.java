package oracle.communications.platform.logging;

import java.util.logging.Logger;

/**
 * Hands out the Log of a class.
 */
public class LogFactory {

    /**
     * Returns the Log that writes to the java.util.logging logger named after the class.
     */
    public static Log getLog(Class type) {
        return new Log(Logger.getLogger(type.getName()));
    }
}
