/*
 * Draws a row of page indicator items for a pager that it finds at attach time. onAttachedToWindow
 * looks up pagerId in pagers and registers a listener that redraws when the page changes.
 * onMeasure sizes the height from the style's two shapes. onDraw reads the adapter's count and the
 * current item on every pass, so a change of page count shows at the next redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Map;

/**
 * The pager indicator view: it draws one item per page of its pager (found by pagerId among
 * pagers once attached), the current page's in the active shape, in a row centred at the style's
 * spacing, and is as high as its largest item unless given a height.
 */
public class PagerIndicatorView extends View {
    public IndicatorStyle style;
    /**
     * Looked up by pagerId on attach; only an entry that is a BasePager is used.
     */
    public Map pagers;
    public String pagerId;
    public BasePager pager;
    /**
     * One anti-aliased paint is reused for every item, and its colour is reset per item.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerIndicatorView(Context context) {
        super(context);
    }

    /**
     * A new style can change both the measured height and the drawing, so both a layout pass and a
     * redraw are requested.
     */
    public void setStyle(IndicatorStyle style) {
        this.style = style;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lookup runs only while no pager is set. If the map has no BasePager under pagerId,
        // nothing is hooked and nothing is drawn until a later attach finds one.
        if (pager == null && pagers != null && pagers.get(pagerId) instanceof BasePager) {
            pager = (BasePager) pagers.get(pagerId);
            pager.addOnPageChangeListener(new PageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {
                }

                // Only a selection change moves the active item, so it is the only event that
                // triggers a redraw.
                @Override
                public void onPageSelected(int i) {
                    invalidate();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is the taller of the two shapes, rounded up. For example, a circle of radius
        // 4 (8 high) and a rect 6.5 high give 8. Without a style the height is 0, and resolveSize
        // lets an exact or at-most spec override it.
        int height = style == null ? 0 : (int) Math.ceil(Math.max(extent(style.activeShape, false), extent(style.inactiveShape, false)));
        // getDefaultSize takes the spec's size for exact and at-most specs, and the suggested
        // minimum width only when the spec is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until style, pager and adapter are all present.
        if (style == null || pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        // Spacing is the distance between item centres, taken from whichever placement kind is
        // set. A placement of any other type throws ClassCastException.
        float spacing = style.placement instanceof DefaultPlacementParams ? ((DefaultPlacementParams) style.placement).spacing : ((StretchPlacementParams) style.placement).spacing;
        // Centres the row on the view. For example, width 100, 3 items and spacing 20 give the
        // first centre at (100 - 40) / 2 = 30, so the centres are 30, 50 and 70.
        float x = (getWidth() - (count - 1) * spacing) / 2;
        for (int i = 0; i < count; i++, x += spacing) {
            ShapeParams shape = i == pager.getCurrentItem() ? style.activeShape : style.inactiveShape;
            paint.setColor(shape.color);
            float halfWidth = extent(shape, true) / 2;
            float halfHeight = extent(shape, false) / 2;
            // Rounded rects use their own corner radius. Circles use half their width, which for a
            // square of side 2r rounds it into a circle.
            float radius = shape instanceof RoundedRectParams ? ((RoundedRectParams) shape).size.radius : halfWidth;
            // Each item is vertically centred on half the view's height.
            canvas.drawRoundRect(x - halfWidth, getHeight() / 2f - halfHeight, x + halfWidth, getHeight() / 2f + halfHeight, radius, radius, paint);
        }
    }

    /** An item's width (or height) in pixels. */
    private static float extent(ShapeParams shape, boolean width) {
        // Any shape that is not a RoundedRectParams is cast to CircleParams, whose width and
        // height are both twice the radius.
        if (shape instanceof RoundedRectParams) {
            return width ? ((RoundedRectParams) shape).size.width : ((RoundedRectParams) shape).size.height;
        }
        return ((CircleParams) shape).size.radius * 2;
    }
}
