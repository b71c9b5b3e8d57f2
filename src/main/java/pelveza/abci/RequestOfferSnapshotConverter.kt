/*
 * Shared singleton that adds the ProtobufConverter interface to the inherited offer-snapshot
 * mapping.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestOfferSnapshotConverter : RequestOfferSnapshotJvmConverter(),
    ProtobufConverter<RequestOfferSnapshot>
