/*
 * A Marker kind that adds nothing: setup binds the entry's first media-content file, the main
 * media, to its marker image.
 */
package ru.talvomex.qar.flaer

import cn.easyar.samples.helloarvideo.EasyARController
import ru.talvomex.qar.IndexModel
import ru.talvomex.qar.Marker

class MarkerFlaer(index: Int, arController: EasyARController, model: IndexModel) : Marker(index, arController, model)
