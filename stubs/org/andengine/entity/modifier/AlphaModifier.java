// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	private final float mFromAlpha, mToAlpha;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, null, null);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	protected void onManagedInitialize(final IEntity pItem) {
		pItem.setAlpha(this.mFromAlpha);
	}

	@Override
	protected void onManagedUpdate(final float pPercentage, final IEntity pItem) {
		pItem.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * pPercentage);
	}
}
