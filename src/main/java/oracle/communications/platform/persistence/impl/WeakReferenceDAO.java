package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.WeakReference;

/**
 * The implementation class registered for WeakReference.
 */
public class WeakReferenceDAO implements WeakReference {
}
