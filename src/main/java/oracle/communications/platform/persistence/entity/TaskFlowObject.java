/*
 * Declares a persisted, trackable and cloneable description of a task flow. It holds an id, a web
 * application name, a label, a view id, a task type, key and parameter lists as plain strings,
 * reuse and refresh flags, and a set of TaskFlowAdditionalInfo entries for extra name/value data.
 * Each property has one EntityField constant, built from this interface and the same name its
 * getter and setter use.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.entity.TaskType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Cloneable only marks the type; the public clone() declared below is what lets callers copy
 * through this interface, because Object.clone is protected.
 */
public interface TaskFlowObject extends Serializable, Persistent, Trackable, Cloneable
{
   static final public EntityField _taskFlowId = new EntityField(TaskFlowObject.class, "taskFlowId");
   static final public EntityField _webAppName = new EntityField(TaskFlowObject.class, "webAppName");
   static final public EntityField _reuseInstance = new EntityField(TaskFlowObject.class, "reuseInstance");
   /**
    * keyList and parametersList are single strings, not collections, so any structure inside them
    * is not expressed by this interface.
    */
   static final public EntityField _keyList = new EntityField(TaskFlowObject.class, "keyList");
   static final public EntityField _taskType = new EntityField(TaskFlowObject.class, "taskType");
   static final public EntityField _taskFlowLabel = new EntityField(TaskFlowObject.class, "taskFlowLabel");
   static final public EntityField _parametersList = new EntityField(TaskFlowObject.class, "parametersList");
   static final public EntityField _forceRefresh = new EntityField(TaskFlowObject.class, "forceRefresh");
   static final public EntityField _viewId = new EntityField(TaskFlowObject.class, "viewId");
   static final public EntityField _additionalInfo = new EntityField(TaskFlowObject.class, "additionalInfo");

   public Object clone();

   public Class getEntityType();

   public Identifier makeIdentifier();

   public String getTaskFlowId();

   public void setTaskFlowId(String taskFlowId);

   public String getWebAppName();

   public void setWebAppName(String webAppName);

   /**
    * Both boolean flags use a get prefix rather than is, for reuseInstance and forceRefresh alike.
    */
   public boolean getReuseInstance();

   public void setReuseInstance(boolean reuseInstance);

   public String getKeyList();

   public void setKeyList(String keyList);

   public TaskType getTaskType();

   public void setTaskType(TaskType taskType);

   public String getTaskFlowLabel();

   public void setTaskFlowLabel(String taskFlowLabel);

   public String getParametersList();

   public void setParametersList(String parametersList);

   public boolean getForceRefresh();

   public void setForceRefresh(boolean forceRefresh);

   public String getViewId();

   public void setViewId(String viewId);

   /**
    * Additional info is a Set, so element equality decides whether two entries with the same name
    * and value can both be held.
    */
   public Set<TaskFlowAdditionalInfo> getAdditionalInfo();

   public void setAdditionalInfo(Set<TaskFlowAdditionalInfo> additionalInfo);

   public <T> T getExtendedAttribute(String extendedAttributeName);
   
   public Object setExtendedAttribute (String extendedAttributeName, Object newValue);
}
