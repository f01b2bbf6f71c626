// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/** An update handler around a gdx-box2d World: steps it, then moves the connected shapes to their bodies. */
public class PhysicsWorld implements IUpdateHandler {
	static {
		// This loads gdx's native Box2D library; AndEngine's PhysicsWorld loads its extension's
		// own native library instead.
		new SharedLibraryLoader().load("gdx-box2d");
	}

	protected static final int VELOCITY_ITERATIONS_DEFAULT = 8;
	protected static final int POSITION_ITERATIONS_DEFAULT = 8;

	protected final World mWorld;
	protected final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
		this.updatePhysicsConnectors(pSecondsElapsed);
	}

	protected void updatePhysicsConnectors(final float pSecondsElapsed) {
		for (final PhysicsConnector connector : new ArrayList<PhysicsConnector>(this.mPhysicsConnectors)) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) { this.mPhysicsConnectors.add(pPhysicsConnector); }

	public Body createBody(final BodyDef pDef) { return this.mWorld.createBody(pDef); }
	public void destroyBody(final Body pBody) { this.mWorld.destroyBody(pBody); }
	public Joint createJoint(final JointDef pDef) { return this.mWorld.createJoint(pDef); }
	public void destroyJoint(final Joint pJoint) { this.mWorld.destroyJoint(pJoint); }
	public void setContactListener(final ContactListener pListener) { this.mWorld.setContactListener(pListener); }
	public void setContinuousPhysics(final boolean pFlag) { this.mWorld.setContinuousPhysics(pFlag); }

}
