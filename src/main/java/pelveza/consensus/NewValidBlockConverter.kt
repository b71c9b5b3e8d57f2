/*
 * Exposes the NewValidBlock mapping as a single shared converter object.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object NewValidBlockConverter : NewValidBlockJvmConverter(), ProtobufConverter<NewValidBlock>
