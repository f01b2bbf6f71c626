// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Base of the timed entity modifiers: runs for its duration, then reports finished. */
public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected final IEaseFunction mEaseFunction;
	private final List<IModifier.IModifierListener<IEntity>> mListeners = new ArrayList<IModifier.IModifierListener<IEntity>>();
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
		if (pListener != null) {
			this.mListeners.add(pListener);
		}
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pItem);
			for (final IModifier.IModifierListener<IEntity> l : new ArrayList<IModifier.IModifierListener<IEntity>>(this.mListeners)) {
				l.onModifierStarted(this, pItem);
			}
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		this.onManagedUpdate(this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration), pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			for (final IModifier.IModifierListener<IEntity> l : new ArrayList<IModifier.IModifierListener<IEntity>>(this.mListeners)) {
				l.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	/** Called once on the first update. */
	protected void onManagedInitialize(final IEntity pItem) {
	}

	/** Called on every update with the eased progress (0..1). */
	protected abstract void onManagedUpdate(float pPercentage, IEntity pItem);

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}
}
