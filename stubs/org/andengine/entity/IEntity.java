// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity extends IUpdateHandler {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	void setWidth(float pWidth);
	void setHeight(float pHeight);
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
	void setVisible(boolean pVisible);
	boolean isVisible();
	void setColor(float pRed, float pGreen, float pBlue);
	void setColor(Color pColor);
	float getRed();
	float getGreen();
	float getBlue();
	void setCullingEnabled(boolean pCullingEnabled);

	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	void detachChildren();
	boolean detachSelf();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	IEntity getParent();
	void setParent(IEntity pEntity);
	boolean hasParent();
	void setZIndex(int pZIndex);
	int getZIndex();
	void sortChildren();
	void setTag(int pTag);
	int getTag();

	void registerEntityModifier(IEntityModifier pEntityModifier);
	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
	void clearEntityModifiers();
	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	void clearUpdateHandlers();

	/** Scene coordinates of the entity's centre. */
	float[] getSceneCenterCoordinates();
	/** Maps a point of this entity's own (unscaled, unrotated) frame to scene coordinates. */
	float[] convertLocalToSceneCoordinates(float pX, float pY);
}
