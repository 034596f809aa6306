/*
 * Registers, on each customized EclipseLink descriptor, the names of entity methods to call on
 * eleven lifecycle events, from persisting and inserting through updating, deleting and merging to
 * building and refreshing.
 */
package oracle.communications.platform.persistence.impl;

import org.eclipse.persistence.config.DescriptorCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.descriptors.DescriptorEventManager;

/**
 * Makes EclipseLink call the entity's own methods that take a DescriptorEvent, each on the event
 * of its name.
 */
public class PomsCustomizer implements DescriptorCustomizer {

    public void customize(ClassDescriptor descriptor) {
        DescriptorEventManager events = descriptor.getEventManager();
        // Each selector is the name of a method that EclipseLink looks up on the entity class,
        // taking a DescriptorEvent.
        events.setPrePersistSelector("prePersist");
        events.setAboutToInsertSelector("aboutToInsert");
        events.setPostInsertSelector("postInsert");
        events.setPreUpdateSelector("preUpdate");
        events.setAboutToUpdateSelector("aboutToUpdate");
        events.setPostUpdateSelector("postUpdate");
        events.setPreDeleteSelector("preDelete");
        events.setPostDeleteSelector("postDelete");
        events.setPostMergeSelector("postMerge");
        // postBuild fires when EclipseLink builds an object from database rows.
        events.setPostBuildSelector("postBuild");
        events.setPostRefreshSelector("postRefresh");
    }
}
