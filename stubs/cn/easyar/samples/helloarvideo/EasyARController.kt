// Stand-in for EasyAR's controller, which can't be had here: it draws no frames and renders
// nothing. It loads target images into trackers, keeps the content bound to each target, and runs
// render-once handlers at once, as the next frame would.
package cn.easyar.samples.helloarvideo

import cn.easyar.ImageTracker
import java.io.File

class EasyARController {
    interface CanCall {
        fun call()
    }

    private val trackers = LinkedHashSet<ImageTracker>()

    /** What is shown while each target image is tracked: who shows it and its files, by the image's path. */
    val bindings = LinkedHashMap<String, Pair<Any, List<String>>>()

    fun addOnRenderOnceHandler(handler: CanCall) {
        handler.call()
    }

    fun loadFromImage(tracker: ImageTracker, path: String) {
        val file = File(path)
        if (!file.isFile) {
            System.err.println("EasyARController: no target image at $path")
            return
        }
        tracker.targets[path] = file.readBytes()
        trackers.add(tracker)
    }

    /** Unloads the targets loaded from [path]; returns how many. */
    fun unloadMarker(path: String): Int = trackers.count { it.targets.remove(path) != null }

    fun bindContent(targetPath: String, content: Any, files: List<String>) {
        bindings[targetPath] = content to files
    }
}
