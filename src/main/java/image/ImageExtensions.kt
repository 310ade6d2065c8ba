package image

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.work.ImageLoader

/** Loads the image at path (file path or URL) into imageView. */
fun Fragment.loadImage(path: String?, imageView: ImageView) = ImageLoader.load(path, imageView)

/** Loads the image at path (file path or URL) into imageView. */
fun Fragment.setImageSource(path: String?, imageView: ImageView) = ImageLoader.load(path, imageView)

/** Loads the drawable resource into this view. */
fun ImageView.loadImage(resId: Int) = ImageLoader.load(this, resId)

/** Loads the drawable resource into this view. */
fun ImageView.setResourceImage(resId: Int) = ImageLoader.load(this, resId)
