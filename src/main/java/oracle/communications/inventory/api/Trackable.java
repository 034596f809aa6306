package oracle.communications.inventory.api;

import java.util.Date;

/**
 * An entity that records who created and last changed it, and when.
 */
public interface Trackable {

    public Date getCreatedDate();

    public void setCreatedDate(Date value);

    public String getCreatedUser();

    public void setCreatedUser(String value);

    public Date getLastModifiedDate();

    public void setLastModifiedDate(Date value);

    public String getLastModifiedUser();

    public void setLastModifiedUser(String value);
}
