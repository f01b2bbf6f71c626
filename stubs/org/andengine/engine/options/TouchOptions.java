// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.options;

public class TouchOptions {
	private boolean mNeedsMultiTouch;

	public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) { this.mNeedsMultiTouch = pNeedsMultiTouch; return this; }
}
