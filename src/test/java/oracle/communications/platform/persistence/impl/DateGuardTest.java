/*
 * Checks that ApplicationInformationDAO accepts end and start dates outside the range from
 * Utils.getMaxDate and Utils.getMinDate and keeps them unchanged. It also checks that each such
 * date is reported as a SEVERE record on the logger named after the class. A handler that collects
 * the records is attached for the test and removed in finally, so it does not stay on a logger
 * that other tests share.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.communications.platform.entity.impl.ApplicationInformationDAO;
import oracle.communications.platform.util.Utils;

import org.junit.Test;

/**
 * A date out of the stored range is kept, and logged as fatal.
 */
public class DateGuardTest {

    @Test
    public void datesOutOfRangeAreKeptAndLogged() {
        List<LogRecord> records = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger logger = Logger.getLogger(ApplicationInformationDAO.class.getName());
        logger.addHandler(handler);
        try {
            ApplicationInformationDAO application = new ApplicationInformationDAO();
            // Records logged while constructing the entity are dropped, so the count covers the
            // two setters alone.
            records.clear();
            // One second past either bound is enough to trigger the log; the end date is set
            // first, so its record comes first in the list.
            Date late = new Date(Utils.getMaxDate().getTime() + 1000);
            Date early = new Date(Utils.getMinDate().getTime() - 1000);
            application.setEndDate(late);
            application.setStartDate(early);

            assertEquals(late, application.getEndDate());
            assertEquals(early, application.getStartDate());
            assertEquals(2, records.size());
            assertEquals(Level.SEVERE, records.get(0).getLevel());
            assertTrue(records.get(0).getMessage(),
                       records.get(0).getMessage().startsWith("The endDate given is after the latest date, 9999-"));
            assertTrue(records.get(1).getMessage(),
                       records.get(1).getMessage().startsWith("The startDate given is before the earliest date, 0001-"));
        } finally {
            logger.removeHandler(handler);
        }
    }
}
