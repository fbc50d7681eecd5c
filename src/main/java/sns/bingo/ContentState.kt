/*
 * Names the shown states: content, a general error, or a no-connection error.
 */
package sns.bingo

internal enum class ContentState {
    CONTENT, ERROR, ERROR_NO_CONNECTION
}
