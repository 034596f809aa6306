package oracle.communications.platform.entity;

/**
 * Values match constant names exactly. getEnum returns null rather than throwing on unknown or
 * null input, so callers must check the result.
 */
public enum FavoriteItemType {
    FOLDER("FOLDER"),
    ITEM("ITEM");
    private final String value;

    private FavoriteItemType(String value) {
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
        // Example key: "oracle.communications.platform.entity.FavoriteItemType.FOLDER".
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
     * @return FavoriteItemType enumeration object or null if one isn't found
     */
    public static FavoriteItemType getEnum(String value) {
        for (FavoriteItemType e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }

        return null;
    }
}
