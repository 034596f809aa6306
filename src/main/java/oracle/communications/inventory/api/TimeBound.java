package oracle.communications.inventory.api;

import java.util.Date;

/**
 * An entity that is valid from a start date to an end date.
 */
public interface TimeBound {

    public Date getStartDate();

    public void setStartDate(Date value);

    public Date getEndDate();

    public void setEndDate(Date value);

    /**
     * Returns the validity period made of the start and end dates.
     */
    public TimePeriod getValidFor();

    /**
     * Sets the start and end dates from a validity period.
     */
    public void setValidFor(TimePeriod validFor);
}
