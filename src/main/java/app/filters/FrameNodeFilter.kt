/*
 * Predicate on type nodes: true only when the type constructor declares a TypeParameter whose
 * containing declaration is a GenericClassifier.
 */
package app.filters

import classifiers.GenericClassifier
import descriptors.TypeParameter
import types.UnwrappedTypeNode

object FrameNodeFilter : Function1<UnwrappedTypeNode, Boolean> {
    override fun invoke(type: UnwrappedTypeNode): Boolean {
        val descriptor = type.typeConstructor().declaration()
        return descriptor != null && descriptor is TypeParameter && descriptor.containingDeclaration() is GenericClassifier
    }
}
