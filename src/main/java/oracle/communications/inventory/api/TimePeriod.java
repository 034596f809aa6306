package oracle.communications.inventory.api;

import java.util.Date;

/**
 * A period from a start date to an end date, held for the TimeBound entity that it belongs to.
 */
public class TimePeriod implements Cloneable {

    private final Date startDate;

    private final Date endDate;

    private TimeBound listener;

    public TimePeriod(Date startDate, Date endDate, TimeBound listener) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.listener = listener;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the entity that this period belongs to.
     */
    public void setListener(TimeBound listener) {
        this.listener = listener;
    }

    /**
     * Returns a period with copies of this one's dates, for the same entity.
     */
    @Override
    public Object clone() {
        return new TimePeriod(startDate != null ? (Date) startDate.clone() : null,
                              endDate != null ? (Date) endDate.clone() : null, listener);
    }
}
