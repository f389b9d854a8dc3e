/*
 * Maps the "__User" schema's "id" and "role" properties to column indexes and registers a "roles"
 * backlink fed by "__Role"."members". An instance is built either from a live schema or from
 * another instance, whose index fields are then copied, so the duplicate keeps the same mapping.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

final class io_realm_sync_permissions_PermissionUserRealmProxy$PermissionUserColumnInfo extends ColumnInfo {
    public long idIndex;
    public long roleIndex;
    public long maxColumnIndexValue;

    public io_realm_sync_permissions_PermissionUserRealmProxy$PermissionUserColumnInfo(OsSchemaInfo osSchemaInfo) {
        super(2);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("__User");
        this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
        this.roleIndex = addColumnDetails("role", "role", objectSchemaInfo);
        // The backlink is recorded through the base class only; no index field of this class holds
        // it.
        addBacklinkDetails(osSchemaInfo, "roles", "__Role", "members");
        this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    public io_realm_sync_permissions_PermissionUserRealmProxy$PermissionUserColumnInfo(ColumnInfo columnInfo, boolean mutable) {
        super(columnInfo, mutable);
        // Fills idIndex, roleIndex and maxColumnIndexValue from the source, which must be of this
        // same class.
        copy(columnInfo, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
        return new io_realm_sync_permissions_PermissionUserRealmProxy$PermissionUserColumnInfo(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo sourceInfo, ColumnInfo targetInfo) {
        // Both casts fail with ClassCastException if either argument is another ColumnInfo
        // subclass.
        io_realm_sync_permissions_PermissionUserRealmProxy$PermissionUserColumnInfo source = (io_realm_sync_permissions_PermissionUserRealmProxy$PermissionUserColumnInfo) sourceInfo;
        io_realm_sync_permissions_PermissionUserRealmProxy$PermissionUserColumnInfo target = (io_realm_sync_permissions_PermissionUserRealmProxy$PermissionUserColumnInfo) targetInfo;
        target.idIndex = source.idIndex;
        target.roleIndex = source.roleIndex;
        target.maxColumnIndexValue = source.maxColumnIndexValue;
    }
}
