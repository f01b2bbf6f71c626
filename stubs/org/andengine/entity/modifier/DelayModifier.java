// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onManagedUpdate(final float pPercentage, final IEntity pItem) {
	}
}
