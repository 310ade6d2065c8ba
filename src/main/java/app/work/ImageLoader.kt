package app.work

import android.widget.ImageView
import app.core.AssetHost
import com.bumptech.glide.Glide

/**
 * Loads images into views with Glide: a path, URL, Uri or File (load, loadImage), or a drawable
 * resource (load, loadImage, loadIcon). A relative path (the remote config's, such as
 * "viral/coloring_1.png") is fetched from the asset host; a file path or a URL is loaded as it is.
 */
object ImageLoader {

    @JvmStatic
    fun load(model: Any?, imageView: ImageView) {
        Glide.with(imageView).load(assetUrl(model)).into(imageView)
    }

    private fun assetUrl(model: Any?): Any? =
        if (model is String && model.isNotEmpty() && !model.startsWith("/") && !model.contains(":/")) AssetHost.baseUrl + model
        else model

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
