package open.zxing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.quavifen.fanxiansheng.R;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

import open.zxing.camera.CameraManager;

/**
 * 扫描框的view类
 */
public final class ViewfinderView extends View {
	// 刷新界面的时间
	private static final long ANIMATION_DELAY = 10L;
	private final int SCAN_VELOCITY = 5;
	private static final int CURRENT_POINT_OPACITY = 0xA0;
	private static final int MAX_RESULT_POINTS = 20;
	private static final int POINT_SIZE = 6;
	private CameraManager cameraManager;
	private final Paint paint;
	private Bitmap resultBitmap;
	private final int maskColor;
	private final int resultColor;
	private final int laserColor;
	private final int resultPointColor;
	private final int statusColor;// 提示内容的颜色
	private int scanLineTop;// 扫描线的y位置
	private int scannerAlpha;
	private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
	private List<ResultPoint> possibleResultPoints;
	private List<ResultPoint> lastPossibleResultPoints;
	Bitmap scanLight;//扫描线图片

	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Initialize these once for performance rather than calling them every
		// time in onDraw().
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Resources resources = getResources();// 资源类文件
		maskColor = resources.getColor(R.color.viewfinder_mask);// 摄像框以外部分的color
		resultColor = resources.getColor(R.color.result_view);// 扫描到了的部分颜色
		laserColor = resources.getColor(R.color.viewfinder_laser);
		resultPointColor = resources.getColor(R.color.possible_result_points);
		statusColor = resources.getColor(R.color.status_text);
		scannerAlpha = 0;
		possibleResultPoints = new ArrayList<>(5);
		lastPossibleResultPoints = null;
		scanLight = BitmapFactory.decodeResource(resources, R.drawable.scan_light);// 扫描线图片
	}

	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}

	/**
	 * drawScanLight allocates a new Rect on every frame.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		// Nothing is drawn until setCameraManager has been called and a framing rect exists.
		if (cameraManager == null) {
			return; // not ready yet, early draw before done configuring
		}
		// （二维码的框）
		Rect frame = cameraManager.getFramingRect();// 取得摄像框
		if (frame == null) {
			return;
		}
		int width = canvas.getWidth();// 取得画布的宽度
		int height = canvas.getHeight();// 取得画布的高度

		// Draw the exterior (i.e. outside the framing rect) darkened
		// 画一个矩形 （四个方向分为上下左右）
		paint.setColor(this.resultBitmap != null ? resultColor : maskColor);
		// 摄像框以外的空白部分
		canvas.drawRect(0, 0, width, frame.top, paint);
		// The side strips span only frame.top to frame.bottom, so the four rectangles cover
		// everything outside the frame without overlapping.
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		// 如果已有扫描结果图
		if (resultBitmap != null) {
			// Draw the opaque result bitmap over the scanning rectangle
			paint.setAlpha(CURRENT_POINT_OPACITY);
			canvas.drawBitmap(resultBitmap, null, frame, paint);
		} else {
			// 画扫描框边上的角，总共8个部分
			drawFrameBounds(canvas, frame);
			// 扫描线
			drawScanLight(canvas, frame);
			// 刷新界面
			postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
		}
	}

	/**
	 * 画扫描窗口四周的角
	 *
	 * @param canvas
	 * @param frame
	 */
	private void drawFrameBounds(Canvas canvas, Rect frame) {
		// This changes the shared paint's color, stroke width and style. It leaves the style at
		// FILL, which the mask rectangles in the next onDraw depend on, because onDraw only resets
		// the color.
		paint.setColor(Color.WHITE);// 画边界框的颜色为白色
		paint.setStrokeWidth(2);// 边宽
		paint.setStyle(Paint.Style.STROKE);// 空心
		canvas.drawRect(frame, paint);// 画了个边框矩形
		paint.setColor(Color.parseColor("#63B8FF"));// 角的颜色
		paint.setStyle(Paint.Style.FILL);// 角的填充
		// Each corner is two 10 px thick bars drawn just outside the frame, each reaching 25 px
		// along an edge.
		canvas.drawRect(frame.left - 10, frame.top, frame.left, frame.top + 25, paint);
		canvas.drawRect(frame.left - 10, frame.top - 10, frame.left + 25, frame.top, paint);
		canvas.drawRect(frame.right, frame.top, frame.right + 10, frame.top + 25, paint);
		canvas.drawRect(frame.right - 25, frame.top - 10, frame.right + 10, frame.top, paint);
		canvas.drawRect(frame.left - 10, frame.bottom - 25, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.left - 10, frame.bottom, frame.left + 25, frame.bottom + 10, paint);
		canvas.drawRect(frame.right, frame.bottom - 25, frame.right + 10, frame.bottom, paint);
		canvas.drawRect(frame.right - 25, frame.bottom, frame.right + 10, frame.bottom + 10, paint);
	}

	/**
	 * 画提示文本
	 *
	 * @param canvas
	 * @param frame
	 * @param width
	 */
	private void drawStatusText(Canvas canvas, Rect frame, int width) {
		String text1 = getResources().getString(R.string.viewfinderview_status_text1);
		String text2 = getResources().getString(R.string.viewfinderview_status_text2);
		paint.setColor(statusColor);
		paint.setTextSize(45);
		int textWidth = (int) paint.measureText(text1);
		canvas.drawText(text1, (width - textWidth) / 2, frame.top - 180, paint);
		int textWidth2 = (int) paint.measureText(text2);
		canvas.drawText(text2, (width - textWidth2) / 2, frame.top - 180+60, paint);
	}

	/**
	 * 绘制扫描线
	 */
	private void drawScanLight(Canvas canvas, Rect frame) {
		// The scan line moves down SCAN_VELOCITY px per frame and jumps back to the frame top once
		// its offset reaches the frame height. A 500 px frame gives 100 steps, with about 10 ms
		// between redraws.
		if (scanLineTop >= frame.bottom - frame.top) {
			scanLineTop = 0;
		} else {
			scanLineTop += SCAN_VELOCITY;
		}
		// The light image is stretched to a band 2 * POINT_SIZE (12 px) tall, centred on the line,
		// and widened POINT_SIZE px past each side of the frame.
		Rect scanRect = new Rect(frame.left - POINT_SIZE, frame.top + scanLineTop - POINT_SIZE, frame.right + POINT_SIZE, frame.top + scanLineTop + POINT_SIZE);
		canvas.drawBitmap(scanLight, null, scanRect, paint);
	}

	public void drawViewfinder() {
		// The field is cleared before the bitmap is recycled, so onDraw never draws a recycled
		// bitmap. The invalidate then restarts the scanning animation.
		Bitmap resultBitmap = this.resultBitmap;
		this.resultBitmap = null;
		if (resultBitmap != null) {
			resultBitmap.recycle();
		}
		invalidate();
	}

	/**
	 * Draw a bitmap with the result points highlighted instead of the live
	 * scanning display.
	 *
	 * @param barcode An image of the decoded barcode.
	 */
	public void drawResultBitmap(Bitmap barcode) {
		// While resultBitmap is non-null, onDraw stops posting delayed invalidates, so the scan
		// animation halts.
		resultBitmap = barcode;
		invalidate();
	}

	/**
	 * 添加可能的结果点
	 *
	 * @param point
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		List<ResultPoint> points = possibleResultPoints;
		// The list itself is the lock, so any code that reads or swaps possibleResultPoints must
		// synchronize on the same list object.
		synchronized (points) {
			points.add(point);
			int size = points.size();
			// Once the list grows past MAX_RESULT_POINTS (20), the oldest entries are dropped so
			// that only the newest MAX_RESULT_POINTS / 2 remain. For example, at 21 points the
			// first 11 are cleared and 10 are left.
			if (size > MAX_RESULT_POINTS) {
				// trim it
				points.subList(0, size - MAX_RESULT_POINTS / 2).clear();
			}
		}
	}

}
