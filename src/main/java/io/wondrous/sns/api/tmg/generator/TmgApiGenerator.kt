/*
 * Wraps a Retrofit instance to turn annotated API interfaces into callable implementations, and
 * passes the same Gson and Retrofit to a builder that can derive a customised generator.
 */
package io.wondrous.sns.api.tmg.generator

import androidx.annotation.RestrictTo

import com.google.gson.Gson

import retrofit2.Retrofit

import sns.experimental.SnsInternal

@SnsInternal
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class TmgApiGenerator(private val gson: Gson, private val retrofit: Retrofit) {

    fun <T> create(apiDefinition: Class<T>): T {
        return retrofit.create(apiDefinition)
    }

    fun newBuilder(): TmgApiGeneratorBuilder = TmgApiGeneratorBuilder(gson, retrofit)

    inline fun <reified T> create(): T = create(T::class.java)
}
