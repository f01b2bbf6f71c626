package com.almevio.trucrkmountain.racinggames;

import org.andengine.entity.scene.Scene;

/**
 * Shows the screens: every screen builds its scene and hands it here.
 */
public class SceneManager {
	private Main base;

	public SceneManager(Main b) {
		base = b;
	}

	/** Makes the scene the engine's current scene. */
	public void SetScene(Scene scene) {
		base.getEngine().setScene(scene);
	}
}
