package oracle.communications.platform.entity;

/**
 * NONE is a real constant, distinct from the null that getEnum returns for an unknown string.
 * Callers must handle both cases.
 */
public enum QueryConjunction {
    AND("AND"),
    OR("OR"),
    NONE("NONE");
    private final String value;

    private QueryConjunction(String value) {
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
     * @return QueryConjunction enumeration object or null if one isn't found
     */
    public static QueryConjunction getEnum(String value) {
        // The match is exact and case-sensitive: getEnum("and") returns null, and only "AND"
        // matches.
        for (QueryConjunction e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }

        return null;
    }
}
