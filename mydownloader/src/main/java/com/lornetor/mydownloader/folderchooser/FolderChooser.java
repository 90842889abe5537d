package com.lornetor.mydownloader.folderchooser;

import com.lornetor.mydownloader.MyDownloader;
import com.lornetor.mydownloader.dialog.NewFolderDialog;
import com.lornetor.mydownloader.utils.AppletParameters;
import com.lornetor.mydownloader.utils.FileComparator;
import com.lornetor.mydownloader.utils.Logger;
import com.lornetor.mydownloader.utils.MessageBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This class shows a folder chooser dialog.
 */
public final class FolderChooser implements ActionListener, TreeExpansionListener
{	private JPanel mainPanel = null;
	private JPanel buttonPanel = null;
	private JPanel locationPanel = null;
	private JButton okButton = null;
	private JButton cancelButton = null;
	private JButton homeButton = null;
	private JButton newFolderButton = null;
	private JScrollPane treeScrollPane = null;
	/**
	 * Used for every listFiles call, so the tree and the combo handler only ever see what this
	 * filter accepts.
	 */
	private DirectoryFilter directoryFilter = new DirectoryFilter();
	private DefaultTreeModel treeModel = null;
	/**
	 * Sorts each listing before it is merged into the tree.
	 */
	private FileComparator fileComparator = new FileComparator();
	private FolderTree fileTree = null;
	private JComboBox folderCombo = null;
	/**
	 * Built once and reused, because showDialog creates a fresh dialog from it on every call and
	 * reads its value afterwards.
	 */
	private JOptionPane optionPane = null;
	private JDialog dialog = null;
	private MyDownloader downloader = null;
	private MessageBundle localizer = null;
	/**
	 * Kept because the options are plain strings, so showDialog tells OK from Cancel by comparing
	 * the chosen value with this text.
	 */
	private String okText = null;
	private String cancelText = null;


	/**
	 * Constructor.
	 *
	 * @param downloader The root component which created the dialog. Used as owner of the dialog.
	 */
	public FolderChooser(MyDownloader downloader)
	{	this.downloader = downloader;
		// This must be set before any labelled component is created, since every caption and
		// tooltip comes from it.
		localizer = MessageBundle.getInstance();

		//the main panel which holds all sub components
		mainPanel = new JPanel();

		//ok, cancel buttons panel
		buttonPanel = new JPanel();

		//location panel with folder combo, home and new folder buttons
		locationPanel = new JPanel();

		//ok button
		okButton = new JButton(localizer.getMessage("ok"));

		//cancel button
		cancelButton = new JButton(localizer.getMessage("cancel"));

		//home button
		homeButton = new JButton();

		//new folder button
		newFolderButton = new JButton();

		//folder tree's scroll panel
		treeScrollPane = new JScrollPane();

		//create folder combo box which will include all available local disks
		folderCombo = new JComboBox(new String[]{"test"});

		///////////////////////////////////////////////////////////////////////////////////////////
		//arrange buttons panels
		///////////////////////////////////////////////////////////////////////////////////////////
		JPanel bottomButtonPanel = new JPanel();
		// Zero rows and two columns gives any number of rows with equal-width cells, so OK and
		// Cancel come out the same width with 5 pixel gaps.
		bottomButtonPanel.setLayout(new GridLayout(0, 2, 5, 5));
		bottomButtonPanel.add(okButton);
		bottomButtonPanel.add(cancelButton);
		buttonPanel.setLayout(new BorderLayout());
		buttonPanel.setBorder((BorderFactory.createEmptyBorder(10, 0, 0, 0)));
		buttonPanel.add(bottomButtonPanel, BorderLayout.EAST);

		///////////////////////////////////////////////////////////////////////////////////////////
		//initialize home and new folder buttons
		///////////////////////////////////////////////////////////////////////////////////////////
		homeButton.setIcon(UIManager.getDefaults().getIcon("FileChooser.homeFolderIcon"));
		// 25x25 keeps the icon buttons square and as tall as the 25 pixel combo beside them.
		homeButton.setPreferredSize(new Dimension(25, 25));
		// Not focusable, so clicking these keeps keyboard focus in the tree or combo.
		homeButton.setFocusable(false);
		homeButton.setToolTipText(localizer.getMessage("home_directory"));
		newFolderButton.setIcon(UIManager.getDefaults().getIcon("FileChooser.newFolderIcon"));
		homeButton.setIcon(UIManager.getDefaults().getIcon("FileChooser.homeFolderIcon"));
		newFolderButton.setPreferredSize(new Dimension(25, 25));
		newFolderButton.setFocusable(false);
		newFolderButton.setToolTipText(localizer.getMessage("create_new_folder"));

		///////////////////////////////////////////////////////////////////////////////////////////
		//initialize folder combo
		///////////////////////////////////////////////////////////////////////////////////////////
		File[] rootDrives = File.listRoots();
		Vector rootDrivesVector = new Vector();

		// Add user's home directory 1st to combobox
		File userHome = new File(System.getProperty("user.home"));
		// Home must stay at index 0: the home button and the first selection at the end of the
		// constructor both select index 0.
		rootDrivesVector.add(new FolderItem(userHome));

		//add other drives to combo
		for (int i=0; i<rootDrives.length; i++)
		{   rootDrivesVector.add(new FolderItem(rootDrives[i]));
		}// for
		// This combo is the one placed in locationPanel and the only one with this object as
		// listener.
		folderCombo = new JComboBox(rootDrivesVector);
		folderCombo.setRenderer(new FolderCellRenderer());
		folderCombo.setPreferredSize(new Dimension(200, 25));
		// Every selection, including programmatic ones, rebuilds the tree in actionPerformed.
		folderCombo.addActionListener(this);

		///////////////////////////////////////////////////////////////////////////////////////////
		//arrange home and new folder buttons
		///////////////////////////////////////////////////////////////////////////////////////////
		JPanel locationButtonsPanel = new JPanel();
		locationButtonsPanel.setLayout(new GridLayout(0, 2, 5, 5));
		locationButtonsPanel.add(homeButton);
		locationButtonsPanel.add(newFolderButton);
		locationButtonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
		locationPanel.setLayout(new BorderLayout());
		locationPanel.add(new JLabel(localizer.getMessage("save_in")+":    "), BorderLayout.WEST);
		locationPanel.add(folderCombo, BorderLayout.CENTER);
		locationPanel.add(locationButtonsPanel, BorderLayout.EAST);
		locationPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

		///////////////////////////////////////////////////////////////////////////////////////////
		//create and initialize folder tree
		///////////////////////////////////////////////////////////////////////////////////////////
		DefaultMutableTreeNode rootNode = createNode(userHome);
		treeModel = new DefaultTreeModel(rootNode);
		fileTree = new FolderTree(treeModel);
		fileTree.setShowsRootHandles(true);
		fileTree.putClientProperty("JTree.lineStyle", "Angled");
		fileTree.addTreeExpansionListener(this);
		// selectFile, getSelectedFile and the new-folder action all read a single selection path.
		fileTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();  //file icon
		// Every node is a folder, so a folder with no loaded children must still show a folder
		// icon.
		renderer.setLeafIcon(UIManager.getDefaults().getIcon("FileView.directoryIcon"));
		fileTree.setCellRenderer(renderer);
		treeScrollPane.getViewport().add(fileTree);

		///////////////////////////////////////////////////////////////////////////////////////////
		//arrange components in the main panel
		///////////////////////////////////////////////////////////////////////////////////////////
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(locationPanel, BorderLayout.NORTH);
		mainPanel.add(treeScrollPane, BorderLayout.CENTER);

		//add listener for buttons
		okButton.addActionListener(this);
		homeButton.addActionListener(this);
		cancelButton.addActionListener(this);
		newFolderButton.addActionListener(this);
		// This must come after the listeners are added, otherwise the action event that loads the
		// first tree level goes unheard.
		folderCombo.setSelectedIndex(0);

		//buttons
		okText = localizer.getMessage("ok");
		cancelText = localizer.getMessage("cancel");
		// Because the options are strings, getValue returns the chosen string, or null if the
		// window was closed; initialValue makes OK the default button.
		optionPane = new JOptionPane
		(	mainPanel,
			JOptionPane.PLAIN_MESSAGE,
			JOptionPane.OK_CANCEL_OPTION,
			null,                                                   //icon
			new String[]{okText,    //options array
				          cancelText},
			okText                                               //selection value
		);// option pane
		///////////////////////////////////////////////////////////////////////////////////////////
	}// constructor


	/**
	 * Selects the folder from the "currentDirectory" parameter if it exists and is readable,
	 * otherwise the folder last saved under "local_directory". It runs on windowOpened, once the
	 * tree is showing.
	 */
	public final void restoreLastFolder()
	{   /* Check if we have the currentDirectory applet parameter */

		// Retrieve folder that was used previously.
		String strFolder = AppletParameters.getString("currentDirectory", null);
		if (strFolder != null)
		{   if (strFolder.indexOf(":") == 1)
			{   String diskLetter = strFolder.substring(0, 1);
				strFolder = strFolder.replaceFirst(diskLetter, diskLetter.toUpperCase());
			}// if

		}// if

		boolean selected = false;
		if (strFolder != null)
		{   File folderFile = new File(strFolder);

			if (folderFile != null &&  folderFile.exists() && folderFile.canRead())
			{	selectFolder(folderFile);
				selected = true;
			}// if directory okay
		}// if strFolder is not null

		/* if we couldn't find the folder from applet parameters, try from last folder */
		if (!selected)
		{
			// Load user's last folder from preferences
			Preferences prefs = Preferences.userNodeForPackage(this.getClass());
			String localFolder = prefs.get("local_directory", null);

			if (localFolder != null)
			{	File folderFile = new File(localFolder);
				// Unlike the parameter path, this one is not checked for existence before
				// selection.
				selectFolder(folderFile);
			}
		}// if not found from applet parameters

	}// restoreLastFolder


	/**
	 * Show folder chooser dialog.
	 *
	 * @return The flag for user's folder selection: OK_OPTION for OK, CANCEL_OPTION otherwise.
	 */
	public final int showDialog()
	{	//create dialog to show folder view
		// createDialog packs the dialog, so the size read below is its real packed size.
		dialog = optionPane.createDialog(downloader.getParentFrame(), localizer.getMessage("choose_folder"));
		// A new dialog and listener are created on each call, and disposed once answered. The
		// restore waits until the window opens so that scrollPathToVisible acts on a visible tree.
		dialog.addWindowListener(new WindowAdapter()
		{	public final void windowOpened(WindowEvent event)
			{    restoreLastFolder();
			}
		});

		///////////////////////////////////////////////////////////////////////////////////////////
		//arrange dialog location
		///////////////////////////////////////////////////////////////////////////////////////////
		//get screen's dimension
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		//dialog size
		Dimension dialogSize = dialog.getSize();
		// The size is clamped so the centred origin is never negative. Example: a 1024 wide screen
		// and a 600 wide dialog give x = 212.
		if (dialogSize.height > screenDimension.height)
			dialogSize.height = screenDimension.height;
		if (dialogSize.width > screenDimension.width)
			dialogSize.width = screenDimension.width;
		//set dialog location
		dialog.setLocation((screenDimension.width - dialogSize.width) / 2,
		                   (screenDimension.height - dialogSize.height) / 2
		);// setLocation
		// Closing the window is still handled by the option pane, which ends the dialog with a
		// null value, so closing counts as cancel.
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		//show panel and get selected button
		dialog.setVisible(true);
		// The dialog from createDialog is modal, so this runs only after the user has answered.
		Object selectedValue = optionPane.getValue();
		dialog.dispose();
		//value is null when the dialog window was closed
		if (selectedValue != null && selectedValue.toString().equals(okText))
		{	return JOptionPane.OK_OPTION;
		}//if
		return JOptionPane.CANCEL_OPTION;
	}// showDialog


	/**
	 * Every node holds its File as the user object; all tree code casts user objects to File.
	 */
	private final static DefaultMutableTreeNode createNode(File file)
	{	return new DefaultMutableTreeNode(file);
	}// createNode


	/**
	 * Checks only strict parents, going up by path with no disk access. Example: root "C:\" and
	 * child "C:\a\b" check "C:\a" and then "C:\", giving true. A file is never its own ancestor.
	 */
	private final static boolean isAncestor(File root, File childFile)
	{	boolean isAncestor = false;
		File parent = childFile;
		while (null != (parent = parent.getParentFile()))
		{ if (parent.equals(root))
			{ isAncestor = true;
				break;
			}// if
      
		}// while
		return isAncestor;
	}// isAncestor


	/**
	 * Picks the first combo entry that is an ancestor of the folder. Home is checked first, so a
	 * folder under home opens relative to home rather than its drive. Returns false if no entry
	 * matches.
	 */
	private boolean selectFolder(File selectedFolder)
	{	int index = -1;

		//determine root drive matching with given folder
		ComboBoxModel model = folderCombo.getModel();
		File rootDriveFile = null;
		for (int i=0; i<model.getSize(); i++)
		{	FolderItem driveElement = (FolderItem)model.getElementAt(i);
			rootDriveFile = driveElement.getFile();
			if (isAncestor(rootDriveFile, selectedFolder))
			{	index = i;
				break;
			}// if find matching root drive
		}// for i

		//if couldn't find an ancestor folder which exists in the folderCombo return
		if (index == -1)
			return false;

		//select dir in folder combo
		///////////////////////////////////////////////////////////////////////////////////////////
		folderCombo.setSelectedIndex(index);

		//get path from file system root to given folder
		///////////////////////////////////////////////////////////////////////////////////////////
		Vector rootAncestorPath = getAncestorPath(selectedFolder);

		//remove root drive
		rootAncestorPath.remove(rootDriveFile);

		//walk sub path to given folder
		///////////////////////////////////////////////////////////////////////////////////////////
		File currentDir = rootDriveFile;
		DefaultMutableTreeNode currentNode = null;
		// The root's own ancestors are dropped too, leaving only the levels below the root.
		// Example: root "C:\Users\me" and target "C:\Users\me\dl\x" leave ["...\dl", "...\dl\x"].
		while ((currentDir = currentDir.getParentFile()) != null)
		{	//remove parent directory so it should be skipped in the for loop below
			rootAncestorPath.remove(currentDir);
		}

		currentNode = null;
		// Selecting the combo entry above rebuilt the tree with rootDriveFile as root and row 0
		// selected. Each step loads the children of the level and selects the next one, because
		// selectFile searches under the current selection.
		DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)treeModel.getRoot();
		for (int i=0; i<rootAncestorPath.size(); i++)
		{	File ancestorDir = (File)rootAncestorPath.elementAt(i);
			currentNode = findChildNode(parentNode, ancestorDir);
			refreshChildren(currentNode);
			selectFile(ancestorDir);
			parentNode = currentNode;
		}// for i

		return true;
	}// selectFolder


	/**
	 * Action listener for the buttons and the folder combo.
	 */
	public final void actionPerformed(ActionEvent event)
	{	//if it is the home button, select root
		///////////////////////////////////////////////////////////////////////////////////////////
		if (event.getSource() == homeButton)
		{	folderCombo.setSelectedIndex(0);
		}// if home button pressed
			//if it is the new folder button
			///////////////////////////////////////////////////////////////////////////////////////////
		else if (event.getSource() == newFolderButton)
		{	DefaultMutableTreeNode selectedTreeNode = null;
			String folderName = null;
			NewFolderDialog foldernameDlg = null;
			int ret;

			//show new folder name dialog
			foldernameDlg = new NewFolderDialog();
			// OK_OPTION means the user confirmed a name; any other value abandons the action.
			ret = foldernameDlg.askFolderName(dialog);
			if (ret != JOptionPane.OK_OPTION)
				return;

			//user selected OK. Get new folder name
			folderName = foldernameDlg.getFolderName();
			// Blank or whitespace-only names are ignored without a message.
			if (folderName == null || folderName.trim().equals(""))
				return;

			//get selected tree item
			///////////////////////////////////////////////////////////////////////////////////////
			TreePath filePath = fileTree.getSelectionPath();
			selectedTreeNode = null;
			if (filePath == null)
			{	//no directories visible in tree. So use root of tree
				selectedTreeNode = (DefaultMutableTreeNode)treeModel.getRoot();
			}// if no directories are visible
			else
			{	selectedTreeNode = getLastNode(filePath);
			}// else

			///////////////////////////////////////////////////////////////////////////////////////
			// Add new sub dir to selected node
			//  check that folder doesn't exist
			///////////////////////////////////////////////////////////////////////////////////////
			File rootFile = (File)selectedTreeNode.getUserObject();

			// The new folder is created directly inside the selected node's folder.
			File newFolder = new File(rootFile, folderName);
			if (newFolder.exists())
			{	JOptionPane.showMessageDialog(dialog, localizer.getMessage("folder_already_exists")+".");
				// This works because the selected node is the parent of newFolder, and selectFile
				// searches its children.
				selectFile(newFolder);
				return;
			}// if file doesn't exist, create it

			// mkdir creates one level only, so a name needing missing intermediate folders fails
			// and shows the error message.
			boolean created = newFolder.mkdir();
			if (created)
			{	refreshChildren(selectedTreeNode);
				selectFile(newFolder);
			}// if created properly
			else
			{	JOptionPane.showMessageDialog(dialog, localizer.getMessage("folder_could_not_be_created")+".");
			}// else error on file creation

		}// else if new folder button was pressed

			//folder combo was pressed
			///////////////////////////////////////////////////////////////////////////////////////////
		else if (event.getSource() == folderCombo)
		{	JComboBox cb = (JComboBox)event.getSource();
			// The cast requires every combo item to be a FolderItem.
			FolderItem selectedItem = (FolderItem)cb.getSelectedItem();

			//populate directory tree whenever a disk is selected
			// The whole tree is replaced, so earlier expansion state is dropped.
			DefaultMutableTreeNode rootNode = createNode(selectedItem.getFile());
			refreshChildren(rootNode);

			treeModel.setRoot(rootNode);
			// Row 0 is selected so that selectFile and the new-folder action always have a parent
			// node to work from.
			fileTree.setSelectionRow(0);
			fileTree.requestFocus();
		}// else if folder combo
	}// actionPerformed


	/**
	 * Collapsing keeps the loaded children; they are refreshed on the next expansion.
	 */
	public final void treeCollapsed(TreeExpansionEvent event)
	{ }


	/**
	 * Children are loaded lazily and re-synced with the disk on every expansion, so folders added
	 * or deleted since then appear or disappear.
	 */
	public final void treeExpanded(TreeExpansionEvent event)
	{	TreePath filePath = event.getPath();
		DefaultMutableTreeNode node = getLastNode(filePath);
		refreshChildren(node);
	}// treeExpanded


	/**
	 * Precondition: a node is selected. Matching is by absolute path; when fileObj is none of its
	 * direct children, the selection stays as it is.
	 */
	private void selectFile(File fileObj)
	{	//get the currently selected node
		///////////////////////////////////////////////////////////////////////////////////////////
		TreePath selectionPath = fileTree.getSelectionPath();
		DefaultMutableTreeNode parentNode = getLastNode(selectionPath);

		//search folder and select it
		Enumeration children = parentNode.children();

		//search children for specified folder
		DefaultMutableTreeNode childNode = null;
		File childFile = null;
		while (children.hasMoreElements())
		{	DefaultMutableTreeNode node = (DefaultMutableTreeNode)children.nextElement();
			childFile = (File)node.getUserObject();
			if (childFile.getAbsolutePath().equals(fileObj.getAbsolutePath()))
			{	childNode = node;
				break;
			}// if found a match
		} // while has more children
		if (childNode == null)
			return;

		//select child node
		TreePath path = new TreePath(childNode.getPath());
		fileTree.scrollPathToVisible(path);
		fileTree.setSelectionPath(path);
	}// selectFile


	/**
	 * Synchronises only the node's direct children with the disk; deeper levels wait for their own
	 * expansion.
	 */
	private void refreshChildren(DefaultMutableTreeNode node)
	{	//get new file list from selected node
		ArrayList childFiles = getNewChildFiles(node);

		//add missing nodes (files)
		addChildNodes(node, childFiles);

		//remove node which cannot be found in the file system
		removeMissingNodes(node, treeModel);
	}// refreshChildren


	/**
	 * Get a node from TreePath object.
	 *
	 * @param treePath Folder tree model path object.
	 *
	 * @return The node for tree path.
	 */
	private static DefaultMutableTreeNode getLastNode(TreePath treePath)
	{ //Utility method
		// Valid only because every node in this model is a DefaultMutableTreeNode.
		return (DefaultMutableTreeNode)treePath.getLastPathComponent();
	}// getLastNode


	/**
	 * Get not included files in node's file objects
	 *
	 * @param node Sub child node of tree
	 *
	 * @return List of missing files.
	 */
	private ArrayList getNewChildFiles(DefaultMutableTreeNode node)
	{	File fileObj = (File)node.getUserObject();
		File[] fArray = fileObj.listFiles(directoryFilter);
		File childFile = null;
		DefaultMutableTreeNode childNode = null;
		ArrayList addFilesList = new ArrayList();

		//exit if there are no children
		if (fArray == null)
			return addFilesList;

		//sort the files in increasing order
		Arrays.sort(fArray, fileComparator);

		//if child file is not in existing children, add it to add list
		for (int i=0; i<fArray.length; i++)
		{	boolean found = false;
			// Each listed folder rescans all children, so the cost is listed folders times
			// existing children.
			Enumeration children = node.children();

			while (children.hasMoreElements())
			{	childNode = (DefaultMutableTreeNode)children.nextElement();
				childFile = (File)childNode.getUserObject();

				if (childFile.equals(fArray[i]))
				{	found = true;
					break;
				}// if found a match

			}// while has more children

			if (!found)
				addFilesList.add(fArray[i]);
		}// for i

		return addFilesList;
	}// getNewChildFiles


	/**
	 * Add child files to selected node's children.
	 *
	 * @param parentNode The parent node.
	 * @param filesToAdd Files that will be added to the children of node.
	 */
	private void addChildNodes(DefaultMutableTreeNode parentNode, ArrayList filesToAdd)
	{	//add file into parent by finding alphabetical position
		if (filesToAdd == null || filesToAdd.size()<=0)
			return;
		for (int i=0; i<filesToAdd.size(); i++)
		{	File inputFile = (File)filesToAdd.get(i);
			int index = 0;
			Enumeration children = parentNode.children();
			boolean added = false;

			while (children.hasMoreElements())
			{	DefaultMutableTreeNode childFile = (DefaultMutableTreeNode)children.nextElement();
				File userFile = (File)childFile.getUserObject();

				//find alphabetical position of the inputFile
				//  add inputFile into that position.
				if (userFile.getName().compareToIgnoreCase(inputFile.getName()) > 0)
				{	DefaultMutableTreeNode inputFileNode =
					        new DefaultMutableTreeNode(inputFile);
					//placeholder child so the node can be expanded
					inputFileNode.add(new DefaultMutableTreeNode(new File("")));
					treeModel.insertNodeInto(inputFileNode, parentNode, index);
					added = true;
					break;
				}// if upper level file found
				++index;
			}// while there are more children

			//if couldn't find appropriate place for inputFile, add at last position
			if (!added)
			{	DefaultMutableTreeNode inputFileNode = new DefaultMutableTreeNode(inputFile);
				inputFileNode.add(new DefaultMutableTreeNode(new File("")));
				// No greater name was found, so the node is appended; the earlier sort keeps
				// appended entries in order.
				treeModel.insertNodeInto(inputFileNode, parentNode, parentNode.getChildCount()
				);
			}// if couldn't find a place in the tree
		}// for i
	}// addChildNodes


	/**
	 * Remove not found files from the file tree.
	 *
	 * @param parentNode The parent tree node
	 * @param dirTreeModel Model of the tree.
	 */
	private static void removeMissingNodes(DefaultMutableTreeNode parentNode,
	                                       DefaultTreeModel dirTreeModel)
	{	//walk through child
		DefaultMutableTreeNode child = null;
		// Backwards, so that a removal shifts no child that is still to be checked.
		for (int i=parentNode.getChildCount()-1; i>=0; i--)
		{	child = (DefaultMutableTreeNode) parentNode.getChildAt(i);
			Object userObj = child.getUserObject();
			if (userObj instanceof File)
			{	File userFile = (File)userObj;
				if (!userFile.exists())
					dirTreeModel.removeNodeFromParent(child);
			} // if not (File) not on system
		}// for i
	}// removeMissingNodes


	/**
	 * Returns the chain from the file system root down to the file itself. Example: "C:\a\b" gives
	 * [C:\, C:\a, C:\a\b].
	 */
	private static Vector getAncestorPath(File file)
	{	Vector ancestorPath = new Vector();
		File selectedFolder = file;
		File drive = null;
		do
		{	drive = selectedFolder.getParentFile();
			if (drive != null)
			{	ancestorPath.add(drive);
				selectedFolder = drive;
			}// if parent root not null
		} while (drive != null);
		Collections.reverse(ancestorPath);
		ancestorPath.add(file);

		return ancestorPath;
	}// getAncestorPath


	/**
	 * Returns null if parent has no children. A child that is not a File means the list was not
	 * built from disk, so it is rebuilt and the search repeated on the fresh File children.
	 */
	private DefaultMutableTreeNode findChildNode(DefaultMutableTreeNode parent, File childFile)
	{	DefaultMutableTreeNode foundNode = null;
		Enumeration children = parent.children();
		while (children.hasMoreElements())
		{	foundNode = (DefaultMutableTreeNode)children.nextElement();

			Object userObj = foundNode.getUserObject();
			if (userObj instanceof File)
			{	File file = (File)foundNode.getUserObject();
				if (file.equals(childFile))
				{	break;
				}// if found a match

			}// if a file obj
			else
			{	parent.removeAllChildren();
				refreshChildren(parent);
				foundNode = findChildNode(parent, childFile);
				break;
			}// else not a file obj

		}//while there are more children

		return foundNode;
	}// findChildNode


	/**
	 * Precondition: a node is selected. The node's text is its File's path, which is turned back
	 * into a File.
	 */
	public final File getSelectedFile()
	{ Object selectedFolder = fileTree.getLastSelectedPathComponent();
		return new File(selectedFolder.toString());
	}// getSelectedFile


	/**
	 * flush writes the value at once; a failure is only logged and the chooser carries on.
	 */
	public final void saveFolderPreference(File folder)
	{	// Save user's last download folder to preferences
		Preferences prefs = null;
		try
		{	prefs = Preferences.userNodeForPackage(this.getClass());
			prefs.put("local_directory", folder.getPath());
			prefs.flush();
		} catch (BackingStoreException ex)
		{	Logger.log("CenteredFileChooser", "addFolderToPreferences()", ex.toString());
		} catch (IllegalStateException isx)
		{ Logger.log("CenteredFileChooser", "addFolderToPreferences()", isx.toString());
		}
	}// saveFolderPreference


}// class
