/*
 * Maps PublicKey to and from the generated Keys.PublicKey message, and supplies that message's
 * descriptor, parser and default instance to the mapper. Decoding selects the variant by oneof
 * case number, and encoding copies the variant's bytes into a new builder.
 */
package pelveza.crypto

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

open class PublicKeyJvmConverter :
        kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper<PublicKey, pelveza.crypto.Keys.PublicKey> {
    override val descriptor: Descriptors.Descriptor = Keys.PublicKey.getDescriptor()

    override val parser: Parser<Keys.PublicKey> = Keys.PublicKey.parser()

    override val default: Keys.PublicKey = Keys.PublicKey.getDefaultInstance()

    /**
     * The lambdas defer the reads, so only the getter for the set field runs. getValue throws
     * NoSuchElementException for any other case number, such as 0 when the oneof is unset.
     */
    override fun convert(obj: Keys.PublicKey): PublicKey =
            mapOf(
                            1 to { PublicKey.SumOneOf.Ed25519(obj.ed25519.toByteArray()) },
                            2 to { PublicKey.SumOneOf.Secp256K1(obj.secp256K1.toByteArray()) },
                            3 to { PublicKey.SumOneOf.Sr25519(obj.sr25519.toByteArray()) }
                    )
                    .getValue(obj.sumCase.number)
                    .invoke()
                    .let { PublicKey(it) }

    override fun convert(obj: PublicKey): Keys.PublicKey {
        return Keys.PublicKey.newBuilder()
                .apply {
                    // ByteString.copyFrom copies the array, so later changes to sum.value do not
                    // alter the built message.
                    when (val sum = obj.sum) {
                        is PublicKey.SumOneOf.Ed25519 -> setEd25519(ByteString.copyFrom(sum.value))
                        is PublicKey.SumOneOf.Secp256K1 -> setSecp256K1(ByteString.copyFrom(sum.value))
                        is PublicKey.SumOneOf.Sr25519 -> setSr25519(ByteString.copyFrom(sum.value))
                        else -> throw IllegalArgumentException()
                    }
                }
                .build()
    }
}
