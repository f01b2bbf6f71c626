// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene in screen (camera) coordinates, over the game scene. */
public class HUD extends Scene {
}
