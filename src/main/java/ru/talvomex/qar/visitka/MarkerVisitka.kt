/*
 * A Marker kind with no overrides, so setup binds one content file, the main media, to the entry's
 * marker image, as the base class does.
 */
package ru.talvomex.qar.visitka

import cn.easyar.samples.helloarvideo.EasyARController
import ru.talvomex.qar.IndexModel
import ru.talvomex.qar.Marker

class MarkerVisitka(index: Int, arController: EasyARController, model: IndexModel) : Marker(index, arController, model)
