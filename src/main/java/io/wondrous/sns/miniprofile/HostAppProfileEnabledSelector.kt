/*
 * Reads from the live config whether opening the host app profile from the mini profile is
 * enabled.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

internal fun HostAppProfileEnabledSelector(
) : (LiveConfig) -> Boolean {
    return fun1@{ it ->
    	return@fun1 it.getHostAppProfileFromMiniProfileEnabled()
    		
        
    }
}
