/*
 * Holds the response to a prepare-proposal step as five fields that default to empty values, and
 * sets up how it is serialized. KotlinxSerializer checks the type of the encoder or decoder.
 * Protobuf converter codecs go to ResponsePrepareProposalConverter, and every other format goes to
 * the private ReflectSerializer. ReflectSerializer shares its descriptor with KotlinxSerializer.
 * It builds each decoded result from a default instance and checks each field against its default
 * before writing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.abci

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

import pelveza.types.ConsensusParams

/**
 * TYPE_URL is both the protobuf type URL and the serial name, so both paths identify the message
 * by the same string.
 */
@ProtobufMessage(typeUrl = ResponsePrepareProposal.TYPE_URL)
@Serializable(with = ResponsePrepareProposal.KotlinxSerializer::class)
@SerialName(ResponsePrepareProposal.TYPE_URL)
data class ResponsePrepareProposal(
    @ProtobufIndex(1)
    val txRecords: List<TxRecord> = listOf(),
    @ProtobufIndex(2)
    val appHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val txResults: List<ExecTxResult> = listOf(),
    @ProtobufIndex(4)
    val validatorUpdates: List<ValidatorUpdate> = listOf(),
    @ProtobufIndex(5)
    val consensusParamUpdates: ConsensusParams = ConsensusParams()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object{
        /**
         * This string also names the ReflectSerializer descriptor, so changing it changes the
         * identifier that every format reading the serial name sees.
         */
        const val TYPE_URL = "/pelveza.abci.ResponsePrepareProposal"
    }

    // Uses the protobuf converter for protobuf encoders/decoders, the plain structure serializer otherwise.
    object KotlinxSerializer: KSerializer<ResponsePrepareProposal> {
        /**
         * The descriptor comes from the delegate, so non-protobuf formats see the same
         * five-element layout that ReflectSerializer encodes and decodes.
         */
        private val delegator: KSerializer<ResponsePrepareProposal> = ReflectSerializer
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponsePrepareProposal) {
            when (encoder) {
                is ProtobufConverterEncoder -> encoder.serialize(ResponsePrepareProposalConverter, value)
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponsePrepareProposal {
            return when (decoder) {
                is ProtobufConverterDecoder -> decoder.deserialize(ResponsePrepareProposalConverter)
                else -> delegator.deserialize(decoder)
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    @Serializer(forClass = ResponsePrepareProposal::class)
    private object ReflectSerializer: KSerializer<ResponsePrepareProposal> {
        /**
         * Element indices 0 to 4 follow constructor order, each one below its ProtobufIndex.
         * Marking every element optional lets a format accept input that lacks any of them.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(ResponsePrepareProposal.TYPE_URL, null, 5).apply {
            addElement("txRecords", true)
            addElement("appHash", true)
            addElement("txResults", true)
            addElement("validatorUpdates", true)
            addElement("consensusParamUpdates", true)
        }

        override fun deserialize(decoder: Decoder): ResponsePrepareProposal {
            // Because decoding starts from the default instance, any element missing from the
            // input keeps its constructor default, such as an empty list.
            var result = ResponsePrepareProposal()

            decoder.decodeStructure(descriptor) {
                // Sequential mode applies when the format reports that all elements arrive in
                // declaration order, so all five are read by position with no index lookup.
                if (decodeSequentially()) {
                    result = ResponsePrepareProposal(
                        decodeSerializableElement(descriptor, 0, ListSerializer(
                            TxRecord.serializer())),
                        decodeSerializableElement(descriptor, 1, ByteArraySerializer()),
                        decodeSerializableElement(descriptor, 2, ListSerializer(
                            ExecTxResult.serializer())),
                        decodeSerializableElement(descriptor, 3, ListSerializer(
                            ValidatorUpdate.serializer())),
                        decodeSerializableElement(descriptor, 4, ConsensusParams.serializer())
                    )
                } else {
                    // Otherwise elements may come in any order or be missing. The loop reads
                    // indices until DECODE_DONE and replaces one field per index through copy. An
                    // index outside 0 to 4 throws UnknownFieldException.
                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            // The current field value is passed as the previous value, so a format
                            // that merges can combine repeated occurrences. Otherwise a later
                            // occurrence replaces an earlier one.
                            0 -> result = result.copy(txRecords = decodeSerializableElement(descriptor, index, ListSerializer(
                                TxRecord.serializer()), result.txRecords))
                            1 -> result = result.copy(appHash = decodeSerializableElement(descriptor, index, ByteArraySerializer(), result.appHash))
                            2 -> result = result.copy(txResults = decodeSerializableElement(descriptor, index, ListSerializer(
                                ExecTxResult.serializer()), result.txResults))
                            3 -> result = result.copy(validatorUpdates = decodeSerializableElement(descriptor, index, ListSerializer(
                                ValidatorUpdate.serializer()), result.validatorUpdates))
                            4 -> result = result.copy(consensusParamUpdates = decodeSerializableElement(descriptor, index, ConsensusParams.serializer(), result.consensusParamUpdates))
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
            }

            return result
        }

        /**
         * Each element is written when the format asks for defaults or the value differs from its
         * default. For example, a format that omits defaults skips an empty validatorUpdates list,
         * and decoding then falls back to the empty default.
         */
        override fun serialize(encoder: Encoder, value: ResponsePrepareProposal) {
            encoder.encodeStructure(descriptor) {
                if (shouldEncodeElementDefault(descriptor, 0) || value.txRecords != listOf<TxRecord>()) {
                    encodeSerializableElement(descriptor, 0, ListSerializer(TxRecord.serializer()), value.txRecords)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.appHash != byteArrayOf()) {
                    encodeSerializableElement(descriptor, 1, ByteArraySerializer(), value.appHash)
                }
                if (shouldEncodeElementDefault(descriptor, 2) || value.txResults != listOf<ExecTxResult>()) {
                    encodeSerializableElement(descriptor, 2, ListSerializer(ExecTxResult.serializer()), value.txResults)
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.validatorUpdates != listOf<ValidatorUpdate>()) {
                    encodeSerializableElement(descriptor, 3, ListSerializer(ValidatorUpdate.serializer()), value.validatorUpdates)
                }
                // This check relies on ConsensusParams equality, so a value equal to
                // ConsensusParams() counts as the default.
                if (shouldEncodeElementDefault(descriptor, 4) || value.consensusParamUpdates != ConsensusParams()) {
                    encodeSerializableElement(descriptor, 4, ConsensusParams.serializer(), value.consensusParamUpdates)
                }
            }
        }
    }
}
