/*
 * Provides top-level helpers that chain StringBuilder appends, send the built text to one of
 * several loggers, fill maps and preferences, and run short conversions. Each helper keeps no
 * state and acts only on its arguments; those that take a StringBuilder change it in place. Null
 * String parts are appended as the text null, as StringBuilder and string templates do.
 */
@file:JvmName("a0_2")

package com.applovin.exoplayer2.l

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.widget.RelativeLayout
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.faceunity.core.utils.FULogger
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzfe
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.i_2

/**
 * Hands each value with its paired name to i_2.f, in argument order; u does the same for five
 * pairs.
 */
fun t(
    value1: String?,
    name1: String?,
    value2: String?,
    name2: String?,
    value3: String?,
    name3: String?
) {
    i_2.f(value1, name1)
    i_2.f(value2, name2)
    i_2.f(value3, name3)
}

fun u(
    value1: String?,
    name1: String?,
    value2: String?,
    name2: String?,
    value3: String?,
    name3: String?,
    value4: String?,
    name4: String?,
    value5: String?,
    name5: String?
) {
    i_2.f(value1, name1)
    i_2.f(value2, name2)
    i_2.f(value3, name3)
    i_2.f(value4, name4)
    i_2.f(value5, name5)
}

/**
 * For example h("n=", 4, "a", null, "!") yields n=4anull!.
 */
fun h(
    prefix: String,
    number: Int,
    part1: String?,
    part2: String?,
    suffix: String?
): StringBuilder {
    return StringBuilder(prefix).append(number).append(part1).append(part2).append(suffix)
}

fun i(
    prefix: String,
    number: Int,
    part: String?,
    flag: Boolean,
    suffix: String?
): StringBuilder {
    return StringBuilder(prefix).append(number).append(part).append(flag).append(suffix)
}

/**
 * i_2.e runs before the builder is made, so the result holds init alone and value is never
 * appended.
 */
fun j(value: String?, name: String?, init: String): StringBuilder {
    i_2.e(value, name)
    val sb = StringBuilder(init)
    return sb
}

/**
 * Later puts overwrite earlier ones, so if key1 equals key3 the map keeps number3.
 */
fun k(
    number1: Int,
    map: HashMap<String?, Int>,
    key1: String?,
    number2: Int,
    key2: String?,
    number3: Int,
    key3: String?,
    number4: Int,
    key4: String?
) {
    map[key1] = number1
    map[key2] = number2
    map[key3] = number3
    map[key4] = number4
}

fun l(
    preferences: SharedPreferences,
    key: String?,
    value: String?
) {
    // apply writes the edit in the background and reports no failure to the caller.
    preferences.edit().putString(key, value).apply()
}

fun m(
    adapter: com.applovin.impl.mediation.g,
    builder: StringBuilder,
    text: String?,
    extras: Bundle?,
    logger: com.applovin.impl.sdk.x_2,
    tag: String?
) {
    builder.append(com.applovin.impl.mediation.g.b(adapter))
        .append(text)
        .append(extras)
    logger.c(tag, builder.toString())
}

/**
 * Integer division truncates first: a(7, 2, 1) gives 2 * 3 + 1 = 7; a divisor of 0 throws
 * ArithmeticException.
 */
fun a(dividend: Int, divisor: Int, addend: Int): Int {
    return 2 * (dividend / divisor) + addend
}

fun n(
    format: MaxAdFormat,
    builder: StringBuilder,
    suffix: String?
) {
    builder.append(format.label).append(suffix)
}

fun o(
    prefix: String,
    number: Int,
    tag: String?
) {
    zzfe.zzf(tag, StringBuilder(prefix).append(number).toString())
}

fun b(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
    val layoutParams = RelativeLayout.LayoutParams(width, height)
    layoutParams.addRule(rule)
    return layoutParams
}

/**
 * p("size ", 3, "x", 4, tag) logs size 3x4 under tag.
 */
fun p(prefix: String, first: Int, separator: String?, second: Int, tag: String?) {
    FULogger.t(tag, StringBuilder(prefix).append(first).append(separator).append(second).toString())
}

fun q(prefix: String, number: Int, separator: String?, flag: Boolean, tag: String?) {
    FULogger.t(tag, StringBuilder(prefix).append(number).append(separator).append(flag).toString())
}

fun g(part1: String?, part2: String?, part3: String?, part4: String?): String {
    return "$part1$part2$part3$part4"
}

fun r(
    prefix: String,
    text: String?,
    logger: com.applovin.impl.sdk.x_2,
    tag: String?
) {
    logger.b(tag, g(prefix, text, "", ""))
}

fun s(
    prefix: String,
    text1: String?,
    text2: String?,
    logger: com.applovin.impl.sdk.x_2,
    tag: String?
) {
    logger.b(tag, g(prefix, text1, text2, ""))
}

/**
 * Changes the caller's builder before logging, so text stays appended afterwards; x does the same
 * for the ad manager adapter.
 */
fun y(
    builder: StringBuilder,
    text: String?,
    adapter: GoogleMediationAdapter
) {
    builder.append(text)
    adapter.log(builder.toString())
}

fun x(
    builder: StringBuilder,
    text: String?,
    adapter: GoogleAdManagerMediationAdapter
) {
    builder.append(text)
    adapter.log(builder.toString())
}

/**
 * The listener is appended through its toString, or as null when absent.
 */
fun w(
    builder: StringBuilder,
    listener: MaxAdListener?,
    logger: com.applovin.impl.sdk.x_2,
    tag: String?
) {
    builder.append(listener)
    logger.b(tag, builder.toString())
}

fun v(
    builder: StringBuilder,
    number: Int,
    tag: String?
) {
    builder.append(number)
    FULogger.d(tag, builder.toString())
}

/**
 * Returns nothing; the caller reads the appended result from builder.
 */
fun z(
    builder: StringBuilder,
    first: String?,
    second: String?,
    flag: Boolean,
    last: String?
) {
    builder.append(first).append(second).append(flag).append(last)
}

/**
 * expected!! throws NullPointerException when expected is null; optBoolean gives false for a
 * missing or non-boolean key, so A(json, "k", false) is true when k is absent.
 */
fun A(json: JSONObject, key: String?, expected: Boolean?): Boolean {
    return expected!! == json.optBoolean(key)
}

fun f(
    prefix: String,
    part1: String?,
    part2: String?,
    number: Int,
    suffix: String?
): String {
    return StringBuilder(prefix).append(part1).append(part2).append(number).append(suffix).toString()
}

/**
 * e and B differ only in wrapping container and index in p_2 or u_2 before calling container.e.
 */
fun e(
    container: com.criteo.publisher.w_2,
    index: Int,
    type: Class<*>?
): Any? {
    return container.e(type, com.criteo.publisher.p_2(container, index))
}

fun B(
    container: com.criteo.publisher.w_2,
    index: Int,
    type: Class<*>?
): Any? {
    return container.e(type, com.criteo.publisher.u_2(container, index))
}

/**
 * The duration is converted to milliseconds first, so c(SECONDS, 5, key) passes 5000.
 */
fun c(
    unit: TimeUnit,
    duration: Long,
    key: String?
): com.applovin.impl.sdk.c.b_2? {
    return com.applovin.impl.sdk.c.b_2.a(key, unit.toMillis(duration))
}

/**
 * The parcel is recycled right after reading, so the caller must not use it again.
 */
fun d(parcel: Parcel): IObjectWrapper? {
    val asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return asInterface
}
