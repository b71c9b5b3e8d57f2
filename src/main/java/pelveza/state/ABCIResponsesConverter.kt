/*
 * Singleton that joins the ABCIResponses field mapping with the generic protobuf converter
 * interface.
 */
package pelveza.state

import kr.jadekim.protobuf.converter.ProtobufConverter

object ABCIResponsesConverter : ABCIResponsesJvmConverter(), ProtobufConverter<ABCIResponses>
