/*
 * Singleton joining the BlockStoreState field mapping with the ProtobufConverter interface.
 */
package pelveza.store

import kr.jadekim.protobuf.converter.ProtobufConverter

object BlockStoreStateConverter: BlockStoreStateJvmConverter(), ProtobufConverter<BlockStoreState>
