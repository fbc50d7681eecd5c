/*
 * Returns its Boolean input unchanged, so it accepts exactly the true values.
 */
package io.wondrous.sns.miniprofile

internal fun HostAppProfileEnabledFilter(
) : (Boolean) -> Boolean {
    return fun1@{ enabled ->
    	return@fun1 enabled
    		
        
    }
}
