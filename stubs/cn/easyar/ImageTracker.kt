// Stand-in for EasyAR's image tracker, which can't be had here: it only keeps the target images
// loaded into it, by path, and tracks nothing.
package cn.easyar

class ImageTracker {
    /** The loaded targets: each image file's bytes, by its path. */
    val targets = LinkedHashMap<String, ByteArray>()
}
