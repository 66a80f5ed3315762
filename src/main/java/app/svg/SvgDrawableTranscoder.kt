/*
 * Renders an SVG resource into a new ARGB_8888 bitmap sized from the document, and wraps it as a
 * resource.
 */
package app.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import app.transcode.ResourceTranscoder
import app.transform.Options
import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource

/**
 * 将SVG转换为Bitmap(图片)
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, Bitmap> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Bitmap> {
        val svg: SVG = toTranscode.get()
        // The alignment is set on the document before rendering, so renderToPicture uses it.
        svg.documentPreserveAspectRatio = PreserveAspectRatio.END
        // A non-positive document width falls back to the viewBox width; e.g. width 0 with viewBox
        // left 10 and right 110 gives 100. Height is chosen the same way.
        val width = svg.documentWidth.toInt().takeIf { it > 0 } ?: (svg.documentViewBox.right -
            svg.documentViewBox.left).toInt()
        val height = svg.documentHeight.toInt().takeIf { it > 0 } ?: (svg.documentViewBox.bottom -
            svg.documentViewBox.top).toInt()
        // The picture is recorded at the chosen size and then drawn onto a bitmap of exactly that
        // size.
        val picture: Picture = svg.renderToPicture(width, height, null)
        val pictureDrawable = PictureDrawable(
            picture
        )
        val bitmap = Bitmap.createBitmap(
            width,
            height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawPicture(pictureDrawable.picture)
        return SimpleResource(bitmap)
    }
}
