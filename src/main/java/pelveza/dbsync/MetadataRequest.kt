/*
 * MetadataRequest is a message with no fields, together with its kotlinx.serialization support.
 * The public KotlinxSerializer, which @Serializable selects, sends the work to
 * MetadataRequestConverter when the encoder or decoder is a protobuf converter one. Otherwise it
 * falls back to the private ReflectSerializer, which writes an empty structure and rejects any
 * element on read. The file-level suppressions and opt-in allow use of the internal
 * PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.dbsync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@Serializable(with = MetadataRequest.KotlinxSerializer::class)
@SerialName("/pelveza.dbsync.MetadataRequest")
@ProtobufMessage(
    typeUrl = "/pelveza.dbsync.MetadataRequest"
)
class MetadataRequest : kr.jadekim.protobuf.type.ProtobufMessage {
    
    companion object {
        /**
         * Serves as the descriptor's serial name and matches the value in both annotations.
         */
        const val TYPE_URL = "/pelveza.dbsync.MetadataRequest"
    }
    
    @Serializer(forClass = MetadataRequest::class)
    private object ReflectSerializer : KSerializer<MetadataRequest> {
    
        /**
         * Declares zero elements, which is why serialize writes nothing between beginStructure and
         * endStructure.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(TYPE_URL, null, 0)
    
        override fun serialize(encoder: Encoder, value: MetadataRequest) {
            encoder.beginStructure(descriptor)
                .endStructure(descriptor)
        }
    
        override fun deserialize(decoder: Decoder): MetadataRequest {
            decoder.beginStructure(descriptor).run {
                // When the format decodes sequentially there is nothing to read, since the
                // descriptor declares no elements.
                if (!decodeSequentially()) {
                
                    loop@ 
                    while (true) {
                        // With no declared elements, any index other than DECODE_DONE is unknown
                        // and throws UnknownFieldException.
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
            
                // Closes the structure opened by beginStructure after the loop has consumed it.
                endStructure(descriptor)
            }
        
            return MetadataRequest()
        }
    }
    
    /**
     * Delegation through by supplies the remaining KSerializer members, and descriptor is restated
     * as the same object.
     */
    object KotlinxSerializer : KSerializer<MetadataRequest> by ReflectSerializer {
    
        override val descriptor = ReflectSerializer.descriptor

        override fun serialize(encoder: Encoder, value: MetadataRequest) {
            if (encoder is ProtobufConverterEncoder) {
                return encoder.serialize(
                    MetadataRequestConverter,
                    value
                )
            }

            ReflectSerializer.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MetadataRequest {
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(
                    MetadataRequestConverter
                )
            }

            return ReflectSerializer.deserialize(decoder)
        }

    }
    
}
