/*
 * Builds a level's finish-line object at a given x and at a height above the ground, in one of two
 * forms chosen by id. Form 1 draws a base sprite and a top sprite above it, and gives the top
 * sprite two thin static collision quads sized as fractions of its dimensions. Form 2 adds an
 * undrawn 1000 by 200 static box. Both forms use the scene and physics world passed in, and an id
 * other than 1 or 2 builds nothing.
 */
package com.almevio.trucrkmountain.racinggames;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.physics.box2d.util.triangulation.EarClippingTriangulator;
import org.andengine.extension.physics.box2d.util.triangulation.ITriangulationAlgoritm;

public class Finish {
	private Scene scene;
	private Resources res;private Main base;
	private PhysicsWorld mPhysicsWorld;
	private Stocare stock;
	private Level level;
	/**
	 * Height is the offset in pixels above GroundHeight, the ground's y in scene pixels; together
	 * they set the vertical placement below.
	 */
	private int Height,GroundHeight;
	/**
	 * Left edge of the finish in scene pixels, public so other classes can read it.
	 */
	public int X;
	public Finish(Scene s,Resources r,PhysicsWorld p,Stocare st,Level l,Main b,int x,int y,int groundHeight,int id){//id selects the finish type (1 or 2)
		base=b;
		scene=s;
		res=r;
		mPhysicsWorld=p;
		stock=st;
		level=l;
		X=x;
		Height=y;
		GroundHeight=groundHeight;
		if(id==1)Create1();
		if(id==2)Create2();
	}
	private void Create1(){
		//base finish
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
		// createFixtureDef takes density, elasticity and friction, so this replaces the 0.5
		// elasticity and bodies stop dead instead of bouncing off the finish.
		FIXTURE_DEF.restitution=0;
		// The base sprite's bottom sits Height pixels above GroundHeight; it gets no body, so it
		// is only drawn.
		final Sprite baseFinish = new Sprite(X,GroundHeight-res.baseFinish.getHeight()
				-Height, res.baseFinish, base.getVertexBufferObjectManager());
		scene.attachChild(baseFinish);
		// The top sprite is 21 pixels left of the base, with its bottom 190 pixels above the
		// base's top; e.g. with the base top at 400 and a 100-pixel-tall texture, its y is 400 -
		// 190 - 100 = 110.
		final Sprite engineFinish = new Sprite(X-21, 
				baseFinish.getY()-190-res.engineFinish.getHeight(), res.engineFinish, base.getVertexBufferObjectManager());
		engineFinish.setZIndex(10);
		// Pixels become physics metres so the vertex fractions scale with the sprite; e.g. a
		// 320-pixel width at a ratio of 32 gives 10, making -0.34965f*width about -3.5.
		final float width = engineFinish.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final float height = engineFinish.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		
		// These four points trace a thin slanted quad on the left side of the sprite, x from about
		// -0.50 to -0.33 of its width; it is ear-clipped into triangles because
		// createTrianglulatedBody takes a flat triangle list.
		List<Vector2> mVertices = new ArrayList<Vector2>();
		mVertices.add(new Vector2(-0.34965f*width, 0.276f*height));
		mVertices.add(new Vector2(-0.32867f*width, 0.284f*height));
		mVertices.add(new Vector2(-0.47552f*width, 0.38f*height));
		mVertices.add(new Vector2(-0.4965f*width, 0.368f*height));
		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();
		List<Vector2> triangles = triangulationAlgorithm.computeTriangles(mVertices);
		Body engineBody1 = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld, engineFinish, triangles, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(engineFinish, engineBody1, true, true));
		// Counterpart quad on the right side, x from about 0.30 to 0.50 of the width; it gets its
		// own body but is tied to the same sprite.
		List<Vector2> mVertices2 = new ArrayList<Vector2>();
		mVertices2.add(new Vector2(0.3007f*width, 0.284f*height));
		mVertices2.add(new Vector2(0.32867f*width, 0.276f*height));
		mVertices2.add(new Vector2(0.5035f*width, 0.36f*height));
		mVertices2.add(new Vector2(0.5035f*width, 0.372f*height));
		List<Vector2> triangles2 = triangulationAlgorithm.computeTriangles(mVertices2);
		Body engineBody2 = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld, engineFinish, triangles2, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(engineFinish, engineBody2, true, true));
		scene.attachChild(engineFinish);
		
	}
	private void Create2(){
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
		FIXTURE_DEF.restitution=0;
		// Top-left corner is at X, Height pixels above the ground; the rectangle is never attached
		// to the scene, so it is not drawn and only its body collides.
		IAreaShape Rect = new Rectangle(X, GroundHeight-Height, 1000, 200,base.getVertexBufferObjectManager());
		Body rectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, Rect, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(Rect, rectBody));
	}
}
