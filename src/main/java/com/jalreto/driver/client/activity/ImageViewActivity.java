/*
 * Full-screen image viewer. onCreate centres a placeholder-sized image matrix on screen, then
 * loads the URL passed in the intent extras and re-centres the view once the real bitmap arrives.
 * Tapping the view closes the activity. The nested touch listener keeps its own matrix: it
 * translates on one-finger drag and scales about the finger midpoint on pinch. A move or scale
 * that goes out of range is undone by reverting to the matrix saved at gesture start. The listener
 * reads the screen-size and image-size fields that onCreate sets.
 */
package com.jalreto.driver.client.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageViewActivity extends BaseActivity implements
		View.OnClickListener {

	// 获取屏幕的宽和高
	private int wmWidth;
	private int wmHeight;
	/**
	 * Pixel size of the most recently measured bitmap; CheckMove uses it for the left and top drag
	 * limits.
	 */
	private int imageWeight;
	private int imageHeight;

	private ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imageview);
		// 设置屏幕的宽高
		WindowManager wm = this.getWindowManager();
		// Screen size, used both for centring and as the right and bottom drag limits.
		wmWidth = wm.getDefaultDisplay().getWidth();
		wmHeight = wm.getDefaultDisplay().getHeight();

		// 获取组件
		imageView = (ImageView) findViewById(R.id.imageView);

		// 将图片设置居中
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ima_loading);
		// The placeholder is decoded only to read its size; it is never set on the view, so it is
		// recycled below.
		imageWeight = bitmap.getWidth();
		imageHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Integer division centres the image, e.g. a 720x1280 screen and a 200x100 bitmap give a
		// translation of (260, 590); a bitmap larger than the screen gives negative offsets.
		matrix.postTranslate((wmWidth - imageWeight) / 2,
				(wmHeight - imageHeight) / 2);
		// 设置图片
		imageView.setImageMatrix(matrix);
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}

		//加载图片
		String urlImg = getIntent().getExtras().getString("imageUrl");
		// With no URL, the placeholder centring matrix stays in place.
		if(urlImg!=null && urlImg.length()>0) {
			ImageLoader.getInstance().displayImage(urlImg, imageView, ImageLoaderOptions.getLocalOptions(), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String s, View view) {
				}
				@Override
				public void onLoadingFailed(String s, View view, FailReason failReason) {
				}
				@Override
				public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					// Re-measures using the loaded bitmap so the centring and drag limits match
					// the real image.
					imageWeight = bitmap.getWidth();
					imageHeight = bitmap.getHeight();
					Matrix matrix = new Matrix();
					matrix.postTranslate((wmWidth - imageWeight) / 2,
							(wmHeight - imageHeight) / 2);
					// 设置图片
					imageView.setImageMatrix(matrix);
				}
				@Override
				public void onLoadingCancelled(String s, View view) {
				}
			});
		}

		// 设置监听器
		imageView.setOnClickListener(this);
		imageView.setOnTouchListener(new TouchListener());
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Gesture state machine: DOWN starts a drag, a second finger starts a zoom, and any finger
	 * lifting ends the gesture.
	 */
	private final class TouchListener implements View.OnTouchListener {
		/** 拖拉照片模式 **/
		private static final int MODE_DRAG = 1;
		/** 放大缩小照片模式 **/
		private static final int MODE_ZOOM = 2;

		/** 用于记录开始时候的坐标位置 **/
		private PointF startPoint = new PointF();
		/** 用于记录拖拉图片移动的坐标位置 **/
		private Matrix matrix = new Matrix();
		/** 用于记录图片要进行拖拉时候的坐标位置 **/
		private Matrix currentMatrix = new Matrix();

		/** 两个手指的开始距离 **/
		private float startDis;
		/** 两个手指的中间点 **/
		private PointF midPoint;

		/** 记录是拖拉照片模式还是放大缩小照片模式 **/
		private int mode = 0;// 初始状态

		/**
		 * Limits apply only to p[0], the x scale entry of the matrix.
		 */
		float MIN_SCALE = 0.2f; // 最小缩放比例

		final float MAX_SCALE = 4.0f; // 最大缩放比例

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			/** 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255 **/
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			// 手指压下屏幕
			case MotionEvent.ACTION_DOWN:
				// Snapshotting the matrix lets each MOVE apply the total offset from startPoint to
				// the snapshot instead of adding up per-event deltas.
				mode = MODE_DRAG;
				// 记录ImageView当前的移动位置
				currentMatrix.set(imageView.getImageMatrix());
				matrix.set(currentMatrix);
				startPoint.set(event.getX(), event.getY());
				break;
			// 滑动事件
			case MotionEvent.ACTION_MOVE:
				// 拖拉图片
				if (mode == MODE_DRAG) {
					float dx = event.getX() - startPoint.x; // 得到x轴的移动距离
					float dy = event.getY() - startPoint.y; // 得到y轴的移动距离
					// 在没有移动之前的位置上进行移动
					matrix.set(currentMatrix);
					// e.g. a start point of (100,100) and a current point of (130,90) give
					// translate(30,-10) from the snapshot.
					matrix.postTranslate(dx, dy);
				}
				// 放大缩小图片
				else if (mode == MODE_ZOOM) {
					float endDis = distance(event);// 结束距离
					if (endDis > 10f) { // 两个手指并拢在一起的时候像素大于10
						// e.g. startDis 200 and endDis 300 give scale 1.5 about the midpoint saved
						// at gesture start.
						float scale = endDis / startDis;// 得到缩放倍数
						matrix.set(currentMatrix);
						matrix.postScale(scale, scale, midPoint.x, midPoint.y);
					}
				}
				break;
			// Both cases clear the mode, so later MOVE events change nothing until a new
			// ACTION_DOWN; lifting one of two fingers does not resume dragging.
			case MotionEvent.ACTION_UP:
				// 手指离开屏幕
			case MotionEvent.ACTION_POINTER_UP:
				// 当触点离开屏幕，但是屏幕上还有触点(手指)
				mode = 0;
				break;
			// 当屏幕上已经有触点（手指），再有一个触点压下屏幕
			case MotionEvent.ACTION_POINTER_DOWN:
				/** 计算两个手指间的距离 **/
				startDis = distance(event);
				/** 计算两个手指间的中间点 **/
				if (startDis > 10f) { // 两个手指并拢在一起的时候像素大于10
					// Fingers 10 px apart or closer leave the current mode unchanged; otherwise a
					// fresh snapshot is taken as the zoom base.
					mode = MODE_ZOOM;
					midPoint = mid(event);
					// 记录当前ImageView的缩放倍数
					currentMatrix.set(imageView.getImageMatrix());
				}
				break;
			default:
				break;
			}

			// 检查缩放比例是否超出范围
			CheckScale();
			// 检查移动后的图片是否移动出了屏幕之外
			CheckMove();
			// The matrix is applied after every event, including UP.
			imageView.setImageMatrix(matrix);
			return true;
		}

		private void CheckScale() {
			float[] p = new float[9];
			matrix.getValues(p);
			// An out-of-range scale reverts the whole change to the snapshot rather than clamping
			// it, e.g. a scale of 4.2 snaps back.
			if (mode == MODE_ZOOM) {
				if (p[0] < MIN_SCALE) {
					matrix.set(currentMatrix);
				}
				if (p[0] > MAX_SCALE) {
					matrix.set(currentMatrix);
				}
			}
		}

		private void CheckMove() {
			float[] p = new float[9];
			matrix.getValues(p);
			if (mode == MODE_DRAG) {
				// p[2] is the x translation. The left edge may move at most scale times the image
				// width off screen, e.g. scale 2 and width 200 give a limit of -400.
				if (p[2] > wmWidth || p[2] < -p[0] * imageWeight) {
					matrix.set(currentMatrix);
				}
				if (p[5] > wmHeight || p[5] < -p[0] * imageHeight) {
					matrix.set(currentMatrix);
				}
			}
		}

		/** 
	     * 计算两个手指间的距离 
	     */  
	    private float distance(MotionEvent event) {  
	        float dx = event.getX(1) - event.getX(0);  
	        float dy = event.getY(1) - event.getY(0);  
	        return FloatMath.sqrt(dx * dx + dy * dy);  
	    }  
	  
	    /** 
	     * 计算两个手指间的中间点 
	     */  
	   private PointF mid(MotionEvent event) {  
	        // Midpoint of pointers 0 and 1; it is computed once per pinch, so zooming stays
	        // anchored there.
	        float midX = (event.getX(1) + event.getX(0)) / 2;  
	        float midY = (event.getY(1) + event.getY(0)) / 2;  
	        return new PointF(midX, midY);  
	    }  
	}

}
