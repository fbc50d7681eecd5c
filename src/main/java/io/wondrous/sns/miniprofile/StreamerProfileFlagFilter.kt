/*
 * Returns its Boolean input unchanged, so it accepts exactly the true values.
 */
package io.wondrous.sns.miniprofile

internal fun StreamerProfileFlagFilter(
) : (Boolean) -> Boolean {
    return fun1@{ it ->
    	return@fun1 it
    		
        
    }
}
