/*
 * Defines the two cartridge states. Each carries a string equal to its constant name, and
 * getValue, getLocalizedValue, getValueAsString and toString all return that string, while getEnum
 * maps it back.
 */
package oracle.communications.platform.persistence.cartridgemanagement.entity;

/**
 * This is the cartridge state {ACTIVE = "ACTIVE", INACTIVE = "INACTIVE"}.
 *
 */
public enum CartridgeState
{
  ACTIVE("ACTIVE"),
  INACTIVE("INACTIVE");

  private final String value;

  private CartridgeState(String value)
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
    // Prefixes the value with the enum's fully qualified class name, so ACTIVE gives that name
    // followed by ".ACTIVE".
    return getClass().getName() + "." + getValueAsString();
  }

  public String getValue()
  {
    return this.value;
  }

  public static CartridgeState getEnum(String val)
  {
    // The match is exact and case-sensitive, and no match or a null argument returns null instead
    // of throwing as valueOf would.
    for (CartridgeState e : values())
      if (String.valueOf(e.getValue()).equals(val))
      {
          return e;
      }
    return null;
  }
}
