package io.wondrous.sns.util.permissions;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.tracking.PermissionTracker;

import prompt.PermissionPrompt;

/**
 * Headless fragment that asks for permissions, prompting through {@link #permissionPrompt} and
 * tracking each step through {@link #permissionTracker}.
 */
public class PermissionsRequestHost extends SnsFragment {

    public SnsAppSpecifics appSpecifics;

    public PermissionPrompt permissionPrompt;

    public ConfigRepository configRepository;

    public PermissionTracker permissionTracker;
}
