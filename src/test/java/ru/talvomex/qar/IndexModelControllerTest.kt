package ru.talvomex.qar

import cn.easyar.ImageTracker
import cn.easyar.samples.helloarvideo.EasyARController
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.talvomex.qar.ddd.Marker3DContent
import ru.talvomex.qar.flaer.MarkerFlaer
import ru.talvomex.qar.visitka.MarkerVisitka
import ru.talvomex.qar.zodiak.ZodiakMarker

class IndexModelControllerTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test writes into its own
     * temporary folder.
     */
    private val folder = Files.createTempDirectory("package").toFile()

    /**
     * Writes a package of [category] with an AR entry per content type: entry i has marker image
     * i.png (media 2i) and content i.bin (media 2i+1); [content] gives its media-content indices.
     */
    private fun writePackage(category: String, vararg types: MediaType, content: (Int) -> String = { "${2 * it + 1}" }): IndexModel {
        // flatMap adds two media per entry, in entry order, so entry i's image lands at media
        // index 2i and its content at 2i+1.
        val media = types.withIndex().flatMap { (i, type) ->
            File(folder, "$i.png").writeText("image $i")
            File(folder, "$i.bin").writeText("content $i")
            listOf("""{"relativePath":"$i.png","type":"marker"}""", """{"relativePath":"$i.bin","type":"${type.value}"}""")
        }
        // With entries 0 and 1, the default content gives "1" and "3". The mapping lambda can
        // replace any entry's list.
        val arMap = types.indices.map { """{"marker_i":${2 * it},"content_i":"${content(it)}"}""" }
        // Kotlin's List.toString writes "[a, b]". Because each element is already a JSON object,
        // the interpolated lists are valid JSON arrays.
        return Json.decodeFromString("""{"arMap":$arMap,"mediaTable":$media,"meta":{"category":"$category"}}""")
    }

    /**
     * Marker.setup resolves files with canonicalPath, so expected paths must be canonical too or
     * they would not equal the binding keys.
     */
    private fun path(name: String) = File(folder, name).canonicalPath

    private fun assertBound(controller: EasyARController, i: Int, kind: Class<*>, vararg files: String) {
        // Bindings are keyed by the marker image's path. The !! fails the test when no marker was
        // bound for entry i.
        val (marker, content) = controller.bindings[path("$i.png")]!!
        assertEquals(kind, marker.javaClass)
        assertEquals(files.map(::path), content)
    }

    @Test
    fun loadsEachImageAndBindsTheMarkerKindOfItsType() {
        // Entry 2's content "5,1" names media 5 (2.bin) and media 1 (0.bin). Entry 3's "7,12"
        // names 3.bin and index 12, which is past the last media index, 11.
        val model = writePackage("", MediaType.LAYOUT, MediaType.MARKER, MediaType.VIDEO_AR, MediaType.VIDEO_AR,
            MediaType.AR_ALPHA_VIDEO, MediaType.CONTENT_3D) { mapOf(2 to "5,1", 3 to "7,12")[it] ?: "${2 * it + 1}" }
        val tracker = ImageTracker()
        val controller = EasyARController()
        IndexModelController(model, tracker, controller).prepareMarkers(folder.path)
        // The tracker's LinkedHashMap keeps load order, so every image, even the layout and marker
        // entries, is expected to load in entry order.
        assertEquals((0..5).map { path("$it.png") }, tracker.targets.keys.toList())
        assertEquals("image 3", String(tracker.targets[path("3.png")]!!))
        assertBound(controller, 0, MarkerAlbumPage::class.java, "0.bin")
        assertBound(controller, 1, MarkerVisitka::class.java, "1.bin")
        // The masked video gets both files, in content order: main 2.bin, then mask 0.bin.
        assertBound(controller, 2, MarkerMaskedVideo::class.java, "2.bin", "0.bin")
        // Only 3.bin is expected. Entry 3 gets a plain video marker, whose contentCount of 1 never
        // resolves index 12.
        assertBound(controller, 3, MarkerVideo::class.java, "3.bin")
        assertBound(controller, 4, MarkerAlphaVideo::class.java, "4.bin")
        assertBound(controller, 5, Marker3DContent::class.java, "5.bin")
    }

    @Test
    fun categoryPicksTheMarkerOfAVideo() {
        // For each category, both video types are expected to get the category's marker kind. All
        // three calendar categories map to ZodiakMarker.
        for ((category, kind) in mapOf(CategoryType.CARD to MarkerVisitka::class.java, CategoryType.FLAER to MarkerFlaer::class.java,
                CategoryType.CALENDAR_CIRCLE to ZodiakMarker::class.java, CategoryType.CALENDAR_DESKTOP to ZodiakMarker::class.java,
                CategoryType.CALENDAR_A3 to ZodiakMarker::class.java)) {
            val controller = EasyARController()
            val model = writePackage(category.value, MediaType.VIDEO_AR, MediaType.AR_ALPHA_V_VIDEO)
            IndexModelController(model, ImageTracker(), controller).prepareMarkers(folder.path)
            assertBound(controller, 0, kind, "0.bin")
            assertBound(controller, 1, kind, "1.bin")
        }
    }

    @Test
    fun preparingAgainSetsUpNoSecondVideoMarker() {
        val model = writePackage("", MediaType.VIDEO_AR)
        val tracker = ImageTracker()
        val controller = EasyARController()
        IndexModelController(model, tracker, controller).prepareMarkers(folder.path)
        val first = controller.bindings[path("0.png")]!!.first
        // A second controller over the same model, tracker and controller runs prepareMarkers
        // again.
        IndexModelController(model, tracker, controller).prepareMarkers(folder.path)
        assertSame(first, controller.bindings[path("0.png")]!!.first)
        assertEquals(setOf(path("0.png")), tracker.targets.keys)
    }
}
