package oracle.communications.platform.util;

import java.time.Instant;
import java.util.Date;

/**
 * Shared helpers of the entities.
 */
public class Utils {

    private static final long MAX_DATE = Instant.parse("9999-12-31T23:59:59Z").toEpochMilli();

    private static final long MIN_DATE = Instant.parse("0001-01-01T00:00:00Z").toEpochMilli();

    /**
     * Returns the latest date that an entity stores, 9999-12-31 23:59:59 UTC: an end date of "no end".
     */
    public static Date getMaxDate() {
        return new Date(MAX_DATE);
    }

    /**
     * Returns the earliest date that an entity stores, 0001-01-01 00:00:00 UTC.
     */
    public static Date getMinDate() {
        return new Date(MIN_DATE);
    }
}
