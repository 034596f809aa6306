package oracle.communications.platform.entity;

/**
 * Specifies the type of Task.
 */
public enum TaskType {
    /**
     * Constant names are mixed-case and equal their values, so getEnum("subflow") returns null and
     * only "SubFlow" matches.
     */
    noTabDefaultMain("noTabDefaultMain"),
    noTabDynamicMain("noTabDynamicMain"),
    dynamicMain("dynamicMain"),
    defaultMain("defaultMain"),
    defaultRegional("defaultRegional"),
    SubFlow("SubFlow");
    private final String value;

    private TaskType(String value) {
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
        // Example key: "oracle.communications.platform.entity.TaskType.SubFlow".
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
     * @return TaskType enumeration object or null if one isn't found
     */
    public static TaskType getEnum(String value) {
        for (TaskType e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }

        return null;
    }
}
