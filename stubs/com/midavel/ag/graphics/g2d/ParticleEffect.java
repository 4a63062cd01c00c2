// Stand-in for the renderer's particle effect (no GPU here): reads the emitters' image names and
// checks the images are there, draws nothing.
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class ParticleEffect {
	private final List<String> imageNames = new ArrayList<String>();
	public float x;
	public float y;

	public void loadEmitters(FileHandle effectFile) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.read()))) {
			for (String line; (line = reader.readLine()) != null;) {
				if (line.equals("- Image Path -")) {
					imageNames.add(reader.readLine().trim());
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read effect " + effectFile, e);
		}
	}

	public void loadEmitterImages(FileHandle imagesDir) {
		for (String name : imageNames) {
			if (!imagesDir.child(name).exists()) {
				throw new RuntimeException("missing particle image " + imagesDir.child(name));
			}
		}
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void draw(SpriteBatch batch, float delta) {
	}
}
