// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** A texture from an image stream; the constructor opens it and reads the image's size. */
public class BitmapTexture extends Texture {
	private final int mWidth, mHeight;

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
		this(pTextureManager, pInputStreamOpener, TextureOptions.DEFAULT);
	}

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener, final TextureOptions pTextureOptions) throws IOException {
		super(pTextureManager, pTextureOptions);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = pInputStreamOpener.open();
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		if (options.outWidth > 0 && options.outHeight > 0) {
			this.mWidth = options.outWidth;
			this.mHeight = options.outHeight;
		} else {
			// This runs only when Android's decoder reports no size: the size then comes from the
			// PNG or JPEG header, and other formats throw, whereas AndEngine's BitmapTexture takes
			// the decoder's size as it is.
			final int[] size = readSizeFromHeader(pInputStreamOpener);
			this.mWidth = size[0];
			this.mHeight = size[1];
		}
	}

	@Override public int getWidth() { return this.mWidth; }
	@Override public int getHeight() { return this.mHeight; }

	/** Reads the size from a PNG IHDR chunk or a JPEG SOF segment. */
	private static int[] readSizeFromHeader(final IInputStreamOpener pInputStreamOpener) throws IOException {
		final DataInputStream in = new DataInputStream(pInputStreamOpener.open());
		try {
			final int b0 = in.readUnsignedByte();
			final int b1 = in.readUnsignedByte();
			if (b0 == 0x89 && b1 == 'P') {
				in.skipBytes(14); // rest of the signature, chunk length, "IHDR"
				final int width = in.readInt();
				final int height = in.readInt();
				return new int[] { width, height };
			}
			if (b0 == 0xFF && b1 == 0xD8) {
				while (true) {
					int marker = in.readUnsignedByte();
					while (marker != 0xFF) {
						marker = in.readUnsignedByte();
					}
					do {
						marker = in.readUnsignedByte();
					} while (marker == 0xFF);
					if (marker == 0xD8 || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
						continue;
					}
					final int length = in.readUnsignedShort();
					if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
						in.readUnsignedByte(); // precision
						final int height = in.readUnsignedShort();
						final int width = in.readUnsignedShort();
						return new int[] { width, height };
					}
					in.skipBytes(length - 2);
				}
			}
			throw new IOException("Unknown image format");
		} finally {
			in.close();
		}
	}
}
