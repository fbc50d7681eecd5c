package com.lantabex.ads.utils

/**
 * Something that can say what it is for the logs.
 */
interface Describable {

    /** A short text naming this and whatever it hands on to. */
    fun describe(): String
}

/**
 * The description of the next link in a chain, on the next line and indented one level deeper.
 */
fun Describable.describeNext(): String = "\n  " + describe().replace("\n", "\n  ")
