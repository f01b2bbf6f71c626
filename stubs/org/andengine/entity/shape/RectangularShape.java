// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/** A sized entity that can be a touch area; hit tests use its scaled, unrotated bounds in scene coordinates. */
public abstract class RectangularShape extends Entity implements IAreaShape {
	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/** Scene bounds: left, top, right, bottom. */
	private float[] getSceneBounds() {
		final float[] c = this.getSceneCenterCoordinates();
		final float hw = Math.abs(this.getWidthScaled()) * 0.5f;
		final float hh = Math.abs(this.getHeightScaled()) * 0.5f;
		return new float[] { c[0] - hw, c[1] - hh, c[0] + hw, c[1] + hh };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] b = this.getSceneBounds();
		return pX >= b[0] && pX <= b[2] && pY >= b[1] && pY <= b[3];
	}

	/** Scene point to this shape's own frame (offset from the scaled top-left, divided by the scale). */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] b = this.getSceneBounds();
		final float sx = this.getScaleX() == 0 ? 1 : Math.abs(this.getScaleX());
		final float sy = this.getScaleY() == 0 ? 1 : Math.abs(this.getScaleY());
		return new float[] { (pX - b[0]) / sx, (pY - b[1]) / sy };
	}

	@Override
	public boolean collidesWith(final IAreaShape pOtherShape) {
		final float[] a = this.getSceneBounds();
		final float[] c = pOtherShape.getSceneCenterCoordinates();
		final float hw = Math.abs(pOtherShape.getWidthScaled()) * 0.5f;
		final float hh = Math.abs(pOtherShape.getHeightScaled()) * 0.5f;
		return a[0] <= c[0] + hw && c[0] - hw <= a[2] && a[1] <= c[1] + hh && c[1] - hh <= a[3];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Nothing to blend without a renderer. */
	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}
}
