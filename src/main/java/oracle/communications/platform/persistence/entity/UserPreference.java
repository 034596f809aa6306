/*
 * Declares a persisted, trackable name/value pair for one preference, with EntityField constants
 * identifying its preferenceName and preferenceValue properties.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface UserPreference extends Serializable, Persistent, Trackable
{
   static final public EntityField _preferenceName = new EntityField(UserPreference.class, "preferenceName");
   static final public EntityField _preferenceValue = new EntityField(UserPreference.class, "preferenceValue");

   public Class getEntityType();

   public Identifier makeIdentifier();

   public String getPreferenceName();

   public void setPreferenceName(String preferenceName);

   public String getPreferenceValue();

   public void setPreferenceValue(String preferenceValue);

   /**
    * Extended attributes carry named values beyond the two declared properties; the generic result
    * is unchecked, so a wrong target type fails with ClassCastException at the caller.
    */
   public <T> T getExtendedAttribute(String extendedAttributeName);
   
   public Object setExtendedAttribute (String extendedAttributeName, Object newValue);
}
