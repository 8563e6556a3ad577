/*
 * Feeds a TextureView's surface events to GalleryRowPagerItemReferences and checks the results.
 * The player is expected to get a surface when the texture becomes available. The instantiated
 * flag is expected to follow the texture's life. The one-time callback is expected to run once
 * across two available events.
 */
package ru.talvomex.qar.gallery

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.talvomex.qar.IndexModel

@RunWith(RobolectricTestRunner::class)
class GalleryRowPagerItemReferencesTest {
    @Test
    fun textureHandsSurfaceToPlayerAndRunsCallbackOnce() {
        val context = RuntimeEnvironment.getApplication()
        val videoView = TextureView(context)
        val data = ImageVideoData("image.png", "video.mp4", 0, false, IndexModel())
        val references = GalleryRowPagerItemReferences(ImageView(context), videoView, FrameLayout(context), data)
        data.viewsReference = references
        var surface: Surface? = null
        // The overridden setSurface only records what it receives, so the test sees the surface
        // the player was handed.
        references.mediaPLayer = object : MediaPlayer() {
            override fun setSurface(s: Surface?) { surface = s }
        }
        var calls = 0
        references.onInstantiatedOnceCallback = { calls++ }
        videoView.surfaceTextureListener = references
        val texture = SurfaceTexture(0)

        videoView.surfaceTextureListener!!.onSurfaceTextureAvailable(texture, 640, 480)
        assertNotNull(surface)
        assertTrue(data.viewsReference!!.isInstantiated)
        videoView.surfaceTextureListener!!.onSurfaceTextureDestroyed(texture)
        assertFalse(data.viewsReference!!.isInstantiated)
        // After destroy, the surface handed to the player is expected to be released, so it is no
        // longer valid.
        assertFalse(surface!!.isValid)
        videoView.surfaceTextureListener!!.onSurfaceTextureAvailable(texture, 640, 480)
        assertTrue(data.viewsReference!!.isInstantiated)
        // The texture became available twice, yet the callback is expected to have run once.
        assertEquals(1, calls)
    }
}
