package com.lornetor.mydownloader.folderchooser;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts folders only, so the folder tree never lists plain files.
 */
public final class DirectoryFilter implements FileFilter
{	public final boolean accept(File file)
	{	return file.isDirectory();
	}// accept
}// class
