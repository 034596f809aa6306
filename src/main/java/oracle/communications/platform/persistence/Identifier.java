package oracle.communications.platform.persistence;

/**
 * Identifies a persistent object, made by its makeIdentifier(); two identifiers of the same
 * object are equal.
 */
public interface Identifier {
}
