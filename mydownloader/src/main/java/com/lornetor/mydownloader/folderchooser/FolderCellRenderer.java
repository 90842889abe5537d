package com.lornetor.mydownloader.folderchooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Renderer class to show root drives in the folder combo box.
 */
public final class FolderCellRenderer extends BasicComboBoxRenderer
{	private JFileChooser fileChooser = null;


	/**
	 * A single chooser is kept and reused to look up system icons for every rendered entry.
	 */
	public FolderCellRenderer()
	{	fileChooser = new JFileChooser();
	}// constructor


	/**
	 * The home entry gets the home-folder icon; drives get their system icon. Text and tooltip
	 * both show the display name.
	 */
	public final Component getListCellRendererComponent
	( JList list,
	  Object value,
	  int index,
	  boolean isSelected,
	  boolean cellHasFocus
	)
	{	super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		FolderItem item = (FolderItem)value;

		//if home directory, set special icon
		// The home path is read again on every render and compared with File.equals against the
		// entry built from the same property.
		File userHome = new File(System.getProperty("user.home"));

		if (item.getFile().equals(userHome))
			setIcon(UIManager.getDefaults().getIcon("FileChooser.homeFolderIcon"));
		else
			setIcon(fileChooser.getIcon(item.getFile()));
		setText(item.getDisplayName());
		setToolTipText(item.getDisplayName());

		return this;
	}
}// class
