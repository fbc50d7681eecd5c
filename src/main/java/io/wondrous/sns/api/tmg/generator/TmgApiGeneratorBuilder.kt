/*
 * Builds a TmgApiGenerator, optionally backed by a Retrofit whose Gson converter knows extra type
 * adapter factories. Callers register factories and then call build once. With no factories the
 * injected Retrofit is reused unchanged; otherwise a copy is made with its Gson converter
 * replaced.
 */
package io.wondrous.sns.api.tmg.generator

import androidx.annotation.RestrictTo

import com.google.gson.Gson
import com.google.gson.TypeAdapterFactory

import javax.inject.Inject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import sns.experimental.SnsInternal

@SnsInternal
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class TmgApiGeneratorBuilder @Inject constructor(private val gson: Gson, private val retrofit: Retrofit) {

    /**
     * Set by build and used only as a marker that build has run, so a second call to build throws.
     */
    private var targetRetrofit: Retrofit? = null

    /**
     * Stays null until the first factory is registered, which is how build tells whether a derived
     * Retrofit is needed.
     */
    private var gsonFactories: MutableList<TypeAdapterFactory>? = null

    private fun ensureGsonFactories() {
        if (gsonFactories == null) {
            gsonFactories = mutableListOf()
        }
    }

    /**
     * Called only from build when gsonFactories is non-null, so the !! holds; factories are added
     * to a copy of the injected Gson in registration order.
     */
    private fun prepareNewRetrofit(): Retrofit {
        val gsonBuilder = gson.newBuilder()
        gsonFactories!!.forEach {
            gsonBuilder.registerTypeAdapterFactory(it)
        }
        val retrofitBuilder = retrofit.newBuilder()

        // Replace the existing Gson converter with one using the extended Gson instance
        val index = retrofitBuilder.converterFactories()
            .indexOfFirst { it is GsonConverterFactory }

        // A GsonConverterFactory must already be registered on the injected Retrofit; with none,
        // index is -1 and this assignment throws.
        retrofitBuilder.converterFactories()[index] = GsonConverterFactory.create(gsonBuilder.create())

        return retrofitBuilder.build()
    }

    fun build(): TmgApiGenerator {
        if (targetRetrofit != null) {
            throw IllegalStateException("ApiGenerator has already been built!")
        }

        val retrofit =
            if (gsonFactories == null) this.retrofit
            else prepareNewRetrofit()

        targetRetrofit = retrofit

        return TmgApiGenerator(gson, retrofit)
    }

    /**
     * Returns this for chaining; factories added after build are stored but never reach the
     * generator already built.
     */
    fun registerTypeAdapterFactory(factory: TypeAdapterFactory): TmgApiGeneratorBuilder {
        ensureGsonFactories()

        gsonFactories!!.add(factory)

        return this
    }
}
