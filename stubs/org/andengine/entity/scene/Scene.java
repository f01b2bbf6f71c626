// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

/** Root of an entity tree; dispatches touch events to its touch areas (last registered first). */
public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final Map<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled;

	public Scene() {
	}

	/**
	 * The background is ignored here, unlike AndEngine's Scene, which keeps it and draws it.
	 */
	public void setBackground(final Background pBackground) { }
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if (!pEnabled) {
			this.mTouchAreaBindings.clear();
		}
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		if (pTouchArea != null) {
			this.mTouchAreas.add(pTouchArea);
		}
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		if (pTouchArea == null) {
			return false;
		}
		this.mTouchAreaBindings.values().remove(pTouchArea);
		return this.mTouchAreas.remove(pTouchArea);
	}

	public List<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	/** Handles a touch event given in this scene's coordinates; true if something took it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		if (this.mTouchAreaBindingOnActionDownEnabled && !pSceneTouchEvent.isActionDown()) {
			final ITouchArea bound = this.mTouchAreaBindings.get(pointerID);
			if (bound != null) {
				if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
					this.mTouchAreaBindings.remove(pointerID);
				}
				if (this.onAreaTouchEvent(pSceneTouchEvent, bound)) {
					return true;
				}
			}
		}
		final List<ITouchArea> areas = new ArrayList<ITouchArea>(this.mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final ITouchArea area = areas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouchEvent(pSceneTouchEvent, area)) {
				if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					this.mTouchAreaBindings.put(pointerID, area);
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		float localX = pSceneTouchEvent.getX();
		float localY = pSceneTouchEvent.getY();
		if (pTouchArea instanceof RectangularShape) {
			final float[] local = ((RectangularShape) pTouchArea).convertSceneToLocalCoordinates(localX, localY);
			localX = local[0];
			localY = local[1];
		}
		return pTouchArea.onAreaTouched(pSceneTouchEvent, localX, localY);
	}
}
