/*
 * Defines the three deploy modes, DEFAULT, COMBINED and CUSTOM, whose stored string equals the
 * constant name, so every string accessor returns that name.
 */
package oracle.communications.platform.persistence.cartridgemanagement.entity;

/**
 * This is the deploy mode {DEFAULT = "DEFAULT", COMBINED = "COMBINED", CUSTOM = "CUSTOM"}.
 *
 */

public enum DeployMode
{
  DEFAULT("DEFAULT"),
  COMBINED("COMBINED"),
  CUSTOM("CUSTOM");

  private final String value;

  private DeployMode(String value)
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
    // For CUSTOM this yields the fully qualified enum class name plus ".CUSTOM".
    return getClass().getName() + "." + getValueAsString();
  }

  public String getValue()
  {
    return this.value;
  }

  public static DeployMode getEnum(String val)
  {
    // Scans all constants in declaration order, and an unmatched or null string yields null, so
    // callers must check the result.
    for (DeployMode e : values())
      if (String.valueOf(e.getValue()).equals(val))
          return e;
    return null;
  }
}
