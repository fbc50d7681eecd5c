/*
 * Compile-time build type and version constants, read by SnsBuildInfo.
 */
@file:JvmName("SnsBuildInfoKt")

package sns.build

const val BUILD_TYPE = "release"

const val VERSION = "7.18.4"
