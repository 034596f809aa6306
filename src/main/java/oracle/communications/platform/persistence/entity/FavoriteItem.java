/*
 * Declares a favorites entry that extends TaskFlowObject, with a name, a FavoriteItemType, an int
 * root order, a List of child items and a parent item. Entries link into a tree, and the List
 * keeps the children in order.
 */
package oracle.communications.platform.persistence.entity;

import java.util.List;

import oracle.communications.platform.entity.FavoriteItemType;
import oracle.communications.platform.persistence.impl.EntityField;

public interface FavoriteItem extends TaskFlowObject, Cloneable
{

    public static final EntityField _favoriteName = new EntityField(FavoriteItem.class, "favoriteName");
    public static final EntityField _favoriteType = new EntityField(FavoriteItem.class, "favoriteType");
    public static final EntityField _rootOrder = new EntityField(FavoriteItem.class, "rootOrder");
    /**
     * The parent link and the child list are separate properties with separate setters, and this
     * interface declares nothing that keeps one in step with the other.
     */
    public static final EntityField _childItems = new EntityField(FavoriteItem.class, "childItems");
    public static final EntityField _parentFavoriteItem = new EntityField(FavoriteItem.class, "parentFavoriteItem");

    public String getFavoriteName();
    public void setFavoriteName( String value);

    public FavoriteItemType getFavoriteType();
    public void setFavoriteType( FavoriteItemType value);

    public int getRootOrder();
    public void setRootOrder( int value);

    public List<FavoriteItem> getChildItems();
    public void setChildItems( List<FavoriteItem> value);

    public FavoriteItem getParentFavoriteItem();
    public void setParentFavoriteItem( FavoriteItem value);
}
