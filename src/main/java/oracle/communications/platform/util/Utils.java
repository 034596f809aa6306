package oracle.communications.platform.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Shared helpers of the entities.
 */
public class Utils {

    private static final long MAX_DATE = utc(9999, Calendar.DECEMBER, 31, 23, 59, 59);

    private static final long MIN_DATE = utc(1, Calendar.JANUARY, 1, 0, 0, 0);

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

    private static long utc(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }
}
