/*
 * Lists the block ID flag constants, each tied to its protobuf number, with a lookup from number
 * back to constant.
 */
package pelveza.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("/pelveza.types.BlockIDFlag")
@Serializable
enum class BlockIDFlag(val number: Int) {
    @ProtobufIndex(0)
    BLOCK_ID_FLAG_UNKNOWN(0),
    @ProtobufIndex(1)
    BLOCK_ID_FLAG_ABSENT(1),
    @ProtobufIndex(2)
    BLOCK_ID_FLAG_COMMIT(2),
    @ProtobufIndex(3)
    BLOCK_ID_FLAG_NIL(3),
    ;

    companion object {
        /**
         * A linear search: forNumber(2) gives BLOCK_ID_FLAG_COMMIT, while an unlisted number such
         * as 4 makes first throw NoSuchElementException.
         */
        fun forNumber(number: Int): BlockIDFlag = values().first {
            it.number == number
        }
    }
}
