/*
 * Singleton that joins the flush-request mapper with the protobuf converter interface.
 */
package pelveza.abci

object RequestFlushConverter : RequestFlushJvmConverter(), kr.jadekim.protobuf.converter.ProtobufConverter<pelveza.abci.RequestFlush>
