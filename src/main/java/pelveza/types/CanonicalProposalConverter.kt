/*
 * Singleton exposing the JVM CanonicalProposal mapping through the ProtobufConverter interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object CanonicalProposalConverter: ProtobufConverter<CanonicalProposal>, CanonicalProposalJvmConverter()
