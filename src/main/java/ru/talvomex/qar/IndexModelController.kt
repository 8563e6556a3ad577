/*
 * Goes through the model's marker-to-media map and, for each entry, registers the marker image
 * with the image tracker and creates a marker object that plays its content. The marker class is
 * chosen by the media type of the entry's first content item. For video types it also depends on
 * whether a second, mask item exists and on the model's category. All of this runs inside a
 * handler passed to the AR controller, so prepareMarkers returns before any marker is loaded.
 * Every created marker gets its arMap position, the controller and the model, then the idPath
 * prefix, and only then setup().
 */
package ru.talvomex.qar

import cn.easyar.ImageTracker
import cn.easyar.samples.helloarvideo.EasyARController
import java.io.File
import ru.talvomex.qar.ddd.Marker3DContent
import ru.talvomex.qar.flaer.MarkerFlaer
import ru.talvomex.qar.visitka.MarkerVisitka
import ru.talvomex.qar.zodiak.ZodiakMarker

/**
 * Holds the model that describes markers and media, the tracker that receives marker images, and
 * the controller that loads them and runs the deferred work.
 */
class IndexModelController(val model : IndexModel, val imageTracker: ImageTracker, val arController : EasyARController) {
    //доставуем связянный массив
    fun prepareMarkers(idPath : String): Boolean {
        // The loop below runs when the controller invokes this handler, not during prepareMarkers,
        // so model.arMap and model.mediaTable are read at that later moment.
        arController.addOnRenderOnceHandler (object : EasyARController.CanCall{
            override fun call() {

                // If either arMap or mediaTable is null, the handler does nothing and no marker is
                // loaded.
                model.arMap?.let { arMap ->
                    model.mediaTable?.let { mediaTable ->


                        //перебираем  в цикле
                        for ((index, entity) in arMap.withIndex()) {
                            //читаем строку соотношения
                            var imagePath = mediaTable[entity.marker_i].relativePath
                            // The first entry of getMediaContent() is an index into mediaTable,
                            // and that media's type picks the branch below. An empty content list
                            // or an index outside mediaTable throws here.
                            var videoType = mediaTable[entity.getMediaContent()[0].toInt()]

                            //загражаем маркер в диспетчер
                            var path = File(idPath, imagePath).canonicalPath

                            // A media type that matches none of these branches loads no image and
                            // creates no marker for this entry.
                            if(videoType.type == MediaType.LAYOUT.value){
                                if (idPath.isEmpty()){path = path.trim(*charArrayOf())}
                                arController.loadFromImage(imageTracker, path)
                                path.replace(".", "")
                                print("СТраница альбома")


                                // index is the entry's position in arMap, which the marker
                                // receives along with the shared controller and model.
                                var marker = MarkerAlbumPage(index, arController, model)
                                // The prefix is set before setup(), matching the order used in
                                // every branch.
                                marker.setAbsolutePrefixPath(idPath)
                                marker.setup()
                            } else if(videoType.type == MediaType.MARKER.value){
                                if (idPath.isEmpty()){path = path.trim(*charArrayOf())}
                                arController.loadFromImage(imageTracker, path)
                                path.replace(".", "")
                                print("Видео без маски но с прозрачностью")

                                var marker = MarkerVisitka(index, arController, model)
                                marker.setAbsolutePrefixPath(idPath)
                                marker.setup()
                            } else if(videoType.type == MediaType.VIDEO_AR.value){
                                if (idPath.isEmpty()){path = path.trim(*charArrayOf())}
                                // Unlike the layout and marker branches, video types call
                                // unloadMarker on the path first. A marker object is created only
                                // when that call returns 0, while the image is loaded either way.
                                var result = arController.unloadMarker(path);
                                arController.loadFromImage(imageTracker, path)
                                if(result == 0){
                                    // A mask is assumed when a second content index exists and
                                    // lies inside mediaTable. For example, content [3, 4] with a
                                    // mediaTable of size 5 gives a masked video, but [3, 7] falls
                                    // through to the category checks.
                                    if(entity.getMediaContent().count() > 1 && entity.getMediaContent()[1].toInt() < mediaTable.size) {

                                        print("Видео с маской")
                                        var marker = MarkerMaskedVideo(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    } else if(model.meta.category == CategoryType.CARD.value) {
                                        print("Видео без маски но с прозрачностью")
                                        var marker = MarkerVisitka(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    } else if(model.meta.category == CategoryType.FLAER.value) {
                                        print("Видео без маски но с прозрачностью")
                                        var marker = MarkerFlaer(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    } else if(model.meta.category == CategoryType.CALENDAR_CIRCLE.value || model.meta.category == CategoryType.CALENDAR_DESKTOP.value || model.meta.category == CategoryType.CALENDAR_A3.value) {
                                        print("Видео без маски но с прозрачностью")
                                        var marker = ZodiakMarker(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    } else {

                                        print("Видео без маски")
                                        // This plain MarkerVideo is reached only for VIDEO_AR
                                        // media with no usable mask and a category outside card,
                                        // flyer and calendar.
                                        var marker = MarkerVideo(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    }
                                }
                            } else if(videoType.type == MediaType.AR_ALPHA_VIDEO.value || videoType.type == MediaType.AR_ALPHA_V_VIDEO.value) {
                                if (idPath.isEmpty()){path = path.trim(*charArrayOf())}
                                var result = arController.unloadMarker(path);
                                arController.loadFromImage(imageTracker, path)
                                if(result == 0){
                                    if(entity.getMediaContent().count() > 1 && entity.getMediaContent()[1].toInt() < mediaTable.size) {

                                        print("Видео с маской")
                                        var marker = MarkerMaskedVideo(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    } else if(model.meta.category == CategoryType.CARD.value) {
                                        print("Видео без маски но с прозрачностью")
                                        var marker = MarkerVisitka(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    } else if(model.meta.category == CategoryType.FLAER.value) {
                                        print("Видео без маски но с прозрачностью")
                                        var marker = MarkerFlaer(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    }  else if(model.meta.category == CategoryType.CALENDAR_CIRCLE.value || model.meta.category == CategoryType.CALENDAR_DESKTOP.value || model.meta.category == CategoryType.CALENDAR_A3.value) {
                                        print("Видео без маски но с прозрачностью")
                                        var marker = ZodiakMarker(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    } else {
                                        print("Видео без маски но с прозрачностью")
                                        var marker = MarkerAlphaVideo(index, arController, model)
                                        marker.setAbsolutePrefixPath(idPath)
                                        marker.setup()
                                    }
                                }
                            } else if(videoType.type == MediaType.CONTENT_3D.value) {
                                if (idPath.isEmpty()){path = path.trim(*charArrayOf())}
                                var result = arController.unloadMarker(path);
                                arController.loadFromImage(imageTracker, path)
                                if(result == 0){
                                    print("Маркер с 3D")
                                    var marker = Marker3DContent(index, arController, model)
                                    marker.setAbsolutePrefixPath(idPath)
                                    marker.setup()
                                }
                            }
                        }
                    }
                }
            }
        })
        // true is returned once the handler is registered, whatever happens to the markers later.
        return true
    }
}
