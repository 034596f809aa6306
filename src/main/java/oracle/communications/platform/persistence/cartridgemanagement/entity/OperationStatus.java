package oracle.communications.platform.persistence.cartridgemanagement.entity;

/**
 * This is the Operation status {UNKNOWN = "UNKNOWN", FAILED = "FAILED", COMPLETED = "COMPLETED", CANCELLED = "CANCELLED", REQ_RECIEVED = "REQ_RECIEVED", PRE_DEPLOY = "PRE_DEPLOY", DEPLOY = "DEPLOY", POST_DEPLOY = "POST_DEPLOY", PRE_UNDEPLOY = "PRE_UNDEPLOY", UNDEPLOY = "UNDEPLOY", POST_UNDEPLOY = "POST_UNDEPLOY", PARTIALLY_COMPLETED = "PARTIALLY_COMPLETED", DEPLOY_WAITING = "DEPLOY_WAITING"}.
 *
 */

public enum OperationStatus
{
  UNKNOWN("UNKNOWN"),
  FAILED("FAILED"),
  COMPLETED("COMPLETED"),
  CANCELLED("CANCELLED"),
  /**
   * getEnum compares against this exact text, so changing the literal changes which strings
   * resolve to this constant.
   */
  REQ_RECIEVED("REQ_RECIEVED"),
  PRE_DEPLOY("PRE_DEPLOY"),
  DEPLOY("DEPLOY"),
  POST_DEPLOY("POST_DEPLOY"),
  PRE_UNDEPLOY("PRE_UNDEPLOY"),
  UNDEPLOY("UNDEPLOY"),
  POST_UNDEPLOY("POST_UNDEPLOY"),
  PARTIALLY_COMPLETED("PARTIALLY_COMPLETED"),
  DEPLOY_WAITING("DEPLOY_WAITING");

  private final String value;

  private OperationStatus(String value)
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

  /**
   * For example, FAILED gives the fully qualified class name followed by ".FAILED".
   */
  public String getValueKey()
  {
    return getClass().getName() + "." + getValueAsString();
  }

  public String getValue()
  {
    return this.value;
  }

  /**
   * Unmatched text returns null rather than UNKNOWN; UNKNOWN comes back only for the string
   * "UNKNOWN".
   */
  public static OperationStatus getEnum(String val)
  {
    for (OperationStatus e : values())
      if (String.valueOf(e.getValue()).equals(val))
          return e;
    return null;
  }
}
