/*
 * Lists the comparison operators for attribute criteria, each constant holding a string equal to
 * its own name. toString, getLocalizedValue and getValue all return that string, and getEnum maps
 * such a string back to its constant.
 */
package oracle.communications.platform.entity;

public enum AttributeOperator {
    EQUALS("EQUALS"),
    NOT_EQUALS("NOT_EQUALS"),
    STARTS_WITH("STARTS_WITH"),
    ENDS_WITH("ENDS_WITH"),
    CONTAINS("CONTAINS"),
    DOES_NOT_CONTAIN("DOES_NOT_CONTAIN"),
    BEFORE("BEFORE"),
    AFTER("AFTER"),
    ON_OR_BEFORE("ON_OR_BEFORE"),
    ON_OR_AFTER("ON_OR_AFTER"),
    BETWEEN("BETWEEN"),
    LESS_THAN("LESS_THAN"),
    GREATER_THAN("GREATER_THAN"),
    LIKE("LIKE"),
    LESS_THAN_EQUALS("LESS_THAN_EQUALS"),
    GREATER_THAN_EQUALS("GREATER_THAN_EQUALS"),
    IS_BLANK("IS_BLANK"),
    IS_NOT_BLANK("IS_NOT_BLANK");
    private final String value;

    private AttributeOperator(String value) {
        this.value = value;
    }

    public String getLocalizedValue() {
        return value;
    }

    public String toString() {
        return getLocalizedValue();
    }

    @SuppressWarnings("unused")
    public String getValueAsString() {
        return String.valueOf(value);
    }

    public String getValueKey() {
        // Prefixes the fully qualified class name, so BETWEEN yields
        // "oracle.communications.platform.entity.AttributeOperator.BETWEEN".
        return getClass().getName() + "." + getValueAsString();
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns this object's enumeration based on the value parameter
     *
     * @param value the enumeration's value
     * @return AttributeOperator enumeration object or null if one isn't found
     */
    public static AttributeOperator getEnum(String value) {
        // The match is exact and case-sensitive, so "equals" or null finds no constant and returns
        // null rather than throwing as valueOf would.
        for (AttributeOperator e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }

        return null;
    }
}
