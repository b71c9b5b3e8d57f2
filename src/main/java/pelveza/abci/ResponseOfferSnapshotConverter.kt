/*
 * Singleton pairing the JVM protobuf mapping with the converter interface.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ResponseOfferSnapshotConverter : ResponseOfferSnapshotJvmConverter(), ProtobufConverter<ResponseOfferSnapshot>
