/*
 * Draws the scanner overlay above the camera preview: a dimmed mask around a centred framing
 * rectangle, corner marks, optional hint text and a moving laser line. onDraw gets the frame by
 * centring the ScanCameraManager's frame size in its preview container and draws the layers in
 * that order. It then advances the laser and schedules a partial redraw, which keeps the animation
 * running as long as a frame can be computed. The laser is either a plain colour bar or a lazily
 * loaded bitmap set through setLaserResource.
 */
package cn.dradaria.scanner;

import cn.dradaria.care.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DisplayUtils;
import unnamed.ScanCameraManager;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation.
 */
final class ViewfinderView extends View{

    private int cornerLength; //四角指示的长度
    private int cornerThickness; //四脚的粗细
    /**
     * When true, drawLaser stretches the bitmap from the frame top down to the line instead of
     * drawing a bar.
     */
    private boolean laserScaled;

    private final Paint paint;
    private Bitmap resultBitmap;
    private int laserResId; //激光线的图片id
    private int laserHeight; //激光线的高度
    private int laserColor; //没有激光线的图片时，用该颜色绘制
    private int frameColor; //四脚的颜色

    private Bitmap laserBitmap;
    /**
     * 0 means the line has not started; animateScanLine then moves it to the frame top.
     */
    private int scanLineY; // 当前扫描线的y坐标
    /**
     * Pixels the line moves on each redraw.
     */
    private int scanStep = 6;
    private ScanCameraManager cameraManager;

    private String text;
    private boolean showText;
    private int textMargin;
    private int textSize;
    private int textColor;
    private boolean textBelowFrame;

    /**
     * Computed on the first animation step and then kept.
     */
    private int animationDelay = 0; //扫描动画刷新频率

    /**
    * This constructor is used when the class is built from an XML resource.
    * Initialize these once for performance rather than calling them every time in onDraw().
    */
    public ViewfinderView(Context context, AttributeSet attrs){
        super(context, attrs);

        laserColor = getResources().getColor(R.color.viewfinder_laser_color);
        // Corners use the laser colour.
        frameColor = laserColor;
        textColor =  0xFFFFFFFF;
        textBelowFrame = true;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        laserHeight = DisplayUtils.dpToPx(context, 2f);
        cornerThickness = DisplayUtils.dpToPx(context, 2f);

        float d = getResources().getDisplayMetrics().density;
        // 10 dp converted with the screen density, for example 30 px at density 3.
        cornerLength = (int)(10.f * d);

        textSize = DisplayUtils.spToPx(context, 15.f);
        textMargin = DisplayUtils.dpToPx(context, 20.f);
    }

    /**
    * 绘制指示四脚的边框
    */
    private void drawFrameCorners(Canvas canvas, Rect frame){
        // Each corner is two filled bars starting at the frame corner: one cornerThickness wide
        // and cornerLength tall, the other cornerLength wide and cornerThickness tall.
        paint.setColor(frameColor);
        paint.setStyle(Paint.Style.FILL);
        //左上角
        canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerThickness, paint);
        //右上角
        canvas.drawRect(frame.right - cornerThickness, frame.top, frame.right, frame.top +cornerLength,paint);
        canvas.drawRect(frame.right-cornerLength, frame.top, frame.right, frame.top +cornerThickness, paint);
        //左底角
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerThickness, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + cornerLength, frame.bottom, paint);
        //右底角
        canvas.drawRect(frame.right - cornerThickness,frame.bottom - cornerLength, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerThickness, frame.right, frame.bottom, paint);
    }

    /**
     * 绘制移动扫描线，用默认的激光线图片的话，则绘制默认线条
     */
    private void drawLaser(Canvas canvas, Rect frame){
        if(laserResId==0){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(laserColor);
            //(left,scanLineY)->(right,scanLineY+laserHeight)这个矩形的颜色为laserColor
            //即是在每次重画界面时，(left,scanLineY)都不同，这个矩形都动态的左、下两侧都伴随着扫描线移动。
            canvas.drawRect(frame.left, scanLineY, frame.right, scanLineY+laserHeight, paint);
        } else{
            // Loaded on first use and kept until recycleLaserBitmap or setLaserResource clears it.
            if (laserBitmap == null){
                //Drawable的getIntrinsicHeight()和getIntrinsicWidth()可以分别获取原始图片的宽、高。
                laserBitmap = loadBitmap(getContext(), laserResId);
            }
            int bmHeight = laserBitmap.getHeight();
            if(laserScaled){
                //如果相对扫描线laserBitmap的位置的取景框，那么左上角就是达到的最上端，而右下就是laserBitmap的底部
                RectF dst = new RectF(frame.left, frame.top,
                    frame.right, scanLineY);
                // Only the bottom rows of the bitmap are drawn, as many as the line is below the
                // frame top; with a 200 px bitmap, frame.top 100 and scanLineY 160, source rows
                // 140 to 200 fill the 60 px target.
                Rect src = new Rect(0, (int) (bmHeight - dst.height()),
                    laserBitmap.getWidth(), bmHeight);
                canvas.drawBitmap(laserBitmap, src, dst, paint);
            }
            else{
                // A height still at the 2 dp default means none was chosen, so half the bitmap
                // height is used; a 40 px tall bitmap gives a 20 px bar.
                if(laserHeight==DisplayUtils.dpToPx(getContext(), 2f)){
                    laserHeight = laserBitmap.getHeight()/2;
                }
                Rect dst = new Rect(frame.left, scanLineY, frame.right, scanLineY+laserHeight);
                canvas.drawBitmap(laserBitmap, null, dst, paint);
            }
        }
    }

    /**
     * 遮罩掉除了取景区域的其他区域
     */
    private void drawMask(Canvas canvas, Rect frame){
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? 0xB0000000 : 0x60000000);
        // The top band spans the full width, the side bands cover the frame's rows, and the bottom
        // band covers the rest down to the canvas bottom.
        canvas.drawRect(0, 0, width, frame.top, paint); //上方空余区域
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint); //取景框左边空余区域
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint); //取景框右边的空余区域
        canvas.drawRect(0, frame.bottom + 1, width, height, paint); //取景框下方的区域
    }

    /**
     * 绘制扫描框下方的提示文字
     */
    private void drawText(Canvas canvas, Rect frame){
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(TextPaint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        float left = frame.left;
        float top = 0;
        // The layout's top edge sits textMargin below the frame bottom or textMargin above the
        // frame top, and its lines grow downward from there.
        if(textBelowFrame){
            top =  frame.bottom+textMargin;
        }
        else{
            top =  frame.top-textMargin;
        }
        // Wraps the text to the frame width and centres each line.
        StaticLayout staticLayout = new StaticLayout(this.text, textPaint, frame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        canvas.save();
        canvas.translate(left, top);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * 加载激光线的图片
     */
    private static Bitmap loadBitmap(Context context, int resId){
        Bitmap bitmap;
        // Above Lollipop the drawable is rendered into an ARGB_8888 bitmap at its intrinsic size,
        // which also works for drawables that are not bitmap files; older releases decode the
        // resource directly.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP){
            Drawable drawable = context.getDrawable(resId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            drawable.draw(c);
        }
        else{
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }

    /**
     * 获取中心的取景区域
     */
    private Rect getFramingRect(){
        if (cameraManager == null){
            return null;
        }
        Rect previewContainer = cameraManager.getPreviewContainerRect();
        if (previewContainer == null){
            return null;
        }

        //使preview上绘制的区域居中
        int width = cameraManager.frameWidth;
        int height = cameraManager.frameHeight;
        // Centres the frame in the container; for a container of (0,0,1080,1920) and a 600 by 600
        // frame, the offsets are 240 and 660, giving (240,660,840,1260).
        int leftOffset = (previewContainer.width() / 2 - width / 2);
        int topOffset = (previewContainer.height() / 2 - height / 2);
        int left = previewContainer.left + leftOffset;
        int top = previewContainer.top + topOffset;
        return new Rect(left, top, left + width, top + height);
    }

    /**
    * 移动扫描线并安排下一次刷新
    */
    private void animateScanLine(Rect frame){
        if(scanLineY==0){
            scanLineY = frame.top;
        }
        scanLineY += scanStep;
        // Wraps back to the top once the line reaches the frame bottom.
        if(scanLineY>=frame.bottom){
            scanLineY = frame.top;
        }
        if(animationDelay == 0){
            // Chosen so a full sweep takes about one second: a 600 px frame gives 1000*6/600 = 10
            // ms per step over 100 steps.
            animationDelay = (int) (1000f*scanStep/(frame.bottom-frame.top));
        }
        // Only the frame area, padded by 6 px, is invalidated, because nothing outside it changes
        // between steps.
        postInvalidateDelayed(animationDelay, frame.left-6, frame.top-6, frame.right+6, frame.bottom+6);
    }

    /**
     * Render in-process result with barcode Bitmap
     */
    public void setResultBitmap(Bitmap resultBitmap){
        this.resultBitmap = resultBitmap;
        invalidate();
    }

    /**
    * Only render the scanner.
    */
    public void clearResultBitmap(){
        // The field is cleared before the old bitmap is recycled, and then the whole view is
        // redrawn.
        Bitmap temp = resultBitmap;
        resultBitmap = null;
        if (temp != null){
            temp.recycle();
        }
        invalidate();
    }

    public void recycleLaserBitmap(){
        if(laserBitmap!=null){
            laserBitmap.recycle();
            // Nulled so that drawLaser loads the bitmap again on its next use.
            laserBitmap = null;
        }
    }

    void setCameraManager(ScanCameraManager cameraManager){
        this.cameraManager = cameraManager;
    }

    public void setTextColor(int color){
        // A colour of 0 is ignored, and the previous colour is kept.
        if(color!=0){
            this.textColor = color;
        }
    }

    public void setShowText(boolean showText){
        this.showText = showText;
    }

    public void setLaserResource(int drawableId){
        laserResId = drawableId;
        laserScaled = false;
        laserBitmap = null;
        // Resetting to the 2 dp default lets drawLaser derive the bar height from the new bitmap.
        laserHeight = DisplayUtils.dpToPx(getContext(), 2f);
    }

    @Override
    public void onDraw(Canvas canvas){
        // Both early returns skip animateScanLine, so the laser stops until something else
        // invalidates the view.
        if (cameraManager == null){
            return; //not ready yet, early draw before done configuring
        }

        Rect frame = getFramingRect();
        Rect preview = cameraManager.getPreviewRect();
        if (frame == null || preview == null){
            return;
        }

        drawMask(canvas, frame); //set mask
        drawFrameCorners(canvas, frame); //draw four corner line
        if(showText && text != null){
            drawText(canvas, frame);
        }
        drawLaser(canvas, frame); //draw laser line
        animateScanLine(frame); //advance laser line
    }
}
