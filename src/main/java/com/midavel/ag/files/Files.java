/*
 * Makes FileHandles; a path given without a type is taken as an internal asset.
 */
package com.midavel.ag.files;

public final class Files {
	public FileHandle getFileHandle(String path) {
		return getFileHandle(path, FileType.Internal);
	}

	public FileHandle getFileHandle(String path, FileType type) {
		return new FileHandle(path, type);
	}
}
