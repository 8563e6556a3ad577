package ru.talvomex.qar.gallery

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.ImageView

import java.io.IOException

/**
 * Holds one pager item's image view, video texture and container with its data. As the texture
 * listener it hands the surface to the media player once the texture exists.
 */
class GalleryRowPagerItemReferences ( val imageView: ImageView,
                                      val videoView: TextureView,
                                      val view: ViewGroup,
                                      val data: ImageVideoData) : TextureView.SurfaceTextureListener {

    var s: Surface? = null

    // as view pager can not work properly on their own and sometimes re-instantiate
    // data items multiple times as well as simply no re-instantiate we have to track
    // the first data item instantiation (and only it) to find closest to that point in time
    // the sequence of data items which has already been instantiated and then execute appropriate methods on them
    var onInstantiatedOnceCallback: (() -> Any) ? = null
    var isInstantiated = false
    var mediaPLayer: MediaPlayer? = null

    var videoIsPreparedState = 0

    var imageIsPreparedState = 0


    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // A new Surface wraps the texture each time it becomes available and is kept in s for the
        // player.
        this.s = Surface(surface)

        try
        {
            mediaPLayer?.setSurface(this.s)
            mediaPLayer?.setOnBufferingUpdateListener { mp, percent ->  }
            mediaPLayer?.setOnVideoSizeChangedListener { mp, width, height ->  }
            // isInstantiated turns true only after the player has been given the surface.
            isInstantiated = true

            if (onInstantiatedOnceCallback != null)
            {
                onInstantiatedOnceCallback?.invoke()
                // Cleared after the call, so the callback runs at most once even if the texture is
                // created again.
                onInstantiatedOnceCallback = null
            }
        }
        catch (e: IllegalArgumentException)
        { e.printStackTrace() }
        catch (e: SecurityException)
        { e.printStackTrace() }
        catch (e: IllegalStateException)
        { e.printStackTrace() }
        catch (e: IOException)
        { e.printStackTrace() }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        isInstantiated = false
        s?.release()
        s = null
        // Returning true lets TextureView release the SurfaceTexture itself; the Surface that wraps
        // it is released above. The flag drops so callers wait for the next onSurfaceTextureAvailable.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
