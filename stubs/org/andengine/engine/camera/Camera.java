// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/** The visible rectangle in scene coordinates, with an optional HUD and chase entity. */
public class Camera {
	private float mXMin, mYMin, mXMax, mYMax;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mXMin = pX;
		this.mYMin = pY;
		this.mXMax = pX + pWidth;
		this.mYMax = pY + pHeight;
	}

	public float getXMin() { return this.mXMin; }
	public float getYMin() { return this.mYMin; }
	public float getWidth() { return this.mXMax - this.mXMin; }
	public float getHeight() { return this.mYMax - this.mYMin; }
	public float getCenterX() { return (this.mXMin + this.mXMax) * 0.5f; }
	public float getCenterY() { return (this.mYMin + this.mYMax) * 0.5f; }

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dx = pCenterX - this.getCenterX();
		final float dy = pCenterY - this.getCenterY();
		this.mXMin += dx;
		this.mXMax += dx;
		this.mYMin += dy;
		this.mYMax += dy;
	}

	/**
	 * Stores the HUD only, unlike AndEngine, whose setHUD also hands a non-null HUD this camera
	 * through its setCamera method.
	 */
	public HUD getHUD() { return this.mHUD; }
	public void setHUD(final HUD pHUD) { this.mHUD = pHUD; }
	public void setChaseEntity(final IEntity pChaseEntity) { this.mChaseEntity = pChaseEntity; }

	/** Per frame: the HUD's updates, then centre on the chase entity. */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
		if (this.mChaseEntity != null) {
			final float[] center = this.mChaseEntity.getSceneCenterCoordinates();
			this.setCenter(center[0], center[1]);
		}
	}
}
