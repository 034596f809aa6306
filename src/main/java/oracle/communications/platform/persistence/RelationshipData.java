package oracle.communications.platform.persistence;

/**
 * Describes one relationship or weak reference of an entity type in the type registry's maps.
 */
public class RelationshipData {
}
