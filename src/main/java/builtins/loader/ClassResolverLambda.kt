package builtins.loader

import names.QualifiedName

internal class ClassResolverLambda(
    private val owner: BuiltInsSources,
    private val kind: Int,
) : () -> QualifiedName {

    /**
     * The owner's names are read on each call, not captured when this is built.
     */
    override fun invoke(): QualifiedName {
        // Kind 0 resolves the primary name, any other kind the secondary one.
        return when (kind) {
            0 -> ClassLookupHolder.root.child(owner.primaryName)
            else -> ClassLookupHolder.root.child(owner.secondaryName)
        }
    }
}
