/*
 * Converts the end-of-block response between its generated protobuf message and its Kotlin class,
 * in both directions. Validator updates and events are mapped element by element, and consensus
 * parameters as a single value, each through its own converter object. Descriptor, parser and
 * default instance come straight from the generated message class.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseEndBlockJvmConverter : ProtobufTypeMapper<ResponseEndBlock, Types.ResponseEndBlock> {
    
    override val descriptor: Descriptors.Descriptor = Types.ResponseEndBlock.getDescriptor()
    override val parser: Parser<Types.ResponseEndBlock> = Types.ResponseEndBlock.parser()
    override val default: Types.ResponseEndBlock = Types.ResponseEndBlock.getDefaultInstance()
    
    override fun convert(obj: Types.ResponseEndBlock): ResponseEndBlock {
        val validatorUpdatesList = obj.validatorUpdatesList.map { ValidatorUpdateConverter.convert(it) }
        // The protobuf getter returns a default instance when the field is unset, so an unset
        // field still yields converted parameters here.
        val params = ConsensusParamsConverter.convert(obj.consensusParamUpdates)
        val eventsList = obj.eventsList.map { EventConverter.convert(it) }
        
        return ResponseEndBlock(validatorUpdatesList, params, eventsList)
    }

    override fun convert(obj: ResponseEndBlock): Types.ResponseEndBlock {
        val builder = Types.ResponseEndBlock.newBuilder()
        
        builder.addAllValidatorUpdates(obj.validatorUpdates.map { ValidatorUpdateConverter.convert(it) })
        builder.setConsensusParamUpdates(ConsensusParamsConverter.convert(obj.consensusParamUpdates))
        builder.addAllEvents(obj.events.map { EventConverter.convert(it) })
        
        return builder.build()
    }
    
}
