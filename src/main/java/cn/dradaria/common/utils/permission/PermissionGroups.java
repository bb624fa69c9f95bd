package cn.dradaria.common.utils.permission;

/**
 * Permission groups asked for together.
 */
public final class PermissionGroups {
    public static final String[] STORAGE_PERMISSIONS = PermissionUtils.STORAGE_PERMISSIONS;
}
