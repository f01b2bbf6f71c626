// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) { return this; }
	public AudioOptions setNeedsSound(final boolean pNeedsSound) { return this; }
}
