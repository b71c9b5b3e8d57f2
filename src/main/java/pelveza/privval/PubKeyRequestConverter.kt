/*
 * Exposes the public key request mapping as one shared converter object.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object PubKeyRequestConverter: PubKeyRequestJvmConverter(), ProtobufConverter<PubKeyRequest>
