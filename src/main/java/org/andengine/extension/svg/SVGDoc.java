package org.andengine.extension.svg;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.TextureManager;

/**
 * Entity holding the ground of a level: the lines SVGParser draws (attached to this doc) and the
 * static bodies it builds in mPhysicsWorld. removeElements() takes both away again.
 */
public class SVGDoc extends Entity {

	// ===========================================================
	// Fields
	// ===========================================================

	/** What SVGLoader opens the asset with. */
	public final Context mContext;
	public final PhysicsWorld mPhysicsWorld;

	private final ArrayList<IEntity> mElements = new ArrayList<IEntity>();
	private final ArrayList<Body> mBodies = new ArrayList<Body>();

	// ===========================================================
	// Constructors
	// ===========================================================

	public SVGDoc(final Context pContext, final PhysicsWorld pPhysicsWorld,
			final TextureManager pTextureManager) {
		this.mContext = pContext;
		this.mPhysicsWorld = pPhysicsWorld;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/** Attaches a built entity to the doc and remembers it for removeElements. */
	public void addElement(final IEntity pEntity) {
		this.mElements.add(pEntity);
		this.attachChild(pEntity);
	}

	/** Remembers a body built in mPhysicsWorld so removeElements can destroy it. */
	public void addBody(final Body pBody) {
		this.mBodies.add(pBody);
	}

	/**
	 * Detaches every entity the parser built and destroys every body it made. Safe to call when
	 * nothing was built, and more than once.
	 */
	public void removeElements() {
		for (final IEntity element : this.mElements) {
			element.detachSelf();
		}
		this.mElements.clear();
		for (final Body body : this.mBodies) {
			this.mPhysicsWorld.destroyBody(body);
		}
		this.mBodies.clear();
	}
}
