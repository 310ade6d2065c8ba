package app.work

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads images into views with Glide: a path, URL, Uri or File (load, loadImage), or a drawable
 * resource (load, loadImage, loadIcon).
 */
object ImageLoader {

    @JvmStatic
    fun load(model: Any?, imageView: ImageView) {
        Glide.with(imageView).load(model).into(imageView)
    }

    @JvmStatic
    fun load(imageView: ImageView, resId: Int) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    @JvmStatic
    fun loadImage(path: String?, imageView: ImageView) = load(path, imageView)

    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int) = load(imageView, resId)

    @JvmStatic
    fun loadIcon(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
