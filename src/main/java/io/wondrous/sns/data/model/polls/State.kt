/*
 * Three poll states, declared in the order PREPARING, ACTIVE, ENDED.
 */
package io.wondrous.sns.data.model.polls

enum class State {
    PREPARING, ACTIVE, ENDED
}
