/*
 * Singleton that joins the JVM mapping to the ProtobufConverter interface for PublicKey.
 */
package pelveza.crypto

object PublicKeyConverter :
        PublicKeyJvmConverter(),
        kr.jadekim.protobuf.converter.ProtobufConverter<PublicKey>
