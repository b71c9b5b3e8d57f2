/*
 * Singleton protobuf converter that ResponsePrepareProposal.KotlinxSerializer uses for protobuf
 * codecs.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponsePrepareProposalConverter : ResponsePrepareProposalJvmConverter(), ProtobufConverter<ResponsePrepareProposal>
