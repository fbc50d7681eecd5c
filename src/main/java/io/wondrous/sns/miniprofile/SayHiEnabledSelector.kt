/*
 * Say hi is enabled only when both the general say-hi flag and the new mini profile design flag
 * are true.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

internal fun SayHiEnabledSelector(
) : (LiveConfig) -> Boolean {
    return fun1@{ liveConfig ->
    	return@fun1 liveConfig.isSayHiEnabled() && liveConfig.getMiniProfileNewDesignSayHiEnabled()
    		
        
    }
}
