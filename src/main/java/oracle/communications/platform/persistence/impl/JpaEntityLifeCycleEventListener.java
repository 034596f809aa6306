package oracle.communications.platform.persistence.impl;

/**
 * The entity listener of every root entity. The entities' own PrePersist, PreUpdate, PostLoad and
 * PreRemove callbacks do the life-cycle work, so it adds none.
 */
public class JpaEntityLifeCycleEventListener {
}
