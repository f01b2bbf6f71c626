/*
 * Builds and shows the instructions screen: a dimmed full-screen background, a centred
 * instructions image and a back button in the bottom-left corner that builds a new main menu on
 * release. All setup happens in the constructor, which ends by handing the finished scene to the
 * scene manager.
 */
package com.almevio.trucrkmountain.racinggames;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Howtoplay {
	private Resources res;private Main base;
	private SceneManager sceneManager;
	public Scene scene;

	public Howtoplay(Main b,Resources r,SceneManager s){
		base=b;
		res=r;
		sceneManager=s;

		scene = new Scene();
		scene.setBackground(new Background(new Color(Color.BLACK)));
		// Limits the camera to one screen from 0,0 to the camera size.
		base.camera.setBounds(0, 0, base.CAMERA_WIDTH, base.CAMERA_HEIGHT);
		Sprite background = new Sprite(0, 0,res.BackgroundRegion, base.getVertexBufferObjectManager());
		background.setSize(base.CAMERA_WIDTH, base.CAMERA_HEIGHT);
		background.setAlpha(0.4f);
		scene.attachChild(background);
		
		Sprite ButtonBack = new Sprite(20, base.CAMERA_HEIGHT - res.btnBack.getHeight() - 20,res.btnBack, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Acts on release; touch-area binding is enabled below, so the up event still
				// reaches this button after the finger slides off it.
				if (pSceneTouchEvent.isActionUp()) {
					base.mainMenu=new MainMenu(base, res, sceneManager);
				}
				return true;
			};
		};
		scene.attachChild(ButtonBack);
		
		// Centred on screen: with an 800-wide camera and a 600-wide image, x is 400 - 300 = 100.
		Sprite instructions = new Sprite(base.CAMERA_WIDTH/2-res.instructions.getWidth()/2,base.CAMERA_HEIGHT/2-res.instructions.getHeight()/2, res.instructions, base.getVertexBufferObjectManager());
		scene.attachChild(instructions);
		
		scene.registerTouchArea(ButtonBack);
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		sceneManager.SetScene(scene);
	}
}
