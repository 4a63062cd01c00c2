/*
 * Lists where a FileHandle's path is looked up; assets are the only kind.
 */
package com.midavel.ag.files;

public enum FileType {
	/**
	 * A file in the application's assets.
	 */
	Internal
}
