// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.audio.music;

/** Music that keeps its playing and looping state; nothing is heard. */
public class Music {
	private boolean mPlaying, mLooping;

	Music(final MusicManager pMusicManager) {
	}

	public void play() { this.mPlaying = true; }
	public void pause() { this.mPlaying = false; }
	public void stop() { this.mPlaying = false; }
	public boolean isPlaying() { return this.mPlaying; }
	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }
}
