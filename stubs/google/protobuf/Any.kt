// Stand-in for the Kotlin google.protobuf types of the kr.jadekim.protobuf runtime, which no
// registry serves: google.protobuf.Any, a message packed with its type URL.
package google.protobuf

class Any(
    val typeUrl: String,
    val value: ByteArray,
)
