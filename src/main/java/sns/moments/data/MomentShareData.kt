/*
 * Share record for one moment, holding a type string and its payload already serialized as a
 * string.
 */
package sns.moments.data

data class MomentShareData(
    val momentId: String,
    val type: String,
    val serializedData: String
)
