// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IAreaShape extends IEntity, ITouchArea {
	boolean collidesWith(IAreaShape pOtherShape);
	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
