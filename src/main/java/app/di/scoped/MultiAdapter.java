/*
 * Adapts one stored object to several unrelated callback interfaces, each method casting target to
 * the type it needs: a WindowManager for b, a k_2 for a and c, a Constructor for h, and a Stack of
 * f_2 pieces for pushRope. Which methods may be called therefore depends on what the instance was
 * built with, and the no-argument constructor supplies the Stack. get returns target unchanged.
 */
package app.di.scoped;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import b5.h0_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import eo.f_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Stack;

import u2.b0;
import u2.d0_2;
import u2.f0_2;
import u2.k_2;
import u2.u_2;

import wi.t_2;

public final class MultiAdapter implements ScopedProvider, SuccessContinuation, t_2, u_2, f0_2 {
    public Object target;

    public MultiAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void d() {
    }

    @Override
    public void b(z0.b_2 listener) {
        // Reports the window manager's default display to the listener.
        listener.onDefaultDisplayChanged(((WindowManager) this.target).getDefaultDisplay());
    }

    @Override
    public void c() {
        ((k_2) this.target).K0(0, 1);
    }

    @Override
    public void a() {
        k_2 renderer = (k_2) this.target;
        // Throws IllegalStateException when z1 is null, so no null surface is posted.
        androidx.media3.common.util.Assertions.checkStateNotNull(renderer.z1);
        Surface surface = renderer.z1;
        d0_2 eventDispatcher = renderer.r1;
        Handler handler = eventDispatcher.a;
        // Without a handler nothing is posted, but C1 is still set below.
        if (handler != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Captures the time now, so the posted b0 carries when this call ran rather than when
            // the handler runs it.
            handler.post(new b0(eventDispatcher, surface, elapsedRealtime, 0));
        }
        renderer.C1 = true;
    }

    @Override
    public void f() {
    }

    // Pushes a leaf onto the stack, first merging smaller pieces below it so sizes stay within bounds.
    public void pushRope(f_2 piece) {
        if (piece.j()) {
            int size = piece.size();
            int[] iArr = eo.b0.j;
            // eo.b0.j must be sorted for binarySearch; a miss returns -(insertion point) - 1,
            // which the next line turns into the index of the last entry below size, so a miss at
            // insertion point 4 returns -5 and 5 - 2 gives 3.
            int binarySearch = Arrays.binarySearch(iArr, size);
            if (binarySearch < 0) {
                binarySearch = (-binarySearch) - 2;
            }
            // i is the table entry just above the matched one; a stack top shorter than i triggers
            // merging.
            int i = iArr[binarySearch + 1];
            if (!((Stack) this.target).isEmpty() && ((f_2) ((Stack) this.target).peek()).size() < i) {
                int i2 = iArr[binarySearch];
                f_2 piece2 = (f_2) ((Stack) this.target).pop();
                // Pops and joins pieces shorter than the lower entry, each popped piece going on
                // the left so their stack order is kept.
                while (!((Stack) this.target).isEmpty() && ((f_2) ((Stack) this.target).peek()).size() < i2) {
                    piece2 = new eo.b0((f_2) ((Stack) this.target).pop(), piece2);
                }
                eo.b0 node = new eo.b0(piece2, piece);
                while (true) {
                    boolean isEmpty = ((Stack) this.target).isEmpty();
                    int[] iArr2 = eo.b0.j;
                    if (isEmpty) {
                        break;
                    }
                    // Repeats the table lookup on node.d after each join and stops once the stack
                    // top reaches the next entry or the stack is empty.
                    int binarySearch2 = Arrays.binarySearch(iArr2, node.d);
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-binarySearch2) - 2;
                    }
                    if (((f_2) ((Stack) this.target).peek()).size() >= iArr2[binarySearch2 + 1]) {
                        break;
                    }
                    node = new eo.b0((f_2) ((Stack) this.target).pop(), node);
                }
                ((Stack) this.target).push(node);
                return;
            }
            ((Stack) this.target).push(piece);
        } else if (piece instanceof eo.b0) {
            eo.b0 node2 = (eo.b0) piece;
            // Recurses into e and then f, so their contents are pushed in that order.
            pushRope(node2.e);
            pushRope(node2.f);
        } else {
            // Sizes the builder for the 49-character message plus the class name.
            StringBuilder sb = new StringBuilder(String.valueOf(piece.getClass()).length() + 49);
            sb.append("Has a new type of ByteString been created? Found ");
            sb.append(piece.getClass());
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public Task then(Object obj) {
        // Ignores obj and completes at once with Boolean.TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    public MultiAdapter() {
        // Gives target the empty Stack that pushRope requires.
        this.target = new Stack();
    }

    @Override
    public Object get() {
        return this.target;
    }

    @Override
    public Object h() {
        Object obj = this.target;
        try {
            // Calls the constructor with no arguments; each reflection failure becomes a
            // RuntimeException.
            return ((Constructor) obj).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            StringBuilder sb = new StringBuilder("Failed to invoke constructor '");
            sb.append(zi.c_2.b((Constructor) obj));
            sb.append("' with no args");
            throw new RuntimeException(sb.toString(), e);
        } catch (InvocationTargetException e2) {
            StringBuilder sb2 = new StringBuilder("Failed to invoke constructor '");
            sb2.append(zi.c_2.b((Constructor) obj));
            sb2.append("' with no args");
            // Uses the constructor's own thrown exception as the cause, not the reflection
            // wrapper.
            throw new RuntimeException(sb2.toString(), e2.getCause());
        } catch (IllegalAccessException e3) {
            h0_2 helper = zi.c_2.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }
}
