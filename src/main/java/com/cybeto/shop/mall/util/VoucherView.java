/*
 * Draws a FrameLayout as a coupon-shaped card: a rounded rectangle filled with paintColor
 * (0xFFC0C0C0 unless set), with a half-circle notch cut into the middle of the left and right
 * edges. The fill and notches are painted into an offscreen bitmap, which onSizeChanged creates at
 * the view's size. onDraw refills that bitmap, erases the notch circles from it, clips the view
 * canvas to rounded corners and copies the bitmap onto it. onDraw depends on the offscreen canvas,
 * which exists only after the first onSizeChanged.
 */
package com.cybeto.shop.mall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class VoucherView extends FrameLayout {
    private float radius;//缺口半径
    private Path path;//绘图路径
    private Bitmap bitmap;//绘制的图形
    private Paint paint;//画笔
    private Canvas canvas; //画布
    private int paintColor;//画布颜色
    /**
     * Reused on every draw so onDraw allocates no new rectangle.
     */
    private RectF rect = new RectF();

    public VoucherView(Context context) {
        this(context, null);

    }

    public VoucherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数 初始化数据
     */
    public VoucherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One radius of 5 dp, in pixels, is used both for the corner rounding and for the notch
        // circles.
        radius = UIUtil.dip2px(getContext(), 5);
        path = new Path();
        paintColor = 0xFFC0C0C0;  //底部背板颜色
        initPaint();
    }

    /**
     * 画笔设置
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        // With DST_OUT, whatever this paint covers is erased from the bitmap, so the circles
        // become transparent holes instead of colored shapes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        // The new color reaches the bitmap on the next onDraw, which refills it with paintColor.
        invalidate();//重绘
    }


    public int getPaintColor() {
        return paintColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initBuffer(w, h);
    }

    /**
     * 初始化缓存图片
     */
    private void initBuffer(int w, int h) {
        // A FrameLayout with no background skips onDraw, so a transparent background is set to
        // make the notches get drawn.
        if (getBackground() == null) {
            setBackgroundColor(0x00000000);
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // A new bitmap of exactly w by h pixels replaces the old one on every size change, so the
        // buffer always matches the view.
        bitmap = Bitmap.createBitmap(w, h, config);
        this.canvas = new Canvas(bitmap);
        this.canvas.drawColor(paintColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refilling covers the holes left by the previous draw before drawNotches cuts them again.
        this.canvas.drawColor(paintColor);//每次都覆盖一层新的颜色。
        path.reset();
        rect.top = 0;
        rect.left = 0;
        rect.right = getMeasuredWidth();
        rect.bottom = getMeasuredHeight();
        //带圆角的矩形
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        // The clip applies to the view's canvas, the parameter, not the buffer, so it hides the
        // bitmap's square corners.
        canvas.clipPath(path);
        drawNotches();
        // Children are drawn after onDraw, so they appear on top of this card.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * 绘制缺口
     */
    private void drawNotches() {
        final float w = getMeasuredWidth();
        // Each circle is centred on an edge, so only half of it lies inside the view: for a 300 by
        // 100 pixel view the centres are (0,50) and (300,50).
        final float y = getMeasuredHeight() / 2f;//缺口高
        //此方法是绘制了两个缺口，一个在左侧，一个在右侧。(0,y)和(w,y)为左右两个圆缺口;
        canvas.drawCircle(0, y, radius, paint);
        canvas.drawCircle(w, y, radius, paint);
    }

}
