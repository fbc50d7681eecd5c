/*
 * Holds a sequence of string keys given as varargs, in order.
 */
package io.wondrous.sns.ui.views.lottie

class AnimationKeyPath(vararg val keys: String)
