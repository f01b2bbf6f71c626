// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	void setWidth(float pWidth);
	void setSize(float pWidth, float pHeight);
	float getWidthScaled();
	float getHeightScaled();
	void setScale(float pScale);
	void setScale(float pScaleX, float pScaleY);
	float getScaleX();
	float getScaleY();
	void setRotation(float pRotation);
	float getRotation();
	void setAlpha(float pAlpha);
	float getAlpha();
	boolean isVisible();
	void setColor(float pRed, float pGreen, float pBlue);
	void setCullingEnabled(boolean pCullingEnabled);

	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void setParent(IEntity pEntity);
	boolean hasParent();
	void setZIndex(int pZIndex);
	int getZIndex();
	void sortChildren();
	void setTag(int pTag);
	int getTag();

	void registerEntityModifier(IEntityModifier pEntityModifier);
	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	/** Scene coordinates of the entity's centre. */
	float[] getSceneCenterCoordinates();
	/** Maps a point of this entity's own (unscaled, unrotated) frame to scene coordinates. */
	float[] convertLocalToSceneCoordinates(float pX, float pY);
}
