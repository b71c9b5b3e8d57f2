/*
 * Maps between the Kotlin TxProof and the generated protobuf Types.TxProof in both directions.
 * Byte fields are copied, and the nested proof is handed to ProofConverter.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.crypto.ProofConverter

open class TxProofJvmConverter : ProtobufTypeMapper<TxProof, Types.TxProof> {

    override val descriptor: Descriptors.Descriptor =
        pelveza.types.Types.TxProof.getDescriptor()
    override val parser: Parser<Types.TxProof> =
        pelveza.types.Types.TxProof.parser()
    override val default: Types.TxProof =
        Types.TxProof.getDefaultInstance()

    /**
     * toByteArray copies out of the immutable ByteStrings, so the returned TxProof shares no
     * storage with the message.
     */
    override fun convert(obj: Types.TxProof): TxProof =
        obj.run {
            TxProof(
                rootHash.toByteArray(),
                data.toByteArray(),
                ProofConverter.convert(proof),
            )
        }

    /**
     * copyFrom snapshots the arrays, so later changes to rootHash or data do not alter the built
     * message.
     */
    override fun convert(obj: TxProof): Types.TxProof =
        obj.run {
            Types.TxProof.newBuilder()
                .setRootHash(ByteString.copyFrom(rootHash))
                .setData(ByteString.copyFrom(data))
                .setProof(ProofConverter.convert(proof))
                .build()
        }

}
