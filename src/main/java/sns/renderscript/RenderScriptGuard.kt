/*
 * Reports once, on first read, whether the device lists any ABI from a fixed RenderScript-capable
 * set.
 */
package sns.renderscript

import android.os.Build

class RenderScriptGuard {

    companion object {

        private val RENDERSCRIPT_CAPABLE_ABIS = listOf("arm64-v8a", "armeabi-v7a", "x86", "mips")

        val canUseRenderScript: Boolean by lazy {
            Build.SUPPORTED_ABIS.any { RENDERSCRIPT_CAPABLE_ABIS.contains(it) }
        }
    }
}
