/*
 * Kotlin mirror of the two transaction-check kinds, each tagged with its protobuf enum number.
 */
package pelveza.abci

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("/pelveza.abci.CheckTxType")
@Serializable
enum class CheckTxType(val number: Int) {
    @ProtobufIndex(0)
    NEW(0),
    @ProtobufIndex(1)
    RECHECK(1),
    ;

    companion object {
        /**
         * Throws NoSuchElementException for any number other than 0 or 1.
         */
        fun forNumber(number: Int): CheckTxType = values().first {
            it.number == number
        }
    }
}
