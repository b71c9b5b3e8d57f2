/*
 * Converts a Message to and from the protobuf Types.Message by finding which member of the "sum"
 * oneof is set and passing its payload to that member's own converter object. Reading protobuf,
 * the case number picks a lambda from a map, so only the chosen getter and converter run; getValue
 * throws NoSuchElementException for any number outside 1 to 8. Writing protobuf, a when over the
 * SumOneOf subtypes calls the matching builder setter.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
open class MessageJvmConverter : ProtobufTypeMapper<Message, Types.Message> {

    /**
     * These three members fulfil ProtobufTypeMapper by exposing the generated class's descriptor,
     * parser and empty default instance.
     */
    override val descriptor = Types.Message.getDescriptor()
    override val parser = Types.Message.parser()
    override val default = Types.Message.getDefaultInstance()

    // Keyed by the field number of the set "sum" oneof case
    override fun convert(obj: Types.Message) = Message(
        mapOf(
            1 to { Message.SumOneOf.MetadataRequest(MetadataRequestConverter.convert(obj.metadataRequest)) },
            2 to { Message.SumOneOf.MetadataResponse(MetadataResponseConverter.convert(obj.metadataResponse)) },
            3 to { Message.SumOneOf.FileRequest(FileRequestConverter.convert(obj.fileRequest)) },
            4 to { Message.SumOneOf.FileResponse(FileResponseConverter.convert(obj.fileResponse)) },
            5 to { Message.SumOneOf.LightBlockRequest(LightBlockRequestConverter.convert(obj.lightBlockRequest)) },
            6 to { Message.SumOneOf.LightBlockResponse(LightBlockResponseConverter.convert(obj.lightBlockResponse)) },
            7 to { Message.SumOneOf.ParamsRequest(ParamsRequestConverter.convert(obj.paramsRequest)) },
            8 to { Message.SumOneOf.ParamsResponse(ParamsResponseConverter.convert(obj.paramsResponse)) },
        ).getValue(obj.sumCase.number)()
    )

    /**
     * Exactly one oneof field is set on a fresh builder; each setter returns the builder, which
     * run hands back so that build() finishes it.
     */
    override fun convert(obj: Message) = Types.Message.newBuilder()
        .run {
            // A sum that is none of the eight listed subtypes falls to the else branch and throws
            // IllegalArgumentException.
            when (val value = obj.sum) {
                is Message.SumOneOf.MetadataRequest -> setMetadataRequest(
                    MetadataRequestConverter.convert(value.value)
                )
                is Message.SumOneOf.MetadataResponse -> setMetadataResponse(
                    MetadataResponseConverter.convert(value.value)
                )
                is Message.SumOneOf.FileRequest -> setFileRequest(
                    FileRequestConverter.convert(value.value)
                )
                is Message.SumOneOf.FileResponse -> setFileResponse(
                    FileResponseConverter.convert(value.value)
                )
                is Message.SumOneOf.LightBlockRequest -> setLightBlockRequest(
                    LightBlockRequestConverter.convert(value.value)
                )
                is Message.SumOneOf.LightBlockResponse -> setLightBlockResponse(
                    LightBlockResponseConverter.convert(value.value)
                )
                is Message.SumOneOf.ParamsRequest -> setParamsRequest(
                    ParamsRequestConverter.convert(value.value)
                )
                is Message.SumOneOf.ParamsResponse -> setParamsResponse(
                    ParamsResponseConverter.convert(value.value)
                )
                else -> throw IllegalArgumentException()
            }
        }
        .build()

}
