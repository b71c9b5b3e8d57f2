/*
 * Maps PubKeyResponse between the Kotlin model and the generated message Types.PubKeyResponse,
 * handing the key and error fields to their own converters.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.crypto.PublicKeyConverter

open class PubKeyResponseJvmConverter: ProtobufTypeMapper<PubKeyResponse, Types.PubKeyResponse> {

    override val descriptor: Descriptors.Descriptor = Types.PubKeyResponse.getDescriptor()

    override val parser: Parser<Types.PubKeyResponse> = Types.PubKeyResponse.parser()

    override val default: Types.PubKeyResponse = Types.PubKeyResponse.getDefaultInstance()

    /**
     * Inside with(obj), pubKey and error resolve to the message's getters, so each field is
     * converted separately.
     */
    override fun convert(obj: Types.PubKeyResponse): PubKeyResponse {
        return with (obj) {
            PubKeyResponse(
                PublicKeyConverter.convert(pubKey),
                RemoteSignerErrorConverter.convert(error)
            )
        }
    }

    /**
     * Assignments inside apply set fields on a new builder, and build() then returns the finished
     * message.
     */
    override fun convert(obj: PubKeyResponse): Types.PubKeyResponse {
        return Types.PubKeyResponse.newBuilder().apply {
            pubKey = PublicKeyConverter.convert(obj.pubKey)
            error = RemoteSignerErrorConverter.convert(obj.error)
        }.build()
    }

}
