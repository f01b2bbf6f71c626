/*
 * Builds and shows the truck-selection screen: a dimmed background, a back button and five truck
 * sprites, two always selectable and three gated by how many levels the database marks unlocked.
 * Taps on truck sprites go through SetTruck, which stores the choice in Main and highlights the
 * chosen sprite by dimming the rest. The constructor must create all five sprites before its first
 * SetTruck call, and hands the finished scene to SceneManager as its last step. The back button's
 * only action is to construct a new LevelChooser.
 */
package com.almevio.trucrkmountain.racinggames;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class TruckChooser {

	private Main base;
	private Resources res;
	private SceneManager sceneManager;
	
	public Scene scene;
	
	private Sprite truck1;
	private Sprite truck2;
	private Sprite truck3;
	private Sprite truck4;
	private Sprite truck5;
	
	public TruckChooser(Main b,Resources r,SceneManager sm){
		
		base=b;
		res=r;
		sceneManager=sm;
		
		scene=new Scene();
		
		scene.setBackground(new Background(new Color(Color.BLACK)));
		// Limits the camera to one screen, matching the screen coordinates used to place every
		// sprite below.
		base.camera.setBounds(0,0,Main.CAMERA_WIDTH,Main.CAMERA_HEIGHT);
		
		Sprite background=new Sprite(0,0,res.BackgroundRegion,base.getVertexBufferObjectManager());
		background.setSize(Main.CAMERA_WIDTH,Main.CAMERA_HEIGHT);
		background.setAlpha(0.4f);
		
		scene.attachChild(background);
		
		// Anchored 20 pixels in from the bottom-left corner: y is the screen height minus the
		// button height minus the margin.
		Sprite ButtonBack=new Sprite(20,Main.CAMERA_HEIGHT-res.btnBack.getHeight()-20,res.btnBack,base.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					base.mainMenu.levelChooser=new LevelChooser(base,res,sceneManager);
				}
				// Returning true consumes every touch phase, though only the release (action up)
				// does anything.
				return true;
			}
		};
		
		// Top row: truck1 is centred at a third of the width and truck2 at two thirds, both a
		// quarter down the screen plus 20.
		truck1=new Sprite(Main.CAMERA_WIDTH/3-res.truck1.getWidth()/2,Main.CAMERA_HEIGHT/4-res.truck1.getHeight()/2+20,res.truck1,base.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					SetTruck(1);
				}
				return true;
			}};
			
		truck2=new Sprite(Main.CAMERA_WIDTH/3*2-res.truck2.getWidth()/2,Main.CAMERA_HEIGHT/4-res.truck2.getHeight()/2+20,res.truck2,base.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					SetTruck(2);
				}
				return true;
			}};
		
		// Bottom-row centres sit at a quarter, half and three quarters of the width, the outer two
		// shifted 30 outward, and at 2.5/4 of the height; for a height of 480 that is y = 300.
		truck3=new Sprite(Main.CAMERA_WIDTH/4-res.truck5.getWidth()/2-30,Main.CAMERA_HEIGHT/4*2.5f-res.truck5.getHeight()/2,res.truck5,base.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					SetTruck(3);
				}
				return true;
			}};
		
			scene.attachChild(truck3);	
			// A locked truck is still drawn but never registered as a touch area, so its handler
			// cannot fire; truck3 needs at least 3 unlocked levels, truck4 at least 7 and truck5
			// at least 10.
			if(GetUnlockedLevels()<3){
				// The -50 and -20 offsets move the label's top-left corner up and left of the
				// sprite's centre so the text sits roughly over it.
				Text locked3=new Text(truck3.getX()+truck3.getWidth()/2-50,truck3.getY()+truck3.getHeight()/2-20,res.FontStroke2,"LOCKED",base.getVertexBufferObjectManager());
				scene.attachChild(locked3);
				
			}else{
				scene.registerTouchArea(truck3);
			}
		
			truck4=new Sprite(Main.CAMERA_WIDTH/4*2-res.truck4.getWidth()/2,Main.CAMERA_HEIGHT/4*2.5f-res.truck4.getHeight()/2,res.truck4,base.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()){
						SetTruck(4);
					}
					return true;
				}};
			
			scene.attachChild(truck4);
			if(GetUnlockedLevels()<7){
				Text locked4=new Text(truck4.getX()+truck4.getWidth()/2-50,truck4.getY()+truck4.getHeight()/2-20,res.FontStroke2,"LOCKED",base.getVertexBufferObjectManager());							
				scene.attachChild(locked4);
				
			}else{
				scene.registerTouchArea(truck4);
			}
			
			truck5=new Sprite(Main.CAMERA_WIDTH/4*3-res.truck3.getWidth()/2+30,Main.CAMERA_HEIGHT/4*2.5f-res.truck3.getHeight()/2,res.truck3,base.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()){
						SetTruck(5);
					}
					return true;
				}};
			
				scene.attachChild(truck5);
				
				if(GetUnlockedLevels()<10){
					Text locked5=new Text(truck5.getX()+truck5.getWidth()/2-50,truck5.getY()+truck3.getHeight()/2-20,res.FontStroke2,"LOCKED",base.getVertexBufferObjectManager());
					scene.attachChild(locked5);
					
				}else{
					scene.registerTouchArea(truck5);
				}
				
				// Restores the stored choice; this must come after truck5 is created, because
				// SetTruck sets the alpha of all five fields and a still-null one would throw.
				SetTruck(base.GetTruck());
					
			
		scene.attachChild(ButtonBack);
		scene.attachChild(truck1);
		scene.attachChild(truck2);
		
		scene.registerTouchArea(truck1);
		scene.registerTouchArea(truck2);
		scene.registerTouchArea(ButtonBack);
		
		// With binding on action down, the move and up events after a press go to the pressed area
		// even if the finger slides off, so the isActionUp checks still run.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		
		sceneManager.SetScene(scene);
		
	}
	
	/**
	 * Acts only on 1 to 5: stores the number through Main.ChangeTruck, then makes the chosen
	 * sprite fully opaque and the other four half transparent. Any other number changes nothing.
	 */
	private void SetTruck(int truckNumber){
		if(truckNumber==1){
			
			base.ChangeTruck(truckNumber);
			
			truck1.setAlpha(1);
			truck2.setAlpha(0.5f);
			truck3.setAlpha(0.5f);
			truck4.setAlpha(0.5f);
			truck5.setAlpha(0.5f);
		}else if(truckNumber==2){
			
			base.ChangeTruck(truckNumber);
			
			truck1.setAlpha(0.5f);
			truck2.setAlpha(1);
			truck3.setAlpha(0.5f);
			truck4.setAlpha(0.5f);
			truck5.setAlpha(0.5f);
		}else if(truckNumber==3){
			
			base.ChangeTruck(truckNumber);
			
			truck1.setAlpha(0.5f);
			truck2.setAlpha(0.5f);
			truck3.setAlpha(1);
			truck4.setAlpha(0.5f);
			truck5.setAlpha(0.5f);
		}else if(truckNumber==4){
			
			base.ChangeTruck(truckNumber);
			
			truck1.setAlpha(0.5f);
			truck2.setAlpha(0.5f);
			truck3.setAlpha(0.5f);
			truck4.setAlpha(1);
			truck5.setAlpha(0.5f);
		}else if(truckNumber==5){
			
			base.ChangeTruck(truckNumber);
			
			truck1.setAlpha(0.5f);
			truck2.setAlpha(0.5f);
			truck3.setAlpha(0.5f);
			truck4.setAlpha(0.5f);
			truck5.setAlpha(1);
		}
	}
	
	/**
	 * Scans levels 1..totalLevels for the stored value "1"; level 1 is covered by the starting
	 * count, so the result is never below 1. Example: levels 1 to 4 stored as "1", the rest not,
	 * gives 1 + 3 = 4.
	 */
	public int GetUnlockedLevels(){
		int counter=1;
		for(int i=1;i<res.totalLevels+1;i++){
			if(Main.db.getLevel(i).equals("1")){
				if(i!=1){
					counter++;
				}
			}
		}
		return counter;
	}
}
