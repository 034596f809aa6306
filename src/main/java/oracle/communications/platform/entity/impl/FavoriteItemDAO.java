/*
 * Maps favorite items to a JPA entity that forms a tree: each item has a name, a type, a root
 * order and an optional parent, plus an ordered list of children. The named query fetches a user's
 * top-level items, those with no parent. The parent link and the parent's child list are kept in
 * step from either side: setParentFavoriteItem edits the parent's list, and setChildItems goes
 * through setParentFavoriteItem for each element. The copy methods transfer the scalar fields,
 * optionally only the dirty ones, while lifecycle callbacks mostly delegate to the superclass.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.platform.entity.FavoriteItemType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsArrayList;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persisted through the inherited table mapping under the discriminator value FavoriteItemDAO,
 * with the shared customizer applied to its descriptor.
 */
@Entity(name = "FavoriteItem")
@Table(name = "FavoriteItem")
@Customizer(PomsCustomizer.class)
@InstantiationCopyPolicy
@DiscriminatorValue("FavoriteItemDAO")
@NamedQueries({
    // Returns only root items, meaning a null parent, whose createdUser equals the userid
    // parameter; nested items are reached through getChildItems.
    @NamedQuery(
    name = "FavoriteItem.findRootLevelFavoriteItemsByUserid",
    query =
        "SELECT o "
            + "                     FROM FavoriteItem o "
            + "                     WHERE o.createdUser = :userid and o.parentFavoriteItem IS NULL")
})
public class FavoriteItemDAO extends TaskFlowObjectDAO implements FavoriteItem {
    private static final long serialVersionUID = 1L;

    // Stored in a column of up to 120 characters.
    @Column(length = 120)
    private String favoriteName;

    // Saved as the enum constant's name, so renaming a FavoriteItemType constant changes which
    // stored rows match it.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private FavoriteItemType favoriteType;

    // Plain int, so it defaults to 0 when never set; it is separate from the itemOrder column used
    // for children.
    private int rootOrder;

    // Inverse side of parentFavoriteItem, so only the child's parent field decides the stored
    // link; merge and persist cascade to children, removal does not, and list position is saved in
    // itemOrder.
    @OneToMany(targetEntity = FavoriteItemDAO.class, fetch = FetchType.LAZY,
               cascade = { CascadeType.MERGE, CascadeType.PERSIST },
               mappedBy = "parentFavoriteItem")
    @OrderColumn(name = "itemOrder")
    private List<FavoriteItem> childItems;
    // Not persisted; created by getChildItems only when useWrapper is on and the mapped list is
    // not already a PomsArrayList.
    @Transient
    private PomsArrayList<FavoriteItem> childItemsWrapper = null;

    // Owning side of the parent link, held in the PARENTFAVORITEITEM column; null marks a root
    // item.
    @ManyToOne(targetEntity = FavoriteItemDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENTFAVORITEITEM")
    private FavoriteItemDAO parentFavoriteItem;

    public FavoriteItemDAO() {
    }

    // *****************************************************************
    // PUBLIC METHODS
    // *****************************************************************
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Deprecated alias that just answers isDirty for the same field.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached entity reports every field as clean.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public Identifier makeIdentifier() {
        // Wraps this entity in a BusinessIdentifierImpl, passing null as the second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    // Builds a fresh instance through the no-arg constructor instead of Object.clone, then copies
    // every field with copyTo.
    public Object clone() {
        FavoriteItemDAO obj = new FavoriteItemDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(FavoriteItemDAO obj) {
        copyTo(obj, false);
    }
    
    // Copies superclass fields, then this class's scalar fields and extended attributes; parent
    // and children are not copied.
    public void copyTo(FavoriteItemDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // With dirtyFieldOnly set and nothing dirty, the target is left untouched, extended
        // attributes included.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
    
        Set<String> dirtySet = null;
        // Used as a lookup set, with each key mapped to itself, so a non-null get means that
        // attribute is dirty.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        // Superclass fields go first, under the same dirty-only flag.
        super.copyTo(obj, dirtyFieldOnly);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("favoriteName") != null)){
            obj.setFavoriteName(getFavoriteName() != null ? getFavoriteName() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("favoriteType") != null)){
            obj.setFavoriteType(getFavoriteType());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("rootOrder") != null)){
            obj.setRootOrder(getRootOrder());
        }

        // Extended attributes are replaced wholesale even in dirty-only mode, so target entries
        // absent here are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies all three scalar fields unconditionally; a target that is not a FavoriteItemDAO fails
    // the cast with ClassCastException.
    public void copyPrimitiveTypesTo(FavoriteItem target) {
        if (target == null) return;

        FavoriteItemDAO obj = (FavoriteItemDAO) target;

        super.copyPrimitiveTypesTo(obj);
        obj.setFavoriteName(getFavoriteName() != null ? getFavoriteName() : null);
        obj.setFavoriteType(getFavoriteType());
        obj.setRootOrder(getRootOrder());
    }

    public void copyFKRelationsTo(FavoriteItem target) {
    }

    // Reports the FavoriteItem interface, not the DAO class.
    public Class getEntityType() {
        return FavoriteItem.class;
    }

    public void makeTransient() {

    }

    // *****************************************************************
    // Property: favoriteName
    // *****************************************************************
    public String getFavoriteName() {
        return favoriteName;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    // *****************************************************************
    // Property: favoriteType
    // *****************************************************************
    public FavoriteItemType getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(FavoriteItemType favoriteType) {
        this.favoriteType = favoriteType;
    }

    // *****************************************************************
    // Property: rootOrder
    // *****************************************************************
    public int getRootOrder() {
        return rootOrder;
    }

    public void setRootOrder(int rootOrder) {
        this.rootOrder = rootOrder;
    }

    // *****************************************************************
    // Property: childItems
    // *****************************************************************
    public List<FavoriteItem> getChildItems() {
        // Starts an empty PomsArrayList bound to this owner, the itemOrder column and the
        // parentFavoriteItem back-reference, so the getter never returns null.
        if (childItems == null) {
            childItems =
                    new PomsArrayList(null, this, "itemOrder", "childItems",
                                      FavoriteItem.class,
                                      FavoriteItemDAO.class,
                                      "parentFavoriteItem", false, false);
        }
        // When useWrapper is on and the list came from elsewhere, such as the persistence
        // provider, callers get a PomsArrayList wrapping it rather than the raw list.
        if (useWrapper && !(childItems instanceof PomsArrayList)) {
            if (childItemsWrapper == null) {
                childItemsWrapper =
                        new PomsArrayList(childItems, this, "itemOrder",
                                          "childItems", FavoriteItem.class,
                                          FavoriteItemDAO.class,
                                          "parentFavoriteItem", false, false);
            } else {
                // The wrapper is reused, but it is re-pointed if the underlying list instance has
                // been replaced since it was built.
                if (childItems != childItemsWrapper.getProxy()) {
                    childItemsWrapper.setProxy(childItems);
                }
            }
            return childItemsWrapper;
        } else {
            return childItems;
        }
    }

    // The list passed in is never stored; its elements are linked one by one. For example, if the
    // current list holds C and [A, B] is passed, the list is cleared, then setting A's parent to
    // this appends A and then B, even when A already had this parent. Passing the same instance
    // returned by getChildItems does nothing.
    public void setChildItems(List<FavoriteItem> childItems) {

        List<FavoriteItem> current = getChildItems();
        if (current != childItems) {
            if (current != null) {
                // clear the current collection
                current.clear();
            }
            if (childItems != null) {
                for (FavoriteItem element : childItems) {
                    ((FavoriteItemDAO) element).setParentFavoriteItem(this);
                }
            }
        }
    }

    // *****************************************************************
    // Property: parentFavoriteItem
    // *****************************************************************
    public FavoriteItem getParentFavoriteItem() {
        return parentFavoriteItem;
    }

    public void setParentFavoriteItem(FavoriteItem parent) {
        setParentFavoriteItem(parent, true);
    }

    // With updateCollection false, only this item's parent field changes and neither parent's
    // child list is touched.
    public void setParentFavoriteItem(FavoriteItem parent,
                                      boolean updateCollection) {
        FavoriteItemDAO parentFavoriteItem =
            (FavoriteItemDAO) parent;
        if (parentFavoriteItem != this.parentFavoriteItem) {
            // Leaves the old parent's child list before switching, unless that parent is deleted.
            if (updateCollection && this.parentFavoriteItem != null &&
                !this.parentFavoriteItem.isDeleted() &&
                this.parentFavoriteItem.getChildItems() != null)
                this.parentFavoriteItem.getChildItems().remove(this);
            this.parentFavoriteItem = parentFavoriteItem;
            // Joins the new parent's list, skipped when the parent is null or deleted.
            if (updateCollection && parentFavoriteItem != null &&
                !parentFavoriteItem.isDeleted() &&
                parentFavoriteItem.getChildItems() != null)
                parentFavoriteItem.getChildItems().add(this);
        } else if (parentFavoriteItem != null && updateCollection &&
                   this.parentFavoriteItem.getChildItems() != null &&
                   !this.parentFavoriteItem.getChildItems().contains(this)) {
            this.parentFavoriteItem.getChildItems().add(this);
        }
    }


    // *****************************************************************
    // Callback methods
    // *****************************************************************

    public void postLoad() {
        // Rows loaded without an entity class name get FavoriteItemDAO before the superclass
        // handles the load.
        if (getEntityClass() == null) setEntityClass("FavoriteItemDAO");
        super.postLoad();
    }

    public void preRemove() {
        super.preRemove();
        // Detaching from the parent in preRemove removes this item from the parent's child list.
        setParentFavoriteItem(null);
    }

    public void prePersist() {
        super.prePersist();
    }

    public void preUpdate() {
        super.preUpdate();
    }

    protected void populateAttributes() {
        super.populateAttributes();
    }

    // These descriptor-event hooks only forward to the superclass.
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);

    }

    public void aboutToInsert(DescriptorEvent event) {
        // Fills in the entity class name before the insert, if it is still unset, for the same
        // reason as in postLoad.
        if (getEntityClass() == null) setEntityClass("FavoriteItemDAO");
        super.aboutToInsert(event);
    }

    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);

    }

    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);

    }

    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    @Transient
    private boolean inToString = false;

    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five letters after !PTDND! are T or F for persistent, transactional, detached,
            // new and deleted, in that order.
            char persistent = isPersistent() ? 'T' : 'F';
            char transactional = isTransactional() ? 'T' : 'F';
            char detached = isDetached() ? 'T' : 'F';
            char fresh = isNew() ? 'T' : 'F';
            char deleted = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistent);
            builder.append(transactional);
            builder.append(detached);
            builder.append(fresh);
            builder.append(deleted);
            // A deleted entity prints only its oid and flags, without version or field values.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() +
                " ]";
        }
    }

    // Appends this class's fields after the superclass's and returns the whole builder contents.
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" favoriteName=");
        builder.append(getFavoriteName());
        builder.append(" favoriteType=");
        builder.append(getFavoriteType());
        builder.append(" rootOrder=");
        builder.append(getRootOrder());
        return builder.toString();
    }


}
