/*
 * Maps between the Kotlin AuthSigMessage and the generated Java Types.AuthSigMessage. The
 * descriptor, parser and default instance all come from the generated class. The two convert
 * overloads translate field by field in each direction, delegating the public key to
 * PublicKeyConverter and carrying the signature as raw bytes.
 */
package pelveza.privval

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.crypto.PublicKeyConverter

public open class AuthSigMessageJvmConverter :
    ProtobufTypeMapper<AuthSigMessage, Types.AuthSigMessage> {
  public override val descriptor: Descriptors.Descriptor = Types.AuthSigMessage.getDescriptor()

  public override val parser: Parser<Types.AuthSigMessage> = Types.AuthSigMessage.parser()

  override val default: Types.AuthSigMessage = Types.AuthSigMessage.getDefaultInstance()

  override fun convert(obj: Types.AuthSigMessage): AuthSigMessage = AuthSigMessage(
      pubKey = PublicKeyConverter.convert(obj.pubKey),
      sig = obj.sig.toByteArray(),
  )

  override fun convert(obj: AuthSigMessage): Types.AuthSigMessage {
    return Types.AuthSigMessage.newBuilder().apply {
          pubKey = PublicKeyConverter.convert(obj.pubKey)
          // copyFrom copies the bytes, so later edits to obj.sig do not change the built message.
          sig = ByteString.copyFrom(obj.sig)
      }.build()
  }
}
