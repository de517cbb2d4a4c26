/*
 * Moves a crop box corner during a drag: the primary edge is adjusted with the touch offsets,
 * image rect and minCropDelta, then the secondary edge is updated, and if it leaves the allowed
 * margin it is snapped to the image and the primary edge recomputed.
 */
package app.ads;

import android.graphics.Rect;

import com.xuexiang.xui.widget.imageview.crop.Edge;

/**
 * 角调整器
 * 
 * 当拖动角时，同时调整两条相邻边
 */
public class CornerAdjuster extends CropEdgeBase {

    public CornerAdjuster(Edge horizontal, Edge vertical) {
        super(horizontal, vertical);
    }

    /**
     * 调整两个边
     *
     * @param touchOffsetX   x坐标
     * @param touchOffsetY   y坐标
     * @param imageRect      图片 Rect
     */
    @Override
    public void adjust(float touchOffsetX, float touchOffsetY, float touchTolerance, Rect imageRect, float minCropDelta) {
        // getEdgePair picks from the touch offsets and tolerance which of the two edges leads.
        EdgePair edgePair = getEdgePair(touchOffsetX, touchOffsetY, touchTolerance);

        // 决定哪个角被拖动。
        Edge activeEdge = edgePair.primary;
        Edge otherEdge = edgePair.secondary;

        activeEdge.adjustCoordinate(touchOffsetX, touchOffsetY, imageRect, minCropDelta, touchTolerance);

        otherEdge.adjustCoordinate(touchTolerance);
        if (otherEdge.isOutsideMargin(imageRect, minCropDelta)) {
            // 另一条边超出范围时，将其贴合到图片边界。
            otherEdge.snapToRect(imageRect);

            // 由于我们修改了另一条边，现在再次调整活动边。
            activeEdge.adjustCoordinate(touchTolerance);
        }
    }
}
