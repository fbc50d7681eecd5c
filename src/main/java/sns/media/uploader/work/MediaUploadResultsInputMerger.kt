/*
 * Merges the outputs of several upload workers into one Data whose upload_res array holds every
 * parsed result, ordered by uploadIndex. Each input may carry single_upload_res either as a string
 * array or as a single string; empty inputs and entries that UploadResult.parse rejects are
 * dropped.
 */
package sns.media.uploader.work

import androidx.work.Data
import androidx.work.InputMerger

internal class MediaUploadResultsInputMerger : InputMerger() {

    private val serializer = UploadResultSerializer.createDefault()

    override fun merge(inputs: List<Data>): Data {
        val merged = Data.Builder()
        val collectorList = arrayListOf<UploadResult>()
        inputs.forEach {
            if (it.keyValueMap.isEmpty()) {
                return@forEach
            }
            // The array form is tried first, since getStringArray gives null when the key holds a
            // plain string.
            val arrayInput: Array<String>? = it.getStringArray("single_upload_res")
            if (arrayInput != null) {
                collectorList.addAll(arrayInput.mapNotNull { each -> UploadResult.parse(each) })
                return@forEach
            }
            val results = it.getString("single_upload_res") ?: return@forEach
            UploadResult.parse(results)?.let(collectorList::add)
        }

        // With no usable input the output still has upload_res, as an empty array.
        merged.put("upload_res", collectorList
                .sortedBy { it.uploadIndex }
                .map(serializer::serialize)
                .toTypedArray())
        return merged.build()
    }

    companion object {
        const val TAG = "MediaUploadResultsInputMerger"
    }
}
