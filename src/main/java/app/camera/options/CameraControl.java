package app.camera.options;

/**
 * Marks the camera option enums (facing, flash, white balance, ...), so that maps and lookups can
 * take any of them.
 */
public interface CameraControl {
}
