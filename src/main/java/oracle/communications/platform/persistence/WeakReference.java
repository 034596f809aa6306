package oracle.communications.platform.persistence;

/**
 * A reference to a persistent object that does not keep it from being removed.
 */
public interface WeakReference {
}
