package kq;

import org.greenrobot.eventbus.EventBus;

/** EventBus under its shrunk name: b() = EventBus.getDefault(), e(event) = post(event). */
public final class e_2 {
    private static final e_2 DEFAULT = new e_2();

    public static e_2 b() {
        return DEFAULT;
    }

    public void e(Object event) {
        EventBus.getDefault().post(event);
    }
}
