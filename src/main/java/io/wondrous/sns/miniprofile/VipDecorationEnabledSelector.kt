/*
 * Reads from the live config whether VIP decoration is enabled in the mini profile.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

internal fun VipDecorationEnabledSelector(
) : (LiveConfig) -> Boolean {
    return fun1@{ it ->
    	return@fun1 it.isMiniProfileVipDecorationEnabled()
    		
        
    }
}
