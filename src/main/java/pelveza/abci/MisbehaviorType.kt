/*
 * Lists the kinds of misbehavior, each tagged with a number equal to its ProtobufIndex, and is
 * serialized under the given SerialName.
 */
package pelveza.abci

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("/pelveza.abci.MisbehaviorType")
@Serializable
public enum class MisbehaviorType(public val number: Int) {
    @ProtobufIndex(0)
    UNKNOWN(0),
    @ProtobufIndex(1)
    DUPLICATE_VOTE(1),
    @ProtobufIndex(2)
    LIGHT_CLIENT_ATTACK(2),
    ;

    public companion object {
        /**
         * Searches values() one by one, and an unknown number throws NoSuchElementException
         * instead of returning UNKNOWN.
         */
        public fun forNumber(number: Int): MisbehaviorType = values().first {
            it.number == number
        }
    }
}
