@file:JvmName("FragmentExtensionsKt")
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

@JvmField
val emptyTriplet = Triplet(null, null, null)

@JvmField
val sharedRegistry = SharedRegistry()

@JvmField
val nalStartCode = byteArrayOf(0, 0, 0, 1)

@JvmField
val profileSpaceNames = arrayOf("", "A", "B", "C")

// Class of this file, used as the key for the crash guard.
private val fileClass: Class<*> = object {}.javaClass.enclosingClass

fun flattenNamesToSet(scopes: Iterable<NamedScope>): HashSet<Any?>? {
    val set = HashSet<Any?>()
    for (scope in scopes) {
        // A single scope that cannot list its names makes the whole result null, not partial. An
        // empty iterable gives an empty set.
        val names = scope.names() ?: return null
        set.addAll(names)
    }
    return set
}

/**
 * Shows a streak dialog with the given parameters.
 * @param streakType The type of streak.
 * @param streakCount The number of streaks that have been achieved.
 */
fun Fragment.showStreakDialog(
    streakType: Int,
    streakCount: Int,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?
) {
    val dialog = StreakDialog()
    dialog.arguments = Bundle().apply {
        putInt("streak_type", streakType)
        putInt("streak_count", streakCount)
    }
    dialog.primaryAction = primaryAction
    dialog.secondaryAction = secondaryAction
    dialog.show(childFragmentManager, null)
}

fun Annotation.annotationKClass(): KClass<out Annotation> =
    (this as java.lang.annotation.Annotation).annotationType().kotlin

fun Fragment.shareFile(filePath: String, isImage: Boolean) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = if (isImage) "image/*" else "video/*"
        // Does nothing without a context. getUriForFile throws for a file outside the provider's
        // configured paths, and that exception is caught and only printed.
        context?.let { ctx ->
            val fileUri = FileProvider.getUriForFile(
                ctx,
                "com.coloringchallenge.draw.paint.quiz.lorvebex.fileprovider",
                File(filePath)
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)

            val chooserIntent = Intent.createChooser(shareIntent, "Share file")
            val resInfoList = ctx.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)

            for (resolveInfo in resInfoList) {
                // Every activity the chooser can resolve gets read and write access to the URI
                // before the chooser starts.
                ctx.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }

            startActivity(chooserIntent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Caller.arity(): Int = parameterTypes().size

fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

fun colorStateListOf(drawable: Drawable?): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    }
    // ColorStateListDrawable exists only from API 29. Any other drawable, or null, gives null.
    if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}

fun toLowerCaseAscii(text: String): String {
    val length = text.length
    var index = 0
    while (index < length) {
        val current = text[index]
        if (current >= 'A' && current <= 'Z') {
            // The string is copied only from the first upper-case letter on. Input without A-Z is
            // returned as the same instance.
            val chars = text.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c >= 'A' && c <= 'Z') {
                    // XOR with 0x20 flips the ASCII case bit, for example 'A' (0x41) to 'a'
                    // (0x61). Characters outside A-Z, including non-ASCII letters, are left
                    // unchanged.
                    chars[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return text
}

fun <T : Any> KClass<T>.toJavaClass(): Class<T> = this.java

fun toUpperCaseAscii(text: String): String {
    val length = text.length
    var index = 0
    while (index < length) {
        val current = text[index]
        if (current >= 'a' && current <= 'z') {
            // The string is copied only from the first lower-case letter on. Input without a-z is
            // returned as the same instance.
            val chars = text.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c >= 'a' && c <= 'z') {
                    chars[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return text
}

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    val javaClass = toJavaClass()
    // Non-primitive classes are returned unchanged, with primitives mapped to their boxed classes.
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

fun Fragment.logFragmentEvent(eventName: String?, params: HashMap<String, Any>?) {
    context?.let { ctx ->
        AnalyticsLogger.logEvent(ctx, eventName, params)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaPrimitiveType(): Class<T>? {
    val javaClass = toJavaClass()
    // Primitive classes are returned as they are. Boxed classes map to their primitives, and any
    // other class gives null.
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

fun Fragment.preloadSplashAd() {
    val activity = activity ?: return
    val config = AdConfigStore.get(activity).currentConfig()
    val shouldShowAd = config?.placements?.get("splash")?.enabled ?: false
    if (shouldShowAd) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        AdManager.instance!!
        AppOpenAdManager.shared.load(activity)
        // Throws if the observer instance has not been set before this call.
        val observer = AppLifecycleObserver.instance!!
        m0_2.k.h.b(observer)
    }
    // The general ad preload runs whether or not the splash placement is enabled.
    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activity)
    }
    val manager = AdManager.instance!!
    manager.preload(activity)
}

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
    return classBound?.erasedTypeClass() ?: Any::class
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun KType.erasedTypeClass(): KClass<*> {
    val classifier = classifier
    if (classifier != null) {
        return classifier.erasedClass()
    }
    throw ReflectionError("Cannot calculate JVM erasure for type: $this")
}

fun <T> List<T>.lastPosition(): Int = size - 1

fun rootViewOf(activity: Activity?): View? {
    // When the guard is disabled for this file, null is returned before the activity is touched.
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
        // Errors that are not Exceptions are reported to the crash guard, and null is still
        // returned.
        CrashGuard.handle(fileClass, t)
    }
    return view
}

fun runtimeLogTag(name: String): String {
    // Before API 26, Android limits log tags to 23 characters. A 15-character name gives a
    // 24-character tag, which loses its last character.
    if (Build.VERSION.SDK_INT < 26) {
        val tag = "TRuntime.$name"
        return if (tag.length > 23) tag.substring(0, 23) else tag
    }
    return "TRuntime.$name"
}

fun View.gone() {
    visibility = View.GONE
}

fun indexKey(clazz: KClass<*>, qualifier: KeyQualifier?, scopeQualifier: KeyQualifier): String {
    // An absent qualifier leaves the middle segment empty, giving keys of the form name::scope.
    val qualifierValue = qualifier?.value ?: ""
    return ClassNames.fullName(clazz) + ":" + qualifierValue + ":" + scopeQualifier
}

fun PackageFragmentSource.isEmptyFor(fqName: QualifiedName): Boolean =
    if (this is IndexedPackageFragmentSource) isEmpty(fqName) else packageFragmentsOf(fqName).isEmpty()

fun isEmulator(): Boolean {
    // Any single matching build property is enough to report an emulator.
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
    if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
        return true
    }
    return "google_sdk" == Build.PRODUCT
}

fun TypeRef.isErrorLike(): Boolean {
    val unwrapped = unwrapped()
    return unwrapped is ErrorTypeRef || (unwrapped is WrappedTypeRef && unwrapped.original() is ErrorTypeRef)
}

fun ValueDescriptor.hasNoTarget(): Boolean = target() == null

fun Fragment.launchOnViewLifecycle(work: () -> Any?) {
    // Requires a created view, since viewLifecycleOwner throws otherwise. The job is cancelled
    // when the view is destroyed.
    val scope = viewLifecycleOwner.lifecycleScope
    // Main.immediate starts the work without a redispatch when already on the main thread.
    scope.launch(Dispatchers.Main.immediate + LoggingExceptionHandler(3)) {
        work()
    }
}

fun <T> singleItemList(item: T): List<T> = Collections.singletonList(item)

fun <T> listOfItems(vararg elements: T): List<T> =
    if (elements.size > 0) elements.asList() else emptyList()

fun <T : Any> listOfNotNullItem(item: T?): List<T> =
    if (item != null) singleItemList(item) else emptyList()

fun <T> mutableListOfItems(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

fun Fragment.navigateTo(actionId: Int, args: Bundle?) {
    activity?.let { activity ->
        try {
            k_2.A(activity).navigate(actionId, args, navOptions { NavigationLambda.defaultNavOptions(this) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Fragment.navigateWithArgs(
    actionId: Int,
    destinationId: Int = R.id.homeFragment,
    clearBackStack: Boolean = false,
    args: Bundle? = null
) {
    activity?.let { activity ->
        try {
            k_2.A(activity).navigate(actionId, args, navOptions(NavOptionsBuilder(destinationId, clearBackStack)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun childName(parent: UnsafeQualifiedName, name: String): QualifiedName =
    parent.child(Identifier.identifier(name)).toSafe()

fun Fragment.addBackPressedAction(runnable: Runnable?) {
    val activity: HostActivity = activity ?: return
    val dispatcher = activity.onBackPressedDispatcher
    if (dispatcher != null) {
        // Tied to the view lifecycle, so the callback is removed with the view.
        dispatcher.addCallback(viewLifecycleOwner, BackPressedAction(runnable, 0))
    }
}

// Splits a type into lower and upper bounds with captured arguments replaced.
fun approximateCaptured(type: TypeRef): ApproximationBounds {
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
    if (type.typeConstructor() is CapturedConstructor) {
        val projection = (constructor as CapturedConstructor).projection()
        val projectedType = TypeUtil.withNullability(projection.getType(), type.isNullableMarked())
        // Ordinal 1 gives the projected type as lower bound and nullable Any as upper. Ordinal 2
        // gives Nothing, with the type's nullability, as lower and the projected type as upper.
        return when (projection.variance().ordinal) {
            1 -> ApproximationBounds(projectedType, m_2.B(type).nullableAnyType())
            2 -> {
                val nothingType = TypeUtil.withNullability(m_2.B(type).nothingType(), type.isNullableMarked())
                ApproximationBounds(nothingType, projectedType)
            }
            else -> throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
        }
    }
    // Types with no arguments, or with an argument count that differs from the constructor's
    // parameters, are returned unchanged as both bounds.
    if (type.arguments().isEmpty() || type.arguments().size != constructor.getParameters().size) {
        return ApproximationBounds(type, type)
    }
    val lowerArguments = ArrayList<TypeArgumentBounds>()
    val upperArguments = ArrayList<TypeArgumentBounds>()
    for ((argument, parameter) in type.arguments().zip(constructor.getParameters())) {
        val kind = if (argument.isStar()) VarianceKind.OUT_VARIANCE else VarianceRules.combine(parameter.variance(), argument.variance())
        val bounds = when (kind.ordinal) {
            0 -> TypeArgumentBounds(parameter, argument.getType(), argument.getType())
            1 -> TypeArgumentBounds(parameter, argument.getType(), DescriptorHelpers.builtIns(parameter).nullableAnyType())
            2 -> TypeArgumentBounds(parameter, DescriptorHelpers.builtIns(parameter).nothingType(), argument.getType())
            else -> throw androidx.fragment.app.z_2()
        }
        // Star arguments are stored as computed and are not recursed into.
        if (argument.isStar()) {
            lowerArguments.add(bounds)
            upperArguments.add(bounds)
            continue
        }
        val inBounds = approximateCaptured(bounds.inType)
        val outBounds = approximateCaptured(bounds.outType)
        // The lower type narrows each argument by taking the upper approximation of its in-type
        // and the lower of its out-type. The upper type widens by doing the reverse.
        lowerArguments.add(TypeArgumentBounds(bounds.typeParameter, inBounds.upper, outBounds.lower))
        upperArguments.add(TypeArgumentBounds(bounds.typeParameter, inBounds.lower, outBounds.upper))
    }
    // If narrowing leaves any argument whose in-type is not a subtype of its out-type, no valid
    // lower type exists, and Nothing is used instead.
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
 * Empty and single-element lists are replaced by compact immutable lists. Longer lists are
 * returned as the same instance.
 */
fun <T> List<T>.compactList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> singleItemList(this[0])
    else -> this
}

fun <T> arrayListOfItems(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

fun PackageFragmentSource.packageFragmentsOf(fqName: QualifiedName): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    collectPackageFragmentsInto(fqName, list)
    return list
}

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
    // serializers must follow the type-argument order. Maps and pairs read two entries, Triple
    // reads three, and arrays take their element class from the first type argument.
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
        toJavaClass().isArray -> ArrayValueSerializer(types[0].classifier as KClass<Any>, serializers[0])
        else -> null
    }
    // Classes matching none of the built-in collection and tuple cases go through
    // SerializerLookup.
    return serializer ?: SerializerLookup.construct(this, *serializers.toTypedArray())
}

fun Encoder.requireJsonEncoder(): JsonEncoder =
    this as? JsonEncoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
        )

fun Fragment.popBackTo(destinationId: Int?) {
    try {
        val navController = k_2.A(requireActivity())
        if (destinationId != null) {
            // Pops down to the destination and keeps it on the stack, without saving the popped
            // state. A null destination falls back to navigateUp.
            navController.popBackStack(destinationId, false, false)
        } else {
            navController.navigateUp()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun bindUndeliveredHandler(handler: (Any?) -> Unit, element: Any?, context: CoroutineContext): UndeliveredHandlerBinding =
    UndeliveredHandlerBinding(handler, element, context, 6)

fun Fragment.restoreFragmentState(navBundle: Bundle?) {
    // Runs only for a nested fragment that is still attached to an activity.
    if (parentFragment != null && activity != null) {
        try {
            activity?.let {
                val navController = k_2.A(it)
                com.bumptech.glide.d_2.D(navBundle, this)
                navController.popBackStack()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun buildReadOnly(builder: ArrayListBuilder): ArrayListBuilder {
    if (builder.parent != null) {
        throw IllegalStateException()
    }
    builder.checkMutable()
    builder.readOnly = true
    // Only a root builder, with no parent, can be finished. An empty one returns the shared EMPTY
    // instance in place of the builder.
    return if (builder.length <= 0) ArrayListBuilder.EMPTY else builder
}

fun Fragment.loadImageFromFile(filePath: String) {
    val requestManager = com.bumptech.glide.Glide.with(this)
    val file = File(filePath)
    val requestBuilder = requestManager.asDrawable().load(file)
    requestBuilder.preload()
}

fun hevcCodecString(
    profileSpace: Int,
    highTier: Boolean,
    profile: Int,
    compatibility: Int,
    constraints: IntArray,
    level: Int
): String {
    // profileSpace must be 0 to 3, otherwise the array lookup throws. Example: space 0, low tier,
    // profile 1, compatibility 6, level 93 and constraints [0x90,0,0,0,0,0] give
    // "hvc1.1.6.L93.90". Compatibility is printed in hex.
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
    // If all constraint bytes are zero, no constraint part is appended.
    while (length > 0 && constraints[length - 1] == 0) {
        length--
    }
    for (index in 0 until length) {
        builder.append(String.format(".%02X", constraints[index]))
    }
    return builder.toString()
}

fun ReceiveSource.asFlowSource(): ChannelSourceFlow =
    ChannelSourceFlow(this, false, EmptyCoroutineContext, -3, OverflowPolicy.SUSPEND)

fun bytesToHex(bytes: ByteArray): String {
    val buffer = StringBuffer()
    for (b in bytes) {
        // For a Byte argument, %02x prints the unsigned value, so -1 becomes "ff". Example: [0x0A,
        // -1] gives "0aff".
        buffer.append(String.format("%02x", b))
    }
    return buffer.toString()
}

fun recoverState(state: Any?): Result<Any?> =
    if (state is FailedState) Result.failure(state.cause) else Result.success(state)

fun <E> callUndeliveredHandler(
    handler: (E) -> Unit,
    element: E,
    previous: androidx.fragment.app.z_2?
): androidx.fragment.app.z_2? {
    try {
        handler(element)
    } catch (e: Throwable) {
        // The first failure is wrapped. Later ones are added as suppressed, except when the
        // handler throws the wrapped cause again, which gives a fresh wrapper.
        if (previous == null || previous.cause === e) {
            return androidx.fragment.app.z_2("Exception in undelivered element handler for $element", e)
        }
        previous.addSuppressed(e)
    }
    return previous
}

fun Fragment.setAdsEnabled(enabled: Boolean = false) {
    val activity = activity ?: return
    // Consent is requested through the ads layer, and the outcome is answered through this
    // fragment's ConsentCallback. A call made while an outcome is being delivered (a callback
    // that calls setAdsEnabled again) starts no new request.
    val callback = this as? ConsentCallback
    if (callback != null && !ConsentRequestGuard.delivering) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val trackingConfig = a0_2.j
        AdManager.instance!!.requestConsent(
            activity,
            trackingConfig?.consentOptions,
            trackingConfig?.isDebug ?: false,
            ConsentRequestGuard(callback)
        )
    }
    // Ads are preloaded again only when they are being enabled.
    if (enabled) {
        preloadSplashAd()
    }
}

fun CoroutineContext.cancelJob(cause: CancellationException?) {
    this[Job]?.cancel(cause)
}

fun replaceArguments(arguments: ArrayList<TypeArgumentBounds>, type: TypeRef): TypeRef {
    type.arguments().size
    arguments.size
    // Each in/out pair becomes one projection. Equal bounds, or a parameter declared IN_VARIANCE,
    // use the in-type directly.
    val projections = arguments.map { bounds ->
        TypeCheckers.DEFAULT.isSubtype(bounds.inType, bounds.outType)
        val inType = bounds.inType
        val outType = bounds.outType
        if (inType != outType) {
            val parameter = bounds.typeParameter
            if (parameter.variance() != VarianceKind.IN_VARIANCE) {
                // An in-bound of Nothing carries no information, so only the out-type is kept. The
                // projection stays plain when the parameter is already declared out.
                if (BuiltInChecks.isNothing(inType) && parameter.variance() != VarianceKind.IN_VARIANCE) {
                    val kind = if (VarianceKind.OUT_VARIANCE == parameter.variance()) VarianceKind.INVARIANT else VarianceKind.OUT_VARIANCE
                    return@map TypeArgumentImpl(outType, kind)
                }
                // An out-bound of nullable Any carries no information, so the in-type is kept as
                // an in-projection.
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
 * Tells failures thrown by the downstream collector apart from failures of the upstream flow.
 * Upstream failures are returned, not thrown. Downstream failures and this coroutine's own
 * cancellation are rethrown. A null result means the flow completed normally.
 */
suspend fun <T> Flow<T>.catchFrom(collector: FlowCollector<T>): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                // Records the exact exception thrown by emit, so the outer catch can recognise it
                // by identity even after it has passed through upstream operators.
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        if (downstream != null && downstream == e) {
            throw e
        }
        val job = coroutineContext[Job]
        // When the job was cancelled with this very exception, it is cancellation and not an
        // upstream error, so it must propagate instead of being returned.
        val cancelledWithThis = job != null && job.isCancelled && job.getCancellationException() == e
        if (cancelledWithThis) {
            throw e
        }
        if (downstream == null) {
            return e
        }
        // An upstream cancellation that arrives after a downstream failure must not hide it. The
        // downstream error is thrown with the cancellation attached as suppressed.
        if (e is CancellationException) {
            downstream.addSuppressed(e)
            throw downstream
        }
        // Any other upstream error wins, and the downstream error is kept as suppressed.
        e.addSuppressed(downstream)
        throw e
    }
    return null
}

fun Fragment.logScreenView(screenName: String) {
    context?.let { context ->
        val tracker = EventTrackerFactory(context).create()
        tracker.sink().logEvent(
            com.bumptech.glide.e_2.j(
                "screen_name" to screenName,
                "screen_class" to screenName
            ),
            "screen_view"
        )
    }
}

fun BaseBindingFragment<*>.showStreakIfNeeded(
    isFirst: Boolean,
    streakCount: Int,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?
) {
    // && binds tighter than ||. A first streak shows only at count 1, and a later streak shows for
    // any nonzero count.
    if (isFirst && streakCount == 1 || !isFirst && streakCount != 0) {
        val streakType = if (isFirst) 0 else 1
        showStreakDialog(streakType, streakCount, primaryAction, secondaryAction)
    }
}

fun SerializersModule.serializerFor(type: KType): KSerializer<Any?> =
    i_2.y(this, type, true) ?: h_2.H(h_2.w(type))

fun checkNotNegative(value: Long, name: String) {
    // Zero is accepted. Only negative values throw.
    if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
    }
}

fun SerializersModule.serializersFor(typeArguments: List<KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? {
    if (!failOnMissing) {
        // The return inside the inline map leaves the whole function. Any missing serializer
        // yields null instead of a partial list.
        return typeArguments.map { type ->
            i_2.y(this, type, false) ?: return null
        }
    }
    // With failOnMissing set, a missing serializer is resolved through serializerFor's fallback
    // instead of producing null.
    return typeArguments.map { type -> serializerFor(type) }
}

fun requireNotNegative(value: Int, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

fun setDimensionRatio(view: ConstraintLayout, parent: ConstraintLayout, ratio: String) {
    val constraintSet = ConstraintSet()
    // Cloning copies the parent's current constraints, so applyTo changes only this view's ratio.
    // The view needs an id.
    constraintSet.clone(parent)
    constraintSet.setDimensionRatio(view.id, ratio)
    constraintSet.applyTo(parent)
}

fun <T> Fragment.collectLatestWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit) {
    lifecycleScope.launch(Dispatchers.Main.immediate + LoggingExceptionHandler(0)) {
        // Collection is cancelled whenever the lifecycle drops below STARTED, and the flow is
        // collected again from the start on return.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatestValues(action)
        }
    }
}

fun Fragment.loadBannerAd(adContainer: ViewGroup, adUnit: String?) {
    val activity = activity ?: return
    // Earlier views are removed so that reloading does not stack banners in the container.
    adContainer.removeAllViews()
    val listener = BannerListener()
    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activity)
    }
    val arch = AdManager.instance!!
    arch.showBanner(activity, adContainer, adUnit, listener)
}

suspend fun <T> Flow<T>.collectLatestValues(action: suspend (T) -> Unit) {
    // mapLatest cancels the action still running for an older value when a new one arrives.
    // buffer(0) keeps finished results from queuing.
    mapLatest(action).buffer(0).collect()
}

fun Fragment.showAdWithFallback(
    primaryAdUnit: String?,
    fallbackAdUnit: String?,
    adContainer: ViewGroup,
    nativeContainer: NativeAdView
) {
    val hasPrimaryAd: Boolean = AdAvailability.isEnabled(requireActivity(), primaryAdUnit)
    val hasFallbackAd: Boolean = AdAvailability.isEnabled(requireActivity(), fallbackAdUnit)
    // With both keys enabled, the banner uses the primary key and the native ad the fallback key.
    // With one key, showBannerOrNative picks the banner if the primary is enabled, otherwise the
    // native.
    when {
        hasPrimaryAd && hasFallbackAd -> {
            loadBannerAd(adContainer, primaryAdUnit)
            showNativeAd(nativeContainer, fallbackAdUnit)
        }

        hasFallbackAd -> {
            showBannerOrNative(primaryAdUnit, fallbackAdUnit, adContainer, nativeContainer)
        }

        hasPrimaryAd -> {
            showBannerOrNative(primaryAdUnit, fallbackAdUnit, adContainer, nativeContainer)
        }

        else -> {
            i0_2.D(nativeContainer)
            i0_2.D(adContainer)
        }
    }
}

fun <T> Fragment.collectOnViewLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) {
    // viewLifecycleOwner throws when the fragment has no view, so this must run between view
    // creation and destruction.
    viewLifecycleOwner.lifecycleScope.launch(LoggingExceptionHandler(1)) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

fun Fragment.showBannerOrNative(
    bannerKey: String?,
    nativeKey: String?,
    bannerView: ViewGroup,
    nativeView: NativeAdView,
) {
    val hasBanner: Boolean = AdAvailability.isEnabled(requireActivity(), bannerKey)
    val hasNative: Boolean = AdAvailability.isEnabled(requireActivity(), nativeKey)
    // The banner takes precedence over the native ad when both keys are enabled.
    when {
        hasBanner -> {
            loadBannerAd(bannerView, bannerKey)
            i0_2.D(nativeView)
        }
        hasNative -> {
            showNativeAd(nativeView, nativeKey)
            i0_2.D(bannerView)
        }
        else -> {
            i0_2.D(nativeView)
            i0_2.D(bannerView)
        }
    }
}

fun <T> Fragment.collectWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit) {
    lifecycleScope.launch(LoggingExceptionHandler(2)) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

fun Fragment.showConfirmDialog(
    title: String,
    message: String,
    positiveButtonTextColor: Int,
    negativeButtonTextColor: Int,
    positiveButtonText: String,
    negativeButtonText: String,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
    tertiaryAction: (() -> Unit)?
) {
    val dialog = MediaDataLoaderFactory.create(
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveButtonTextColor = positiveButtonTextColor,
        negativeButtonTextColor = negativeButtonTextColor,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        tertiaryAction = tertiaryAction
    )
    dialog.show(childFragmentManager, null)
}

fun PackageFragmentSource.collectPackageFragmentsInto(fqName: QualifiedName, list: ArrayList<Any?>) {
    if (this is IndexedPackageFragmentSource) {
        collectPackageFragments(fqName, list)
    } else {
        list.addAll(getPackageFragments(fqName))
    }
}

fun Fragment.showRewardedAd(key: String?, action: Runnable?) {
    val activityRef = activity ?: return
    val onAdFinished = CallbackRunnable(action, 4)
    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activityRef)
    }
    val arch = AdManager.instance!!
    val listener = RunnableWrapper(onAdFinished, 1)
    // An ad that is already loaded is shown at once. Otherwise it is loaded and then shown.
    if (AdManager.isLoaded(activityRef, key)) {
        arch.interstitials().showLoaded(activityRef, key, true, listener)
    } else {
        arch.interstitials().loadAndShow(activityRef, key, true, listener)
    }
}

fun logDebug(name: String, format: String, argument: Any?) {
    val tag = runtimeLogTag(name)
    // Checked before formatting, so the format call is skipped whenever the tag is not loggable.
    if (Log.isLoggable(tag, Log.DEBUG)) {
        Log.d(tag, String.format(format, argument))
    }
}

fun BaseBindingFragment<*>.showFullCategoryAd(action: com.applovin.exoplayer2.m.q_2?) {
    val activityRef = activity ?: return
    val onAdFinished = CallbackRunnable(action, 5)
    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activityRef)
    }
    val arch = AdManager.instance!!
    val listener = RunnableWrapper(onAdFinished, 1)
    if (AdManager.isLoaded(activityRef, "full_category")) {
        arch.interstitials().showLoaded(activityRef, "full_category", true, listener)
    } else {
        arch.interstitials().loadAndShow(activityRef, "full_category", true, listener)
    }
}

fun logError(name: String, message: String?, error: Exception?) {
    val tag = runtimeLogTag(name)
    if (Log.isLoggable(tag, Log.ERROR)) {
        Log.e(tag, message, error)
    }
}

fun BaseBindingFragment<*>.showLevelDialog(
    level: Int,
    primaryAction: DispatchLambda?,
    secondaryAction: (() -> Unit)?,
    tertiaryAction: (() -> Unit)?
) {
    val dialog = UnlockLevelDialog().apply {
        arguments = Bundle().apply {
            putInt("level", level)
        }
        onPrimaryClick = primaryAction
        onSecondaryClick = secondaryAction
        onCloseClick = tertiaryAction
    }
    dialog.show(childFragmentManager, null)
}

fun Encoder.encodeNullableValue(serializer: KSerializer<Any?>, value: Any?) {
    // A serializer whose descriptor is nullable writes null itself. Otherwise a null marker, or a
    // not-null mark before the value, is written here.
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

fun Fragment.showNativeAd(
    adNativeContainer: NativeAdView,
    adUnit: String?
) {
    val activity = activity ?: return
    val config = AdConfigStore.get(activity).currentConfig()
    val shouldShowAd: Boolean = config?.placements?.get(adUnit)?.enabled ?: false
    if (shouldShowAd) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val arch = AdManager.instance!!
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        // A native ad that is already loaded is shown. Otherwise a load into the container is
        // started.
        if (AdManager.instance!!.isNativeLoaded(adUnit)) {
            arch.showLoadedNative(activity, adNativeContainer, adUnit)
        } else {
            arch.loadNative(activity, adNativeContainer, adUnit)
        }
    } else {
        i0_2.D(adNativeContainer)
    }
}

fun CoroutineContext.ensureJobActive() {
    val job = this[Job]
    // A context without a Job never throws. Only an inactive job does.
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

fun Fragment.showPermissionDeniedDialog() {
    val title = getString(R.string.permission_denied)
    val message = getString(R.string.permission_denied_message)
    val settingsText = getString(R.string.go_to_setting)
    val cancelText = getString(R.string.cancel)
    MediaDataLoaderFactory.create(
        title = title,
        message = message,
        positiveButtonText = settingsText,
        negativeButtonText = cancelText,
        positiveButtonTextColor = R.drawable.rect_solid_success_corner_16,
        primaryAction = OpenSettingsAction(this, 0)
    ).show(childFragmentManager, null)
}

fun equalsIgnoreCaseAscii(first: String, second: String): Boolean {
    val length = first.length
    if (first === second) {
        return true
    }
    if (length != second.length) {
        return false
    }
    for (index in 0 until length) {
        val a = first[index]
        val b = second[index]
        if (a != b) {
            // Offset of the lower-cased char from 'a'; letters fall below 26.
            val lower = ((a.code or 0x20) - 97).toChar()
            // Characters that differ match only when both are the same ASCII letter in different
            // case. Non-ASCII characters must match exactly.
            if (lower >= '\u001a' || lower != ((b.code or 0x20) - 97).toChar()) {
                return false
            }
        }
    }
    return true
}

fun Fragment.showRewardedAdWithProgress(
    action: Runnable?
) {
    val activity = activity ?: return

    val adListener = RewardAdListener(action)

    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activity)
    }

    val arch = AdManager.instance!!
    // Check if ad is ready
    if (arch.isRewardReady()) {
        arch.showReward(activity, adListener)
    } else {
        // Show loading dialog
        val progressDialog = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.loading))
            setCancelable(false)
            show()
        }

        arch.rewards().load(activity, "reward", RewardLoadCallback(progressDialog, arch, activity, adListener, 2))
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> Flow<T>.firstValue(): T {
    // The sentinel lets a null element count as a real first value. Only a flow that never emits
    // ends in NoSuchElementException.
    var result: Any? = ScopeHelpers.NO_VALUE
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            // Stops the flow after the first element. The exception carries this collector so that
            // only this abort is swallowed below.
            throw AbortCollection(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortCollection) {
        // An abort raised for another collector, such as a nested firstValue, belongs to that call
        // and is rethrown.
        if (e.owner !== collector) {
            throw e
        }
    }
    if (result === ScopeHelpers.NO_VALUE) {
        throw NoSuchElementException("Expected at least one element")
    }
    return result as T
}

fun View.showSnackbar(duration: Int, message: String?) {
    Snackbar.make(this, message ?: "", duration).show()
}
