/*
 * Exposes the PubKeyResponse mapping as a singleton usable as a ProtobufConverter.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object PubKeyResponseConverter: PubKeyResponseJvmConverter(), ProtobufConverter<PubKeyResponse>
