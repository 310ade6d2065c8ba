package color.widget;

/**
 * Callback with a cancel action and a confirm action.
 */
public interface TileCallback {
    void onCancel();

    void onConfirm();
}
