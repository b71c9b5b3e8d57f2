/*
 * Lists the signed message kinds, each with a numeric code, and looks a kind up by its code. Each
 * constant's @ProtobufIndex equals its number.
 */
package pelveza.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("/pelveza.types.SignedMsgType")
@Serializable
enum class SignedMsgType(val number: Int) {
    @ProtobufIndex(0)
    SIGNED_MSG_TYPE_UNKNOWN(0),
    @ProtobufIndex(1)
    SIGNED_MSG_TYPE_PREVOTE(1),
    @ProtobufIndex(2)
    SIGNED_MSG_TYPE_PRECOMMIT(2),
    @ProtobufIndex(32)
    SIGNED_MSG_TYPE_PROPOSAL(32),
    ;

    companion object {
        /**
         * Scans values() in declaration order for the first constant whose number matches:
         * forNumber(32) returns SIGNED_MSG_TYPE_PROPOSAL, while forNumber(3) matches nothing, and
         * then first throws NoSuchElementException.
         */
        fun forNumber(number: Int): SignedMsgType = values().first {
            it.number == number
        }
    }
}
