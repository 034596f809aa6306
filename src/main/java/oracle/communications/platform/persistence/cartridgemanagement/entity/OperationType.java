/*
 * Defines six operation kinds, UNKNOWN, DEPLOY, UNDEPLOY, PATCH, CANCEL and EXPORT, each storing a
 * string identical to its name; the accessors return it and getEnum reverses the mapping.
 */
package oracle.communications.platform.persistence.cartridgemanagement.entity;

/**
 * This is the Operation Type {UNKNOWN = "UNKNOWN", DEPLOY = "DEPLOY", UNDEPLOY = "UNDEPLOY", PATCH = "PATCH", CANCEL = "CANCEL", EXPORT = "EXPORT"}.
 *
 */

public enum OperationType
{
  UNKNOWN("UNKNOWN"),
  DEPLOY("DEPLOY"),
  UNDEPLOY("UNDEPLOY"),
  PATCH("PATCH"),
  CANCEL("CANCEL"),
  EXPORT("EXPORT");
  private final String value;

  private OperationType(String value)
  {
    this.value = value;
  }

  public String getLocalizedValue()
  {
    return this.value;
  }

  public String toString()
  {
    return getLocalizedValue();
  }

  public String getValueAsString()
  {
    return String.valueOf(this.value);
  }

  public String getValueKey()
  {
    // For PATCH the key is the fully qualified enum class name followed by ".PATCH".
    return getClass().getName() + "." + getValueAsString();
  }

  public String getValue()
  {
    return this.value;
  }

  public static OperationType getEnum(String val)
  {
    // Matching is exact and case-sensitive, so "deploy" or null returns null rather than DEPLOY or
    // UNKNOWN.
    for (OperationType e : values())
      if (String.valueOf(e.getValue()).equals(val))
          return e;
    return null;
  }
}
