// Library internals (kotlin-reflect, kotlinx-serialization, coroutines, media codec strings, the
// Facebook crash shield) that the shrunk build had merged into FragmentExtensionsKt; the app's own
// fragment extensions stay there. Left out of the build (see README).
@file:JvmName("FragmentExtensionsLibraryKt")
@file:OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class, ExperimentalSerializationApi::class)

package app.fragment.ext

import androidx.fragment.app.FragmentActivity as HostActivity
import adcallbacks.AppLifecycleObserver
import app.ads2.RunnableWrapper
import adcheck.AdAvailability
import adlisteners.BannerListener
import adsdk.AdConfigStore
import app.ads3.AdManager
import adsdk.AppOpenAdManager
import app.ads3.CallbackRunnable
import app.ads3.MediaDataLoaderFactory
import analytics.AnalyticsLogger
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.m0_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import approx.ApproximationBounds
import approx.TypeArgumentBounds
import app.ui.base.BaseBindingFragment
import builders.ArrayListBuilder
import builtinchecks.BuiltInChecks
import callbacks.UndeliveredHandlerBinding
import callers.Caller
import capture.CapturedConstructor
import channels.OverflowPolicy
import channels.ReceiveSource
import checking.TypeCheckers
import classnames.ClassNames
import collectionserializers.ArrayValueSerializer
import collectionserializers.CollectionSerializer
import collectionserializers.MapSerializerOf
import collectionserializers.PairSerializerOf
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.appevents.h_2
import com.facebook.appevents.m_2
import com.facebook.internal.i0_2
import com.facebook.internal.i_2
import com.google.android.material.snackbar.Snackbar
import common.FlexibleTypeFactory
import common.Triplet
import consent.ConsentCallback
import crashshield.CrashGuard
import descriptorhelpers.DescriptorHelpers
import descriptors.ClassDesc
import descriptors.IndexedPackageFragmentSource
import descriptors.PackageFragmentSource
import descriptors.ValueDescriptor
import app.ui.prompt.StreakDialog
import app.ui.prompt.UnlockLevelDialog
import app.lambda.DispatchLambda
import errortypes.ErrorTypeRef
import flows.AbortCollection
import flows.ChannelSourceFlow
import java.io.File
import java.util.Collections
import java.util.concurrent.CancellationException
import jobstate.FailedState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.k_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.modules.SerializersModule
import lifecyclehelpers.ScopeHelpers
import loaders.RewardLoadCallback
import media.MediaUtil
import names.Identifier
import names.QualifiedName
import names.UnsafeQualifiedName
import app.navigation.NavigationLambda
import app.navigation2.DeferredRunnable as BackPressedAction
import app.navigation2.LoggingExceptionHandler
import app.navigation2.PopUpNavOptions as NavOptionsBuilder
import app.navigation2.FragmentAccessor as OpenSettingsAction
import app.navigation2.RunnableEventListener as RewardAdListener
import qualifiers.KeyQualifier
import reflectapi.TypeEnhancement
import reflecterrors.ReflectionError
import reflectimpl.TypeImplementation
import scopes.NamedScope
import serialcore.TripleValueSerializer
import serializerlookup.SerializerLookup
import shared.SharedRegistry
import tracking.EventTrackerFactory
import types.TypeArgumentImpl
import types.TypeRef
import types.TypeUtil
import types.VarianceKind
import types.VarianceRules
import types.WrappedTypeRef
import typesystem.TypeSystemDefaults
import typesystem.TypeSystemOptions

@JvmField
var currentTriplet: Triplet? = null

@JvmField
val typeSystemDefaults = TypeSystemDefaults()

@JvmField
val typeSystemOptions = TypeSystemOptions()

/**
 * A Triplet with all three slots null, built once when the file's class loads and shared by every
 * reader.
 */
@JvmField
val emptyTriplet = Triplet(null, null, null)

@JvmField
val sharedRegistry = SharedRegistry()

/**
 * Unions the names of every scope into one set, e.g. scopes naming {a, b} and {b, c} give {a, b,
 * c}. If any scope returns null for its names, the whole result is null, even when earlier scopes
 * already added names.
 */
fun flattenNamesToSet(scopes: Iterable<NamedScope>): HashSet<Any?>? {
    val set = HashSet<Any?>()
    for (scope in scopes) {
        val names = scope.names() ?: return null
        set.addAll(names)
    }
    return set
}

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    val javaClass = toJavaClass()
    if (!javaClass.isPrimitive) {
        return javaClass
    }
    return when (javaClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> javaClass
    } as Class<T>
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaPrimitiveType(): Class<T>? {
    val javaClass = toJavaClass()
    if (javaClass.isPrimitive) {
        return javaClass
    }
    return when (javaClass.name) {
        "java.lang.Integer" -> java.lang.Integer.TYPE
        "java.lang.Float" -> java.lang.Float.TYPE
        "java.lang.Short" -> java.lang.Short.TYPE
        "java.lang.Character" -> java.lang.Character.TYPE
        "java.lang.Boolean" -> java.lang.Boolean.TYPE
        "java.lang.Byte" -> java.lang.Byte.TYPE
        "java.lang.Long" -> java.lang.Long.TYPE
        "java.lang.Void" -> java.lang.Void.TYPE
        "java.lang.Double" -> java.lang.Double.TYPE
        else -> null
    } as Class<T>?
}

/**
 * A KClass is its own erasure, a type parameter erases through its upper bounds, and any other
 * classifier throws ReflectionError.
 */
fun KClassifier.erasedClass(): KClass<*> {
    if (this is KClass<*>) {
        return this
    }
    if (this !is KTypeParameter) {
        throw ReflectionError("Cannot calculate JVM erasure for type: $this")
    }
    val bounds = upperBounds
    // Prefer a bound that is a class which is neither an interface nor an annotation.
    val classBound = bounds.firstOrNull { bound ->
        val descriptor = (bound as TypeImplementation).type.typeConstructor().declaredClassifier() as? ClassDesc
        descriptor != null && descriptor.kindCode() != 2 && descriptor.kindCode() != 5
    } ?: bounds.firstOrNull()
    // The chosen bound is erased again through erasedTypeClass, so a parameter bounded by another
    // parameter resolves through that parameter's bounds in turn. A parameter with no bounds at
    // all erases to Any.
    return classBound?.erasedTypeClass() ?: Any::class
}

/**
 * A type whose classifier is null throws the same ReflectionError that an unsupported classifier
 * does.
 */
fun KType.erasedTypeClass(): KClass<*> {
    val classifier = classifier
    if (classifier != null) {
        return classifier.erasedClass()
    }
    throw ReflectionError("Cannot calculate JVM erasure for type: $this")
}

fun rootViewOf(activity: Activity?): View? {
    // Returns the activity's decor root view, or null when CrashGuard reports this file's class
    // disabled, the activity is null, it has no window, or reading the view throws. Ordinary
    // exceptions are swallowed; any other Throwable goes to CrashGuard.handle and the result is
    // still null, since view is assigned only after both calls succeed.
    if (CrashGuard.isDisabled(fileClass)) {
        return null
    }
    if (activity == null) {
        return null
    }
    var view: View? = null
    try {
        val window = activity.window ?: return null
        view = window.decorView.rootView
    } catch (e: Exception) {
        // No root view available.
    } catch (t: Throwable) {
        CrashGuard.handle(fileClass, t)
    }
    return view
}

/**
 * Joins the class's full name, the qualifier's value and the scope qualifier's string form with
 * colons. With a full name of a.B, no qualifier and a scope whose string form is S, the key is
 * "a.B::S".
 */
fun indexKey(clazz: KClass<*>, qualifier: KeyQualifier?, scopeQualifier: KeyQualifier): String {
    val qualifierValue = qualifier?.value ?: ""
    return ClassNames.fullName(clazz) + ":" + qualifierValue + ":" + scopeQualifier
}

/**
 * Indexed sources answer through their own isEmpty; any other source first builds the whole
 * fragment list through packageFragmentsOf and then tests it.
 */
fun PackageFragmentSource.isEmptyFor(fqName: QualifiedName): Boolean =
    if (this is IndexedPackageFragmentSource) isEmpty(fqName) else packageFragmentsOf(fqName).isEmpty()

/**
 * Returns true at the first matching Build field check and false when none match. Every test is
 * case-sensitive, so a model containing "emulator" in lower case does not count.
 */
fun isEmulator(): Boolean {
    val fingerprint = Build.FINGERPRINT
    if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
        return true
    }
    val model = Build.MODEL
    if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")) {
        return true
    }
    if (Build.MANUFACTURER.contains("Genymotion")) {
        return true
    }
    // Brand and device must both start with "generic"; a match on only one of them falls through
    // to the product test.
    if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
        return true
    }
    return "google_sdk" == Build.PRODUCT
}

fun TypeRef.isErrorLike(): Boolean {
    // Checks the unwrapped type, and below it only one level: a wrapped type counts when its
    // original is itself an error type.
    val unwrapped = unwrapped()
    return unwrapped is ErrorTypeRef || (unwrapped is WrappedTypeRef && unwrapped.original() is ErrorTypeRef)
}

fun childName(parent: UnsafeQualifiedName, name: String): QualifiedName =
    parent.child(Identifier.identifier(name)).toSafe()

// Splits a type into lower and upper bounds with captured arguments replaced.
fun approximateCaptured(type: TypeRef): ApproximationBounds {
    // When m_2.O(type) holds, the results of m_2.S and m_2.h0 on the type are approximated
    // separately. The new lower type pairs the two lower results and the new upper type pairs the
    // two upper results; each pair is rebuilt with FlexibleTypeFactory and passed through
    // TypeEnhancement.inherit with the original type.
    if (m_2.O(type)) {
        val lowerBounds = approximateCaptured(m_2.S(type))
        val upperBounds = approximateCaptured(m_2.h0(type))
        val lower = TypeEnhancement.inherit(
            FlexibleTypeFactory.create(m_2.S(lowerBounds.lower), m_2.h0(upperBounds.lower)),
            type
        )
        val upper = TypeEnhancement.inherit(
            FlexibleTypeFactory.create(m_2.S(lowerBounds.upper), m_2.h0(upperBounds.upper)),
            type
        )
        return ApproximationBounds(lower, upper)
    }
    val constructor = type.typeConstructor()
    // A captured type is replaced by its projection's type with the original's nullability.
    // Variance ordinal 1 gives that type as lower and nullable Any as upper; ordinal 2 gives
    // Nothing, with the same nullability, as lower and the projected type as upper; any other
    // ordinal throws AssertionError.
    if (type.typeConstructor() is CapturedConstructor) {
        val projection = (constructor as CapturedConstructor).projection()
        val projectedType = TypeUtil.withNullability(projection.getType(), type.isNullableMarked())
        return when (projection.variance().ordinal) {
            1 -> ApproximationBounds(projectedType, m_2.B(type).nullableAnyType())
            2 -> {
                val nothingType = TypeUtil.withNullability(m_2.B(type).nothingType(), type.isNullableMarked())
                ApproximationBounds(nothingType, projectedType)
            }
            else -> throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
        }
    }
    // Without arguments, or when the argument count differs from the constructor's parameter
    // count, the arguments cannot be paired with parameters, so the type is returned as both of
    // its own bounds.
    if (type.arguments().isEmpty() || type.arguments().size != constructor.getParameters().size) {
        return ApproximationBounds(type, type)
    }
    val lowerArguments = ArrayList<TypeArgumentBounds>()
    val upperArguments = ArrayList<TypeArgumentBounds>()
    for ((argument, parameter) in type.arguments().zip(constructor.getParameters())) {
        // A star argument counts as out-variance; any other argument combines the parameter's
        // declared variance with its own use-site variance.
        val kind = if (argument.isStar()) VarianceKind.OUT_VARIANCE else VarianceRules.combine(parameter.variance(), argument.variance())
        // Ordinal 0 keeps the argument as both ends, 1 widens the outer end to nullable Any, and 2
        // narrows the inner end to Nothing.
        val bounds = when (kind.ordinal) {
            0 -> TypeArgumentBounds(parameter, argument.getType(), argument.getType())
            1 -> TypeArgumentBounds(parameter, argument.getType(), DescriptorHelpers.builtIns(parameter).nullableAnyType())
            2 -> TypeArgumentBounds(parameter, DescriptorHelpers.builtIns(parameter).nothingType(), argument.getType())
            else -> throw androidx.fragment.app.z_2()
        }
        // Star arguments keep the same bounds on both sides and are not approximated any further.
        if (argument.isStar()) {
            lowerArguments.add(bounds)
            upperArguments.add(bounds)
            continue
        }
        val inBounds = approximateCaptured(bounds.inType)
        val outBounds = approximateCaptured(bounds.outType)
        // The lower approximation gets the inner end's upper result and the outer end's lower
        // result, which narrows the range; the upper approximation takes the opposite pair and
        // widens it.
        lowerArguments.add(TypeArgumentBounds(bounds.typeParameter, inBounds.upper, outBounds.lower))
        upperArguments.add(TypeArgumentBounds(bounds.typeParameter, inBounds.lower, outBounds.upper))
    }
    // If any lower argument's inner type is not a subtype of its outer type, no valid lower type
    // exists, so Nothing is used instead.
    val hasNonSubtype = lowerArguments.any { !TypeCheckers.DEFAULT.isSubtype(it.inType, it.outType) }
    val lower = if (hasNonSubtype) {
        m_2.B(type).nothingType()
    } else {
        replaceArguments(lowerArguments, type)
    }
    val upper = replaceArguments(upperArguments, type)
    return ApproximationBounds(lower, upper)
}

/**
 * Each call returns a new list, filled by collectPackageFragmentsInto.
 */
fun PackageFragmentSource.packageFragmentsOf(fqName: QualifiedName): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    collectPackageFragmentsInto(fqName, list)
    return list
}

/**
 * Any decoder other than a JsonDecoder fails with IllegalStateException naming the decoder's
 * actual class.
 */
fun Decoder.requireJsonDecoder(): JsonDecoder =
    this as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
        )

@Suppress("UNCHECKED_CAST")
fun KClass<Any>.builtinSerializerFor(
    types: List<KType>,
    serializers: List<KSerializer<Any?>>
): KSerializer<out Any?>? {
    // Matches on exact class identity and passes the element serializers in order. List-like
    // classes pass 0, HashSet 1 and Set-like classes 2 to CollectionSerializer, and maps and pairs
    // likewise split by number. A Map needs two serializers and Triple three, so a shorter list
    // throws IndexOutOfBoundsException.
    val serializer: KSerializer<out Any?>? = when {
        this == Collection::class || this == List::class || this == MutableList::class || this == ArrayList::class ->
            CollectionSerializer(serializers[0], 0)
        this == HashSet::class -> CollectionSerializer(serializers[0], 1)
        this == Set::class || this == MutableSet::class || this == LinkedHashSet::class ->
            CollectionSerializer(serializers[0], 2)
        this == HashMap::class -> MapSerializerOf(serializers[0], serializers[1], 0)
        this == Map::class || this == MutableMap::class || this == LinkedHashMap::class ->
            MapSerializerOf(serializers[0], serializers[1], 1)
        this == Map.Entry::class -> PairSerializerOf(serializers[0], serializers[1], 0)
        this == Pair::class -> PairSerializerOf(serializers[0], serializers[1], 1)
        this == Triple::class -> TripleValueSerializer(serializers[0], serializers[1], serializers[2])
        // Arrays take their element class from the first type argument, so types must not be empty
        // when the class is an array.
        toJavaClass().isArray -> ArrayValueSerializer(types[0].classifier as KClass<Any>, serializers[0])
        else -> null
    }
    // Classes not listed above fall through to SerializerLookup.construct with the same
    // serializers.
    return serializer ?: SerializerLookup.construct(this, *serializers.toTypedArray())
}

fun Encoder.requireJsonEncoder(): JsonEncoder =
    this as? JsonEncoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
        )

fun bindUndeliveredHandler(handler: (Any?) -> Unit, element: Any?, context: CoroutineContext): UndeliveredHandlerBinding =
    UndeliveredHandlerBinding(handler, element, context, 6)

fun buildReadOnly(builder: ArrayListBuilder): ArrayListBuilder {
    // Only a root builder can be frozen; one with a parent throws. An empty builder is replaced by
    // the shared EMPTY instance, so callers must keep the returned value rather than the argument.
    if (builder.parent != null) {
        throw IllegalStateException()
    }
    builder.checkMutable()
    builder.readOnly = true
    return if (builder.length <= 0) ArrayListBuilder.EMPTY else builder
}

fun hevcCodecString(
    profileSpace: Int,
    highTier: Boolean,
    profile: Int,
    compatibility: Int,
    constraints: IntArray,
    level: Int
): String {
    // The profile space name comes from profileSpaceNames by index, so profileSpace must lie in
    // that array's range. Compatibility is printed in uppercase hex and the tier as H or L.
    val prefix = MediaUtil.formatInvariant(
        "hvc1.%s%d.%X.%c%d",
        profileSpaceNames[profileSpace],
        profile,
        compatibility,
        if (highTier) 'H' else 'L',
        level
    )
    val builder = StringBuilder(prefix)
    // Trailing zero constraint bytes are left out.
    var length = constraints.size
    while (length > 0 && constraints[length - 1] == 0) {
        length--
    }
    // Zeros in front of the last non-zero byte are kept, so constraints [0, 0xB0, 0] give
    // ".00.B0". Constraints that are all zero add nothing at all.
    for (index in 0 until length) {
        builder.append(String.format(".%02X", constraints[index]))
    }
    return builder.toString()
}

fun ReceiveSource.asFlowSource(): ChannelSourceFlow =
    ChannelSourceFlow(this, false, EmptyCoroutineContext, -3, OverflowPolicy.SUSPEND)

/**
 * Writes two lowercase hex digits per byte, in order. %02x on a Byte prints its unsigned value, so
 * the byte -1 gives "ff".
 */
fun bytesToHex(bytes: ByteArray): String {
    val buffer = StringBuffer()
    for (b in bytes) {
        buffer.append(String.format("%02x", b))
    }
    return buffer.toString()
}

fun <E> callUndeliveredHandler(
    handler: (E) -> Unit,
    element: E,
    previous: androidx.fragment.app.z_2?
): androidx.fragment.app.z_2? {
    // Runs the handler on the element and gathers its failures. A first failure, or one that is
    // already previous's cause, is wrapped as the cause of a new z_2 whose message names the
    // element. Any later failure is added to previous as suppressed, and previous is returned.
    // When the handler does not throw, previous is returned unchanged.
    try {
        handler(element)
    } catch (e: Throwable) {
        if (previous == null || previous.cause === e) {
            return androidx.fragment.app.z_2("Exception in undelivered element handler for $element", e)
        }
        previous.addSuppressed(e)
    }
    return previous
}

fun replaceArguments(arguments: ArrayList<TypeArgumentBounds>, type: TypeRef): TypeRef {
    type.arguments().size
    arguments.size
    // Turns each bounds pair into a projection. Equal ends give a plain argument. For a parameter
    // not declared in, a Nothing inner end gives an out-projection of the outer type, a nullable
    // Any outer end gives an in-projection of the inner type, and anything else gives an
    // out-projection of the outer type. A projection that repeats the declared variance is written
    // as invariant. In-parameters with differing ends keep the inner type.
    val projections = arguments.map { bounds ->
        TypeCheckers.DEFAULT.isSubtype(bounds.inType, bounds.outType)
        val inType = bounds.inType
        val outType = bounds.outType
        if (inType != outType) {
            val parameter = bounds.typeParameter
            if (parameter.variance() != VarianceKind.IN_VARIANCE) {
                if (BuiltInChecks.isNothing(inType) && parameter.variance() != VarianceKind.IN_VARIANCE) {
                    val kind = if (VarianceKind.OUT_VARIANCE == parameter.variance()) VarianceKind.INVARIANT else VarianceKind.OUT_VARIANCE
                    return@map TypeArgumentImpl(outType, kind)
                }
                return@map if (BuiltInChecks.isAny(outType) && outType.isNullableMarked()) {
                    val kind = if (VarianceKind.IN_VARIANCE == parameter.variance()) VarianceKind.INVARIANT else VarianceKind.IN_VARIANCE
                    TypeArgumentImpl(inType, kind)
                } else {
                    val kind = if (VarianceKind.OUT_VARIANCE == parameter.variance()) VarianceKind.INVARIANT else VarianceKind.OUT_VARIANCE
                    TypeArgumentImpl(outType, kind)
                }
            }
        }
        TypeArgumentImpl(inType)
    }
    return h_2.E(type, projections, null, 6)
}

/**
 * Tries i_2.y with its third argument true, and calls h_2.H only when that lookup returns null.
 */
fun SerializersModule.serializerFor(type: KType): KSerializer<Any?> =
    i_2.y(this, type, true) ?: h_2.H(h_2.w(type))

/**
 * Zero passes. A negative value throws, e.g. name "limit" with -5 gives "limit (-5) must be >= 0".
 */
fun checkNotNegative(value: Long, name: String) {
    if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
    }
}

fun SerializersModule.serializersFor(typeArguments: List<KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? {
    // With failOnMissing false, the first type without a serializer makes the whole result null,
    // because the return leaves the function. With true, each type goes through serializerFor and
    // its fallback, so the list itself is never null.
    if (!failOnMissing) {
        return typeArguments.map { type ->
            i_2.y(this, type, false) ?: return null
        }
    }
    return typeArguments.map { type -> serializerFor(type) }
}

/**
 * Indexed sources append through their own collectPackageFragments; any other source appends its
 * whole getPackageFragments result.
 */
fun PackageFragmentSource.collectPackageFragmentsInto(fqName: QualifiedName, list: ArrayList<Any?>) {
    if (this is IndexedPackageFragmentSource) {
        collectPackageFragments(fqName, list)
    } else {
        list.addAll(getPackageFragments(fqName))
    }
}

fun Encoder.encodeNullableValue(serializer: KSerializer<Any?>, value: Any?) {
    // A serializer whose descriptor is nullable receives the value as it is. Otherwise null
    // becomes encodeNull, and a present value is written after encodeNotNullMark, which lets the
    // reading side tell the two cases apart.
    if (serializer.descriptor.isNullable) {
        encodeSerializableValue(serializer, value)
        return
    }
    if (value == null) {
        encodeNull()
    } else {
        encodeNotNullMark()
        encodeSerializableValue(serializer, value)
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> Flow<T>.firstValue(): T {
    var result: Any? = ScopeHelpers.NO_VALUE
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw AbortCollection(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortCollection) {
        if (e.owner !== collector) {
            throw e
        }
    }
    if (result === ScopeHelpers.NO_VALUE) {
        throw NoSuchElementException("Expected at least one element")
    }
    return result as T
}

fun Caller.arity(): Int = parameterTypes().size

fun ValueDescriptor.hasNoTarget(): Boolean = target() == null

/**
 * A FailedState becomes a failed Result carrying its cause; any other state, null included,
 * becomes a success wrapping that state.
 */
fun recoverState(state: Any?): Result<Any?> =
    if (state is FailedState) Result.failure(state.cause) else Result.success(state)
