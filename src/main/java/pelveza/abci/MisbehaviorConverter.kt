/*
 * Singleton reusing MisbehaviorJvmConverter's two-way mapping as a ProtobufConverter for
 * Misbehavior.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object MisbehaviorConverter : MisbehaviorJvmConverter(), ProtobufConverter<Misbehavior>
