/*
 * A marker type with no endpoints or members of its own.
 */
package io.wondrous.sns.api.tmg.devicecheck

interface TmgDeviceCheckApi
