// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) { return this; }
}
