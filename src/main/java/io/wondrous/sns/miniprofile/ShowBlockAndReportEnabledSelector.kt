/*
 * Reads from the live config whether the mini profile shows the block and report actions.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

internal fun ShowBlockAndReportEnabledSelector(
) : (LiveConfig) -> Boolean {
    return fun1@{ it ->
    	return@fun1 it.getMiniProfileShowBlockAndReport()
    		
        
    }
}
