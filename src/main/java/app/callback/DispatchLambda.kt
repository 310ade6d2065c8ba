/*
 * A single one-argument function object that picks its behaviour from caseIndex and casts the
 * captured receiver and the argument to whatever types that case expects. invoke is the entry
 * point. Many cases forward to onClick, onError or isMappedDeclaration, and those helpers switch
 * on the same caseIndex again, so a case number must line up in both places. Click cases pass the
 * receiving fragment, a string key and a callback to helper calls. Error cases settle a future or
 * remove a registry entry. The remaining cases filter, format or build values. If the receiver
 * does not match what its caseIndex expects, the first cast throws ClassCastException.
 */
package app.callback

import android.view.View

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.MainApplication
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.domain.model.SenseColorTile
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.presentation.color_sense.color_level.SenseTopicLevelsFragment
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment
import com.evnelia.color.challenge.presentation.color_sense.level_preview.SenseLevelPreviewFragment
import com.evnelia.color.challenge.presentation.custom_view.SenseChallengeView
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment
import com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges.TopicChallengesFragment
import com.evnelia.color.challenge.presentation.home.HomeFragment
import com.evnelia.color.challenge.presentation.oneline.game.tutorial.OnelineGameTutorialFragment
import com.evnelia.color.challenge.presentation.oneline.game.tutorial.play.TutorialPlayFragment
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment
import com.evnelia.color.challenge.presentation.oneline.oneline_preview.OneLinePreviewFragment
import com.evnelia.color.challenge.presentation.setting.SettingFragment

import `in`.s0_2

import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException

import nn.p0_2

/**
 * One-argument function whose behaviour is selected by [caseIndex]; [receiver] is the captured object.
 */
class DispatchLambda(
    val receiver: Any?,
    val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Cases run only for side effects return Unit. The others return a Boolean, a String, an
     * object or null, so a caller has to know which kind its caseIndex produces.
     */
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 takes onError's first branch, which treats the receiver as an l0_2.
                onError(argument as Throwable?)
                return Unit
            }
            1 -> {
                // The entry is kept only when the value that u0.l0_2.k computes from its View is
                // in the captured collection. The entry's key is never looked at.
                val entry = argument as Map.Entry<*, *>
                @Suppress("UNCHECKED_CAST")
                val iterable = receiver as Collection<Any?>
                val view = entry.value as View
                return iterable.contains(u0.l0_2.k(view))
            }
            2 -> {
                // This returns true only when key appears nowhere in the concatenation of
                // deepLink.k, every b list gathered from the b4.y_2 values of h, and the path list
                // d. For example, with d = [id], the key "id" gives false and "page" gives true,
                // provided the other lists do not contain it.
                val key = argument as String
                val deepLink = receiver as b4.b0
                val pathArgs = deepLink.d
                val queryParams = (deepLink.h.value as Map<*, *>).values
                val queryArgs = ArrayList<Any?>()
                for (param in queryParams) {
                    queryArgs.addAll((param as b4.y_2).b)
                }
                val names = queryArgs + pathArgs
                return !((deepLink.k.value as List<*>) + names).contains(key)
            }
            3 -> {
                return i.i_2(1, receiver as d4.k_2, argument as b4.m_2)
            }
            4 -> {
                // Case 4 reaches the else branch of onError, which treats the receiver as a future
                // rather than an l0_2.
                onError(argument as Throwable?)
                return Unit
            }
            5 -> {
                // startKoin block: declares the application context, then loads the modules
                val koinApplication = argument as oq.a_2
                val application = receiver as MainApplication
                val koin = koinApplication.a
                if ((koin.e as be.c_2).e(2) && (koin.e as be.c_2).e(2)) {
                    be.c_2.c(2, "[init] declare Android Context")
                }
                // The context definition is applied to a fresh module, and that module is loaded
                // with the flag true before the application module list is loaded.
                val contextDefinition = lq.b_2(application, 0)
                val contextModule = vq.a_2(false)
                contextDefinition.invoke(contextModule)
                koin.g(ge.c_2.T(contextModule), true)
                val modules = listOf(jc.b_2.a, jc.a_2.a, jc.d_2.a, vk.c_2.a)
                // The level is read once, so the clock is measured only when the message would be
                // emitted. Dividing by 1E06 turns nanoseconds into milliseconds, so 2,500,000 ns
                // prints as 2.5 ms.
                val infoEnabled = (koin.e as be.c_2).e(2)
                val allowOverride = koinApplication.b
                if (infoEnabled) {
                    val start = System.nanoTime()
                    koin.g(modules, allowOverride)
                    val duration = (System.nanoTime() - start) / 1E06
                    val size = ((koin.b as da.a_2).d as Map<*, *>).size
                    be.c_2.c(2, "loaded $size definitions in $duration ms")
                } else {
                    koin.g(modules, allowOverride)
                }
                return Unit
            }
            6, 7, 8 -> {
                onClick(argument as View)
                return Unit
            }
            // Kind 9, the colour-sense answer rule, stands in SenseTileClick.
            10 -> {
                (receiver as tc.d_2).f?.invoke()
                return Unit
            }
            11, 12 -> {
                onClick(argument as View)
                return Unit
            }
            13 -> {
                ge.c_2.X(
                    receiver as HomeFragment,
                    R.id.settingFragment, null
                )
                return Unit
            }
            14, 15 -> {
                onClick(argument as View)
                return Unit
            }
            16, 17 -> {
                onClick(argument as View)
                return Unit
            }
            18 -> {
                onClick(argument as View)
                return Unit
            }
            19 -> {
                // This formats one element for a collection's string form. An element that is the
                // collection itself prints as "(this Collection)", which avoids calling that
                // collection's toString again without end.
                return if (argument === (receiver as AbstractCollection<*>)) "(this Collection)"
                else argument.toString()
            }
            20 -> {
                val projection = argument as wm.z_2
                val variance = projection.a
                // A null variance renders as a star projection. Ordinals 0, 1 and 2 prefix
                // nothing, "in " and "out ", so ordinal 2 with a type named T gives "out T". Any
                // other ordinal throws.
                return if (variance == null) "*"
                else {
                    val type = projection.b
                    // A c0_2 type is rendered through a(true). Any other type, including one that
                    // fails the safe cast, falls back to toString.
                    val typeName = (type as? kotlin.jvm.internal.c0_2)?.a(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> typeName
                        1 -> "in $typeName"
                        2 -> "out $typeName"
                        else -> throw androidx.fragment.app.z_2()
                    }
                }
            }
            21 -> {
                return isMappedDeclaration(argument as fn.d_2)
            }
            22 -> {
                val module = argument as fn.c0_2
                return module.h().h((receiver as cn.k_2).v())
            }
            23 -> {
                val method = argument as Method
                val reflectClass = receiver as ln.p_2
                // Synthetic methods are always dropped. When reflectClass.h() is false, every
                // other method is kept. When it is true, values() with no parameters and
                // valueOf(String) are dropped too. For example, valueOf(String) gives false,
                // valueOf(Int) gives true, and values(x) gives true.
                val z = when {
                    method.isSynthetic -> false
                    !reflectClass.h() -> true
                    method.name != "values" || method.parameterTypes.isNotEmpty() -> {
                        method.name != "valueOf" || !Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                    }
                    else -> false
                }
                return z
            }
            24 -> {
                // Case 24 takes isMappedDeclaration's else branch, which ignores this argument and
                // checks the receiver instead.
                return isMappedDeclaration(argument as fn.d_2)
            }
            25 -> {
                val fqName = argument as do_.c_2
                val states = (receiver as nn.h0_2).b as Map<*, *>
                // A LinkedHashMap keeps the source map's order, so when two candidates tie on
                // remainder length, minByOrNull returns the one met first.
                val suitable = LinkedHashMap<Any?, Any?>()
                for ((key, value) in states) {
                    val candidate = key as do_.c_2
                    // A key matches when it equals fqName. It also matches when fqName.d() is
                    // false and the key equals fqName.e(). When d() is true, only exact equality
                    // counts.
                    if (fqName == candidate || (if (fqName.d()) null else fqName.e()) == candidate) {
                        suitable[key] = value
                    }
                }
                // When no key matches, the result is null rather than a default value.
                if (suitable.isEmpty()) {
                    return null
                }
                // the entry leaving the shortest remainder is the most specific one
                return suitable.entries
                    .minByOrNull { b5.h0_2.h0(it.key as do_.c_2, fqName).b().length }
                    ?.value
            }
            26 -> {
                val annotation = argument as un.a_2
                val context = receiver as qn.c_2
                return on.c_2.b(context.c, annotation, context.e)
            }
            27 -> {
                val typeParameter = argument as ln.d0_2
                val resolver = receiver as qn.e_2
                // Only type parameters registered in resolver.f resolve, and all others give null.
                // The stored index is shifted by resolver.e, so index 1 with e = 2 passes 3 to
                // i0_2.
                val index = resolver.f[typeParameter] as Int?
                if (index != null) {
                    val context = resolver.c
                    // The child context reuses the parent's a and c but points at this resolver.
                    // It is then extended with the owner's annotations before the result is built.
                    val childContext = b4.d0_2(context.a as qn.a_2, resolver, context.c as dm.g_2)
                    val owner = resolver.d
                    val annotatedContext = wm.h0_2.m(childContext, owner.annotations)
                    return rn.i0_2(annotatedContext, typeParameter, resolver.e + index, owner)
                }
                return null
            }
            28 -> {
                val member = argument as ln.y_2
                var z = false
                // A member is kept only when the receiver's predicate b accepts it and it is not
                // toString(), equals(Object) or hashCode() declared on an interface. The same
                // three methods declared on a class are kept.
                if ((receiver as rn.a_2).b.invoke(member) as Boolean) {
                    val declaringClass = (member.c() as Method).declaringClass
                    val isObjectMethodInInterface = if (declaringClass.isInterface) {
                        when (member.d().e()) {
                            "toString" -> member.h().isEmpty()
                            "equals" -> {
                                // singleOrNull gives null when there are zero parameters or more
                                // than one, so an equals with any other number of parameters is
                                // never treated as the Object method.
                                val parameterType = (member.h().singleOrNull() as ln.e0_2?)?.a
                                val classifierType = parameterType as? un.i_2
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = (classifierType as ln.r_2).b
                                    classifier is un.g_2 && (classifier as ln.p_2).d().b() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> member.h().isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    if (!isObjectMethodInInterface) {
                        z = true
                    }
                }
                return z
            }
            else -> {
                // Any index not matched above, such as 29, builds an rn.o_2 from the receiver's
                // fields. Whether l is non-null is passed as a Boolean.
                val classDescriptor = receiver as rn.i_2
                return rn.o_2(
                    classDescriptor.m,
                    classDescriptor,
                    classDescriptor.k,
                    classDescriptor.l != null,
                    classDescriptor.t
                )
            }
        }
    }

    /**
     * Two checks share this method. Case 21 is false for any kind other than DECLARATION, and
     * otherwise looks up the key derived from the declaration's class in en.d_2.j. Every other
     * case looks up a key derived from the receiver in p0_2.j, so the argument plays no part
     * there.
     */
    fun isMappedDeclaration(declaration: fn.d_2): Boolean =
        when (caseIndex) {
            21 -> {
                if (declaration.kind == fn.c_2.DECLARATION) {
                    val classDescriptor = declaration.i_5() as fn.g_2
                    en.d_2.j.containsKey(go.d_2.g(classDescriptor))
                } else {
                    false
                }
            }
            else -> {
                p0_2.j.containsKey(qh.g_2.n(receiver as s0_2))
            }
        }


    /**
     * Each branch casts the receiver to the fragment its case expects. Indexes not listed here,
     * such as 18, fall through to the SettingFragment branch.
     */
    fun onClick(view: View) {
        when (caseIndex) {
            6 -> {
                val topicsLevelsFragment = receiver as SenseTopicLevelsFragment
                topicsLevelsFragment.q()
                return
            }
            7 -> {
                val topicListFragment = receiver as SenseTopicListFragment
                ge.c_2.F0(topicListFragment, "click_back_color_sense", null)
                ge.c_2.t0(topicListFragment, "full_back_home", oc.c_2(topicListFragment, 1))
                return
            }
            8 -> {
                val senseLevelPreviewFragment = receiver as SenseLevelPreviewFragment
                ge.c_2.t0(senseLevelPreviewFragment, "full_back_list", qc.a_2(senseLevelPreviewFragment, 1))
                return
            }
            10 -> {
                val f = (receiver as tc.d_2).f
                f?.invoke()
                return
            }
            11 -> {
                val topicListFragment = receiver as TopicListFragment
                ge.c_2.F0(topicListFragment, "click_back_list_cats", null)
                ge.c_2.t0(topicListFragment, "full_back_home", yc.c_2(topicListFragment, 1))
                return
            }
            12 -> {
                val topicChallengesFragment = receiver as TopicChallengesFragment
                ge.c_2.F0(topicChallengesFragment, "click_back_detailed_1cat", null)
                ge.c_2.t0(topicChallengesFragment, "full_back_category", ad.d_2(topicChallengesFragment, 1))
                return
            }
            13 -> {
                ge.c_2.X(
                    receiver as HomeFragment,
                    R.id.settingFragment,
                    null
                )
                return
            }
            14 -> {
                val onelineGameTutorialFragment = receiver as OnelineGameTutorialFragment
                ge.c_2.X(onelineGameTutorialFragment, R.id.tutorialPlayFragment, null)
                ge.c_2.F0(onelineGameTutorialFragment, "click_got_it_tutorial", null)
                return
            }
            15 -> {
                val tutorialPlayFragment = receiver as TutorialPlayFragment
                ge.c_2.e0(tutorialPlayFragment, null)
                return
            }
            16 -> {
                val oneLineLevelListFragment = receiver as OneLineLevelListFragment
                ge.c_2.F0(oneLineLevelListFragment, "click_back_list_level_1line", null)
                ge.c_2.t0(oneLineLevelListFragment, "full_back_home", td.d_2(oneLineLevelListFragment, 1))
                return
            }
            17 -> {
                val onelinePreviewFragment = receiver as OneLinePreviewFragment
                ge.c_2.t0(onelinePreviewFragment, "full_back_list", vd.a_2(onelinePreviewFragment, 1))
                return
            }
            else -> {
                val settingFragment = receiver as SettingFragment
                ge.c_2.e0(settingFragment, null)
                return
            }
        }
    }


    fun onError(e: Throwable?) {
        when (caseIndex) {
            0 -> {
                // A non-null throwable is wrapped in i_2 and passed to g.g before the entry is
                // removed. A null throwable skips that step, but the removal from j still happens.
                if (e != null) {
                    (receiver as l0_2).g.g(i_2(e))
                }
                val lock = l0_2.k
                val dataStore = receiver as l0_2
                // The map j is changed only under the class-wide lock k, and the entry is keyed by
                // the absolute path of c().
                synchronized(lock) {
                    l0_2.j.remove(dataStore.c().absolutePath)
                }
                return
            }
            else -> {
                // Completion is mapped onto future.c. A null error requires c to be done already,
                // and throws IllegalArgumentException otherwise. A CancellationException cancels c
                // with true. Any other error passes its cause to c.i, or the error itself when
                // there is no cause, so an ExecutionException wrapping an IOException hands over
                // the IOException.
                val future = receiver as androidx.work.n_2
                if (e == null) {
                    require(future.c.isDone)
                } else if (e is CancellationException) {
                    future.c.cancel(true)
                } else {
                    val underlying = future.c
                    val cause = e.cause
                    underlying.i(cause ?: e)
                }
                return
            }
        }
    }
}
