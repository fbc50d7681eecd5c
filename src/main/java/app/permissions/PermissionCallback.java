package app.permissions;

import java.io.Serializable;

/**
 * Callback for accepting or denying a permission
 */
public interface PermissionCallback extends Serializable {
}
