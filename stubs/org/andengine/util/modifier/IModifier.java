// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances the modifier; returns the seconds it used up. */
	float onUpdate(float pSecondsElapsed, T pItem);
	void reset();
	boolean isFinished();
	float getDuration();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
