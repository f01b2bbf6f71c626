// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/** An engine whose frames are 1000 / fps milliseconds apart. */
public class LimitedFPSEngine extends Engine {
	private final long mFrameDelayMillis;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFrameDelayMillis = Math.max(1, 1000 / pFramesPerSecond);
	}

	@Override
	protected long getFrameDelayMillis() {
		return this.mFrameDelayMillis;
	}
}
