package io.wondrous.sns.api.parse.auth

import bolts.Task

interface ParseTokenProvider {

    /**
     * The session token of the signed-in user, handed over once toWaitOn (when given) is done.
     */
    fun token(toWaitOn: Task<Void>?): Task<String>
}
