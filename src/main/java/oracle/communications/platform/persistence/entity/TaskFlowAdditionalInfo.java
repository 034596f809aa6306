/*
 * Declares a persisted, trackable name/value entry; TaskFlowObject keeps a set of these as its
 * additionalInfo. The two EntityField constants identify the infoName and infoValue properties by
 * this interface and the property name.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface TaskFlowAdditionalInfo extends Serializable, Persistent, Trackable
{
   static final public EntityField _infoName = new EntityField(TaskFlowAdditionalInfo.class, "infoName");
   static final public EntityField _infoValue = new EntityField(TaskFlowAdditionalInfo.class, "infoValue");

   public Class getEntityType();

   public Identifier makeIdentifier();

   public String getInfoName();

   public void setInfoName(String infoName);

   public String getInfoValue();

   public void setInfoValue(String infoValue);

   /**
    * The result type T is inferred from the caller's assignment and is not checked here, so a
    * mismatch shows up as a ClassCastException where the value is used.
    */
   public <T> T getExtendedAttribute(String extendedAttributeName);
   
   public Object setExtendedAttribute (String extendedAttributeName, Object newValue);
}
