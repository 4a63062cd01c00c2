// Stand-in for a renderer vertex attribute (no GPU here): keeps its description.
package com.midavel.ag.graphics;

public final class VertexAttribute {
	public final int usage;
	public final int numComponents;
	public final String alias;

	public VertexAttribute(int usage, int numComponents, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
		this.alias = alias;
	}
}
