package oracle.communications.platform.logging;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs the messages of the bundle oracle.communications.platform.logging.Messages by their keys.
 */
public class Log {

    private static final ResourceBundle MESSAGES =
        ResourceBundle.getBundle("oracle.communications.platform.logging.Messages");

    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    /**
     * Logs, at SEVERE, the message that the key names, formatted with the params.
     */
    public void fatal(String key, Object[] params) {
        logger.log(Level.SEVERE, MessageFormat.format(MESSAGES.getString(key), params));
    }
}
