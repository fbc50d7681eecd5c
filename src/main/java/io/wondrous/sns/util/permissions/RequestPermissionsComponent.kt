package io.wondrous.sns.util.permissions

interface RequestPermissionsComponent {

    /**
     * Fills the host's injected fields; call before they are read.
     */
    fun inject(host: PermissionsRequestHost)
}
