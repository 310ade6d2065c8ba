/*
 * Predicate on type nodes: true when the type constructor's declaration is a GenericClassifier or
 * a TypeParameter, otherwise false.
 */
package app.filters

import classifiers.GenericClassifier
import descriptors.TypeParameter
import types.UnwrappedTypeNode

object FrameOrLinkFilter : Function1<UnwrappedTypeNode, Boolean> {
    override fun invoke(type: UnwrappedTypeNode): Boolean {
        val descriptor = type.typeConstructor().declaration()
        return descriptor != null && (descriptor is GenericClassifier || descriptor is TypeParameter)
    }
}
