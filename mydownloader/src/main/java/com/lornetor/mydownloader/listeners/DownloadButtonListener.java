package com.lornetor.mydownloader.listeners;

import com.lornetor.mydownloader.MyDownloader;
import com.lornetor.mydownloader.dialog.FileSaveDialog;
import com.lornetor.mydownloader.folderchooser.FolderChooser;
import com.lornetor.mydownloader.DownloadFile;
import com.lornetor.mydownloader.utils.AppletParameters;
import com.lornetor.mydownloader.utils.MessageBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**************************************************************
* Handles events from the download button.
**************************************************************/
public final class DownloadButtonListener
	implements ActionListener{
		
		
	/**
	 * The downloader.
	 */
	private MyDownloader downloader = null;	
	
	/********************************************************
	 * Creates a new DownloadButtonListener.
	 * 
	 * @param downloader MyDownloader, The downloader.
	 ********************************************************/
	public DownloadButtonListener(
		MyDownloader downloader
	){
		// Store a reference to the downloader.
		this.downloader = downloader;		
	}
			
	/********************************************************
	 * Called when the download button is pressed.
	 * 
	 * @param event ActionEvent
	 ********************************************************/
	public final void actionPerformed(
		ActionEvent event
	){
		// Get the selected files
		DownloadFile[] downloadFiles 
			= downloader.getFiles();
		
		// Check if there are any files?
		if(downloadFiles == null || downloadFiles.length == 0){
			// With nothing listed, no chooser is shown.
			return;
		}
		
		// Null when the user cancels, or when the folderChooser parameter is neither 1 nor 2.
		File destination  = chooseDestination();
		if(destination == null){
			return;
		}		
		
		/**
		 * Make sure the selected directory exists
		 */
		
		// Check if the directory doesn't exists !
		if (destination.exists() == false) {
			// Load the message
			String message = MessageBundle.getInstance()
				.getString("directory_does_not_exist");			
				
			// Get the path 				
			String destinationPath = destination.getPath();			
			
			/**
			 * Escape reserved characters with \, such as:
			 * \ in window explorer path.
			 */
			
			// Get the User Agent
			Properties properties = System.getProperties();
			// The http.agent property is checked first and os.name is the fallback. Either one
			// counts as Windows if it contains "windows" in any case.
			Object propertyValue = properties.get("http.agent"); 

			if(propertyValue == null) {
				propertyValue = properties.get("os.name");
			}

			// Check if Windows OS?
			if(				
				propertyValue != null
				&& propertyValue.toString()
				.toLowerCase()
				.indexOf("windows") != -1
			)
			{
				// Each backslash is doubled because the replaceAll below treats backslash as an
				// escape in its replacement text. For example, C:\dl becomes C:\\dl here and shows
				// as C:\dl in the message.
				destinationPath = destinationPath
					.replaceAll("\\\\", "\\\\\\\\");
			}						
						
			// Replace the tag <directory> with the real directory
			message = message.replaceAll(
				"<directory>"
				, destinationPath
				);
			
			// Show the message
			downloader.showMessage(
				message
				, JOptionPane.INFORMATION_MESSAGE
				);
			
			// A missing directory ends the action after the message; nothing is downloaded.
			return;	
		}
		
		// true selects the progress dialog. Because a directory is given, existing files are
		// confirmed before they are overwritten.
		DownloadListener downloadListener = new DownloadListener(true);
		downloadListener.downloadTo(
			downloader
			, destination
		);						
	}

	/********************************************************
	 * Chooses the destination directory for download.
	 * 
	 * @return File, The selected file.
	 ********************************************************/
	private File chooseDestination(){
		// The destination
		File destination = null;
		
		// Get the specified folder chooser value
		int folderChooser = AppletParameters.getInt(
			"folderChooser"
			, 1
		);
				
		/*
		 * Check which folder chooser is configured
		 */				
		if(folderChooser == 1){
          // Create a new folder chooser
				FolderChooser chooser 
					= new FolderChooser(downloader);
        // Only OK counts as a choice, and only then is the folder saved as the preference.
        int response = chooser.showDialog();
			
				// Check if the user selected a file?
        if( response == JOptionPane.OK_OPTION ){
            // Store the selected file
					destination = chooser.getSelectedFile();
							
					// Remember the selected folder
					chooser.saveFolderPreference(destination);						
				}				
		}
		else if(folderChooser == 2){
			// Use the file save dialog
			FileSaveDialog dialog = new FileSaveDialog();
			// As with the folder chooser, only an approved folder gives a destination.
			int response = dialog.showDialog(downloader);
			
			// Check if OK selected?				
			if(response == JFileChooser.APPROVE_OPTION){
				destination = dialog.getSelectedFile();
			}
		}
		
		// Return the destination
		return destination;
	}
}
