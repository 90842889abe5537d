package com.lornetor.mydownloader.folderchooser;

import java.io.File;

import javax.swing.JTree;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * JTree customized for browsing local disks.
 */
public final class FolderTree extends JTree
{	public FolderTree(DefaultTreeModel treeModel)
	{	super(treeModel);
	}// constructor


	/**
	 * Same as the base class method. Only changes display name retrieval for root item.
	 *
	 * @param value Value of the item which display string will be returned
	 * @param selected Flag to indicate if item in question is selected
	 * @param expanded Flag to indicate if item in question is expanded
	 * @param leaf Flag to indicate if item in question is leaf
	 * @param row Row index of item in question in tree
	 * @param hasFocus Flag to indicate if focus is on item in question
	 * @return Display text of the item.
	 */
	public final String convertValueToText(Object value, boolean selected, boolean expanded,
	                                       boolean leaf, int row, boolean hasFocus
	)
	{   FileSystemView fileSystemView = FileSystemView.getFileSystemView();
		// The cast requires every tree value to be a DefaultMutableTreeNode, which holds for the
		// model FolderChooser builds.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
		Object userObj = node.getUserObject();
		String displayName;
		if (userObj instanceof File)
		{	File file = (File)userObj;
			// Other rows show only the system display name, without a fallback.
			displayName = fileSystemView.getSystemDisplayName(file);

			//if it is root element of tree return more detailed name
			if (row == 0)
			{	if (displayName == null || displayName.trim().equals(""))
				{	String desc = fileSystemView.getSystemTypeDescription(file);
					// For the root row, an empty display name falls back to description plus path.
					// Example: description "Local Disk" and "D:\" give "Local Disk (D:)".
					String filepath = file.getPath();
					if (filepath.endsWith("\\"))
						filepath = filepath.substring(0, filepath.length()-1);
					displayName = desc+" ("+filepath+")";
				}//if
			}// if is first tree item
			else
			{	displayName = fileSystemView.getSystemDisplayName(file);
			}// else not first tree row

		}// if File object
		else
		{	displayName = "";
		}// else an unexpected object
		// A node whose user object is not a File renders as empty text.
		return displayName;
	}// convertValueToText


}// class
