/*
 * Adapts a suspending lambda into a FlowCollector that forwards every emitted value. Equality and
 * hashCode both delegate to the wrapped lambda.
 */
package app.navigation2

import kotlinx.coroutines.flow.FlowCollector

class FunctionWrapper(private val function: suspend (Any?) -> Unit) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean = other is FunctionWrapper && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
