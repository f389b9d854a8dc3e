package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

/**
 * The sealed result of an execution of an [ImageRequest].
 */
sealed class ImageResult {

    /**
     * Every result must supply both the drawable, which may be null, and the request that produced
     * it, so callers must check for null before drawing.
     */
    abstract val drawable: Drawable?

    abstract val request: ImageRequest

    /**
     * Additional information about an image result.
     *
     * @param memoryCacheKey The key used to store the image in the memory cache.
     * @param isSampled True if the image was sampled.
     * @param dataSource The [DataSource] that produced the image.
     * @param isPlaceholderMemoryCacheKeyPresent True if a placeholder memory cache key was present.
     */
    data class Metadata(
            val memoryCacheKey: MemoryCache.Key?,
            val isSampled: Boolean,
            val dataSource: DataSource,
            val isPlaceholderMemoryCacheKeyPresent: Boolean
    )
}
