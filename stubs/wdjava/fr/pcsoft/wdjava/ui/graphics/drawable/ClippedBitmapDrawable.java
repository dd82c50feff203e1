// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: draws one part (the clip) of a bitmap, such as one state of a strip of states.
package fr.pcsoft.wdjava.ui.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ClippedBitmapDrawable extends Drawable
{
	private final Bitmap bitmap;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	protected final Rect clipRect;

	public ClippedBitmapDrawable(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		clipRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public int getBitmapWidth()
	{
		return bitmap.getWidth();
	}

	public int getBitmapHeight()
	{
		return bitmap.getHeight();
	}

	public void setClip(int left, int top, int right, int bottom)
	{
		clipRect.set(left, top, right, bottom);
	}

	@Override
	public int getIntrinsicWidth()
	{
		return clipRect.width();
	}

	@Override
	public int getIntrinsicHeight()
	{
		return clipRect.height();
	}

	@Override
	public void draw(Canvas canvas)
	{
		canvas.drawBitmap(bitmap, clipRect, getBounds(), paint);
	}

	@Override
	public void setAlpha(int alpha)
	{
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filtre)
	{
		paint.setColorFilter(filtre);
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.TRANSLUCENT;
	}
}
