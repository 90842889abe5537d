package com.lornetor.mydownloader.folderchooser;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

/**
 * Class for hold local disk info.
 */
public final class FolderItem
{	private File file = null;
	/**
	 * Computed once in the constructor and never changed.
	 */
	private String displayName = null;


	/**
	 * Constructor.
	 *
	 * @param file The disk which this object holds info.
	 */
	public FolderItem(File file)
	{	this.file = file;

		//try to get user friendly display name
		FileSystemView fileSystemView = FileSystemView.getFileSystemView();
		// Floppy drives skip the system display name and always use the description form below.
		if (!fileSystemView.isFloppyDrive(file))
		{   displayName = fileSystemView.getSystemDisplayName(file);
		}// if not a floppy disk

		// If there was no display name yet
		//   show description and drive path in paranthesis
		if (displayName == null || displayName.trim().equals(""))
		{	String desc = fileSystemView.getSystemTypeDescription(file);
			// A trailing backslash is stripped before the path is shown in parentheses. Example:
			// description "Local Disk" and path "D:\" give "Local Disk (D:)".
			String filepath = file.getPath();
			if (filepath.endsWith("\\"))
			{	filepath = filepath.substring(0, filepath.length()-1);
			}// if
			displayName = desc+" ("+filepath+")";
		}// if no display name

	}// constructor


	/**
	 * Get user friendly disk name.
	 *
	 * @return User friendly disk name.
	 */
	public final String getDisplayName()
	{ return displayName;
	}// getDisplayName


	/**
	 * Get disk as file object.
	 * @return The disk as file object.
	 */
	public final File getFile()
	{ return file;
	}// getFile


}// class
