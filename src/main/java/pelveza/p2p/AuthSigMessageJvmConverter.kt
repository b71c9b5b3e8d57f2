/*
 * Maps AuthSigMessage to and from the protobuf Conn.AuthSigMessage, passing the public key through
 * PublicKeyConverter and copying the signature bytes in each direction.
 */
package pelveza.p2p

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.crypto.PublicKeyConverter

/**
 * Open so that AuthSigMessageConverter can extend it, while the final members keep the mapping
 * fixed for subclasses.
 */
open class AuthSigMessageJvmConverter : ProtobufTypeMapper<AuthSigMessage, Conn.AuthSigMessage> {

    final override val default: Conn.AuthSigMessage = Conn.AuthSigMessage.getDefaultInstance()
    final override val descriptor: Descriptors.Descriptor = Conn.AuthSigMessage.getDescriptor()
    final override val parser: Parser<Conn.AuthSigMessage> = Conn.AuthSigMessage.parser()

    final override fun convert(obj: Conn.AuthSigMessage): AuthSigMessage {
        return AuthSigMessage(
            pubKey = PublicKeyConverter.convert(obj.pubKey),
            sig = obj.sig.toByteArray()
        )
    }

    final override fun convert(obj: AuthSigMessage): Conn.AuthSigMessage {
        return Conn.AuthSigMessage.newBuilder().also { builder ->
            builder.setPubKey(PublicKeyConverter.convert(obj.pubKey))
            // copyFrom copies the array, so later changes to obj.sig do not reach the built
            // message.
            builder.setSig(ByteString.copyFrom(obj.sig))
        }.build()
    }

}
