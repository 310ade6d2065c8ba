/*
 * Runs one of many unrelated zero-argument bodies chosen by caseIndex, with firstArg and secondArg
 * cast inside each body to the types that body needs. invoke returns some results directly and
 * routes the other indices to helpers grouped by result type, or to invokeAction for bodies with
 * no result. Each helper treats every index it does not name as its other branch, so it relies on
 * invoke passing only the indices routed to it. A wrong index would run the other branch's casts
 * on the captured values.
 */
package app.lambda

import android.content.Context
import android.opengl.GLES20
import app.screen.level.LevelClickRunnable
import app.ui.callbacks.d0_2
import color.sense.ui.SenseLevelClickRunnable
import color.sense.ui.SenseLevelViewHolder
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.presentation.color_sense.color_level.SenseTopicLevelsFragment
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment
import en.o_2
import fn.b0
import fn.w_2
import app.lambda.b_2
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import color.sense.ui.j_2
import nn.a0_2
import pp.n_2
import rp.z_2
import sh.t1_2
import to.t_2
import uo.d1_2
import uo.f0_2
import uo.n1_2
import vo.l_2
import yn.q0_2
import zm.k1_2
import zm.l1_2
import zm.u1_2

/**
 * Zero-argument lambda shared by several call sites; [caseIndex] selects the body
 * and [firstArg] / [secondArg] hold the captured values.
 */
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    fun resolveAnnotatedType(): a0_2 {
        // Serves indices 15 and 16. Both branches pass the lazily held type in the context's d
        // field and some annotations to q.b. Index 15 reads the annotations from an fn.h_2, while
        // the other branch uses secondArg itself as the gn.h_2.
        when (caseIndex) {
            15 -> {
                val context = firstArg as d0_2
                val annotations = (secondArg as fn.h_2).annotations
                // Reading the Lazy value runs its initializer on first access, and later reads
                // return the cached value.
                return (context.a as qn.a_2).q.b((context.d as Lazy<*>).value as a0_2, annotations)
            }
            else -> {
                val context = firstArg as d0_2
                val annotations = secondArg as gn.h_2
                return (context.a as qn.a_2).q.b((context.d as Lazy<*>).value as a0_2, annotations)
            }
        }
    }

    fun createDescriptor(): pp.g_2 {
        // Serves 24 and 25. Index 25 builds its descriptor through com.facebook.appevents.h_2.k,
        // using firstArg as the name, no element descriptors, and a vn.h_2 wrapping the serializer
        // with 21.
        when (caseIndex) {
            24 -> {
                val serializer = firstArg as rp.a0_2
                // An existing descriptor in the serializer's d field is returned as is. Only when
                // it is null is a new z_2 built, sized to the enum constant count. For example,
                // three constants give z_2(serialName, 3) followed by three j calls.
                var descriptor = serializer.d as pp.g_2?
                if (descriptor == null) {
                    val serialName = secondArg as String
                    val values = serializer.c as Array<Enum<*>>
                    val enumDescriptor = z_2(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        // Constants are registered by Enum.name in the order of the array from
                        // serializer.c, each with false as the second argument.
                        enumDescriptor.j(value.name, false)
                    }
                }
                return descriptor
            }
            else -> return com.facebook.appevents.h_2.k(
                firstArg as String,
                n_2.d,
                arrayOf<pp.g_2>(),
                vn.h_2(secondArg as rp.a0_2, 21)
            )
        }
    }

    fun createDefaultType(): f0_2 {
        when (caseIndex) {
            11 -> {
                val settings = firstArg as o_2
                // settings.g().a is read twice: once as the module argument and again inside q.h_2
                // with the captured storage value.
                val module = settings.g().a
                return k_2.B(module, en.f_2.h, q.h_2(secondArg as t_2, settings.g().a)).k()
            }
            else -> {
                return (firstArg as d0_2).e().h().j((secondArg as on.b_2).a).k()
            }
        }
    }

    fun computeList(): List<*> {
        // Shared empty result: index 7 returns it when there are no arguments, and the last branch
        // uses it when the lazy list is null.
        val none: List<Any?> = emptyList()
        when (caseIndex) {
            7 -> {
                val type = firstArg as l1_2
                val arguments = type.c.y0()
                // Returning early skips creating lazyType when there is nothing to map.
                if (arguments.isEmpty()) {
                    return none
                }
                // PUBLICATION mode lets concurrent callers run the initializer, and the first
                // value published is the one kept.
                val lazyType = lazy(LazyThreadSafetyMode.PUBLICATION, k1_2(type, 0))
                // Without a captured function, each argument is built with null instead of a j_2
                // that ties it to its index and lazyType.
                val computeJavaType = secondArg as Function0<*>?
                return arguments.mapIndexed { index, item ->
                    val projection = item as d1_2
                    // For example, with arguments [p0, p1] where p1.a() is true, the result is
                    // [projection of p0, wm.z_2.c]. The list keeps the size and order of the
                    // input.
                    if (projection.a()) {
                        wm.z_2.c
                    } else {
                        val argumentType = projection.getType()
                        val argument = l1_2(
                            argumentType,
                            if (computeJavaType == null) null else j_2(type, index, lazyType)
                        )
                        // Maps the projection's variance (invariant, in, out) to a type projection.
                        when (projection.b().ordinal) {
                            // Ordinal 0 goes through wi.e_2.j, ordinals 1 and 2 build z_2 with IN
                            // and OUT, and any other ordinal throws.
                            0 -> wi.e_2.j(argument)
                            1 -> wm.z_2(wm.a0_2.IN, argument)
                            2 -> wm.z_2(wm.a0_2.OUT, argument)
                            else -> throw androidx.fragment.app.z_2()
                        }
                    }
                }
            }
            19 -> {
                val components = (firstArg as qo.i0_2).a
                return (components.c as qo.m_2).e.e(secondArg as q0_2, components.d as ao.f_2)
            }
            20 -> {
                val descriptor = firstArg as so.j_2
                // toList copies the iterable returned by i into a List.
                return ((descriptor.n.c as qo.m_2).e.i(descriptor.y, secondArg as yn.t_2) as Iterable<*>).toList()
            }
            21 -> {
                firstArg as uo.f_2
                val supertypes = (secondArg as uo.j_2).c() as Iterable<*>
                val typeContext = vo.j_2.a
                // The receiver used for the supertypes here is always null, so this branch always fails.
                throw NullPointerException()
            }
            else -> {
                // Index 23 and any other unnamed index land here. Each item is cast to n1_2 and
                // passed through F0 with the substitutor, keeping the order.
                val value = (firstArg as l_2).e.value as List<*>?
                val items: Iterable<*> = value ?: none
                val substitutor = secondArg as vo.i_2
                return items.map { (it as n1_2).F0(substitutor) }
            }
        }
    }

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val context = firstArg as Context
                val name = (secondArg as b_2).a
                // For example, a name of user gives the file datastore/user.preferences_pb under
                // the application context's files directory, whichever context was captured.
                val fileName = "$name.preferences_pb"
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            6 -> {
                val function = firstArg as zm.f0_2
                val container = function.h
                val name = secondArg as String
                val signature = function.i
                // The JVM names constructors <init>, so that name lists the container's q()
                // members instead of looking members up by name through r.
                val members: Iterable<*> = if (name == "<init>") {
                    (container.q() as Iterable<*>).toList()
                } else {
                    container.r(do_.f_2.h(name)) as Iterable<*>
                }
                val matching = ArrayList<Any?>()
                for (member in members) {
                    // A member matches only when the signature string from u1_2.c(member).a()
                    // equals the captured signature exactly.
                    if (u1_2.c(member as w_2).a() == signature) {
                        matching.add(member)
                    }
                }
                // Zero matches and several matches both throw. The message lists every candidate
                // on its own line, or says no members found when the joined text is empty.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = si.z_2.n)
                    val message = "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        if (allMembers.length == 0) " no members found" else "\n" + allMembers
                    throw pm.a_2(message)
                }
                // The size was just checked to be 1, so single() returns that one match.
                matching.single() as w_2
            }
            7, 19, 20, 21, 23 -> computeList()
            8 -> {
                val annotationClass = firstArg as Class<*>
                val values = secondArg as Map<*, *>
                // For example, a class pkg.Foo with one entry gives @pkg.Foo(entry) with entries
                // formatted by si.z_2.s and separated by ", ". An empty map gives @pkg.Foo().
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, ", ", "(", ")", transform = si.z_2.s)
                }
            }
            9 -> {
                val settings = firstArg as en.f_2
                val module = settings.a
                val containingDeclaration = settings.b.invoke(module) as fn.l_2
                val supertypes = ge.c_2.T(module.h().f()) as Collection<*>
                val storageManager = secondArg as t_2
                // The new descriptor takes the containing declaration from settings.b, the
                // module's supertypes, ABSTRACT and 2. y0 is then called on it with an en.a_2
                // built from the same storage manager before it is returned.
                val classDescriptor = `in`.n_2(containingDeclaration, en.f_2.g, b0.ABSTRACT, 2, supertypes, storageManager)
                classDescriptor.y0(en.a_2(storageManager, classDescriptor), em.t_2.c, null)
                classDescriptor
            }
            10 -> {
                val builtIns = firstArg as en.i_2
                val module = builtIns.l()
                val storageManager = secondArg as t_2
                o_2(module, storageManager, an.c_2(builtIns, 2))
            }
            11, 14 -> createDefaultType()
            12 -> {
                val descriptor = firstArg as rn.i_2
                val javaClass = secondArg as fn.g_2
                val context = descriptor.m
                val components = context.a as qn.a_2
                // Builds a new qn.a_2 from the existing component fields in order, a through w,
                // without g.
                val copiedComponents = qn.a_2(
                    components.a,
                    components.b,
                    components.c,
                    components.d,
                    components.e,
                    components.f,
                    components.h,
                    components.i,
                    components.j,
                    components.k,
                    components.l,
                    components.m,
                    components.n,
                    components.o,
                    components.p,
                    components.q,
                    components.r,
                    components.s,
                    components.t,
                    components.u,
                    components.v,
                    components.w
                )
                // The copied context reuses the old b and c values. The new rn.i_2 keeps the old
                // containing declaration and k, paired with the captured javaClass.
                val copiedContext = d0_2(copiedComponents, context.b as qn.g_2, context.c as Lazy<*>)
                val containingDeclaration = descriptor.i_5()
                rn.i_2(copiedContext, containingDeclaration, descriptor.k, javaClass)
            }
            15, 16 -> resolveAnnotatedType()
            17 -> {
                val context = (firstArg as qn.d_2).a
                rn.q_2(context, secondArg as ln.z_2)
            }
            18 -> {
                val finder = ((firstArg as d0_2).a as qn.a_2).b
                val packageFqName = (secondArg as rn.v_2).o.g
                null
            }
            // The value produced by the c0_2's e function is cast to xo.f_2 and passed to the
            // captured vo.i_2.
            22 -> (firstArg as vo.i_2).a((secondArg as uo.c0_2).e.invoke() as xo.f_2)
            24, 25 -> createDescriptor()
            26 -> nq.a_2.c(firstArg as nq.a_2, secondArg as wm.d_2)
            else -> {
                // Cases 1-5, 13, 27 and the remaining indices run without a result.
                invokeAction()
                Unit
            }
        }
    }

    /**
     * Handles 1, 2, 3, 5 and 27. Every other index reaching it, 4 and 13 among them, pushes
     * secondArg onto the front of the zq.b_2's f collection with addFirst.
     */
    fun invokeAction() {
        when (caseIndex) {
            1 -> {
                val tracker = (firstArg as g5.d_2).a
                val listener = secondArg as g5.b_2
                // The removal and the emptiness check happen under the lock on tracker.c, so
                // tracker.d() runs only when this call removed the last listener. Removing a
                // listener that is absent does nothing.
                synchronized(tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
            }
            2 -> (firstArg as SenseLevelViewHolder).onLevelClick.invoke(secondArg as SenseLevel)
            3 -> {
                val fragment = firstArg as SenseTopicLevelsFragment
                val level = secondArg as SenseLevel
                // The fragment and level are wrapped in a SenseLevelClickRunnable with kind 1 and
                // handed, together with the fragment, to ge.c_2.y0.
                ge.c_2.y0(fragment, SenseLevelClickRunnable(fragment, level, 1))
            }
            // Kind 4, the one-line unlock dialog's "watch ad", stands in app/screen/level/LevelUnlockAdAction.
            5 -> {
                // 36197 is GL_TEXTURE_EXTERNAL_OES.
                GLES20.glTexParameterf(36197, t1_2.e, t1_2.j.toFloat())
                GLES20.glTexParameterf(36197, t1_2.f, t1_2.k.toFloat())
                // The same wrap mode t1_2.i is set for both t1_2.g and t1_2.h through the integer
                // setter, while t1_2.j and t1_2.k go through the float setter.
                val wrapS = t1_2.g
                val wrapMode = t1_2.i
                GLES20.glTexParameteri(36197, wrapS, wrapMode)
                GLES20.glTexParameteri(36197, t1_2.h, wrapMode)
                // fl.c_2.b runs after all four parameter calls and is given the label
                // glTexParameter.
                fl.c_2.b("glTexParameter")
            }
            27 -> {
                val factory = firstArg as tq.c_2
                // factory.b is created only on the first call. Once it is set, later calls keep it
                // and ignore their secondArg.
                if (factory.b == null) {
                    factory.b = factory.a(secondArg as da.a_2)
                }
            }
            else -> (firstArg as zq.b_2).f.addFirst(secondArg as wq.a_2)
        }
    }
}
