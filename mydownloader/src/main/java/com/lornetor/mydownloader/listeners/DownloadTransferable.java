package com.lornetor.mydownloader.listeners;

import com.lornetor.mydownloader.utils.Logger;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**************************************************************
 * Represents downloading files.
 **************************************************************/
public final class DownloadTransferable
	implements Transferable 
{
	/**
	 * The files to be transfered.
	 */
	private File[] files = null;		
	
	/**
	 * The base directory of the files.
	 */
	private File baseDirectory = null;

	/**
	 * The URL uri list flavor.
	 */
	private DataFlavor uriListFlavor = null;
	
	/********************************************************
	 * Creates a new DownloadTransferable.
	 * 
	 * @param files File[], The files to be transfered.
	 * @param baseDirectory File, The base directory of  
	 * the files. 
	 ********************************************************/
	public DownloadTransferable(
		File[] files
		, File baseDirectory
	)
	{
		// Store the files
		this.files = files;
		
		// Store the base directory
		this.baseDirectory = baseDirectory;			

		/**
		 * Create the data flavor, which enable this componet to 
		 * be dragged onto Non-Java componenets
		 */
		try{
			// The text/uri-list flavor lets drop targets outside Java receive the files as URI
			// text.
			uriListFlavor = new DataFlavor(
				"text/uri-list;class=java.lang.String"
			);
		}
		catch(ClassNotFoundException e){
			// Log the exception
			Logger.log(
				"DownloadTransferable"
				, "DownloadTransferable"
				, e.toString()
			);
		}
	}
	
  /**
   * Returns the supported flavors: the <code>javaFileListFlavor</code>
   * and the uri list flavor.
	 * 
	 * @return DataFlavor[], The data flavor.
   **/		
	public final DataFlavor[] getTransferDataFlavors() {

		// Get a list of supported flavours
		return new DataFlavor [] {
			  // Supports Java components
				DataFlavor.javaFileListFlavor					  
				// Supports Non-Java components
				, uriListFlavor
		};
	}
  /**
	 * Check if the given flavor is supported.
	 * 
	 * @param flavor DataFlavor, The flavour.
   * @returns whether or not the flavor is supported.
   **/
	public final boolean isDataFlavorSupported(
		DataFlavor flavor
	) 
	{
		// Check if the flavor is equal to one of the supported 
		// flavors
		return DataFlavor.javaFileListFlavor.equals(flavor)
			|| uriListFlavor.equals(flavor);
	}
  /**
	 * Returns the transfer data.
	 * 
	 * @param flavor DataFlavor, The data flavour. 
   * @returns a string of file URIs for the uri list flavor,
	 * otherwise the <code>java.util.List</code> of files.
	 *	@throws UnsupportedFlavorException, Thrown if the flavour is 
	 *	not supported.
   **/
	public final Object getTransferData(
		DataFlavor flavor
	)
		throws UnsupportedFlavorException, IOException 
	{					
		// Get the top level files
		HashSet set = getTopLevelFiles();
		
		// The list of files
		List files = Arrays.asList(
			set.toArray()
		);
		
		// Check if the flavor is the uri list flavor?
		if(uriListFlavor.equals(flavor))
		{
			/**
			 * Create a list of all filed to be downloaded
			 * and sent to the non java component.
			 */
			String stringFileList = "";
			// One URI per line, each ending in CRLF. For example, two files give
			// "file:/tmp/d/a\r\nfile:/tmp/d/b\r\n".
			for(int i = 0; i < files.size(); i++){
				// The file
				File file = (File)files.get(i);
				
				// Add the file
				stringFileList = stringFileList
					+ file.toURI()	+ "\r\n";
			}
			
			return stringFileList;
		}
		
		// Every flavor other than the uri list gets the List of top-level files.
		return files;
	}
	
	/********************************************************
	 * Returns the top level files to be downloaded.
	 * 
	 * @return HashSet, The top level files/folders to be dragged.
	 ********************************************************/
	private HashSet getTopLevelFiles(){
		// The top level files
		HashSet topLevelFiles = new HashSet();
		
		// Each file is reduced to its ancestor directly below baseDirectory, so a drop copies a
		// top folder only once. For example, base /tmp/d with /tmp/d/a/x and /tmp/d/a/y gives
		// {/tmp/d/a}. This relies on File.equals, so baseDirectory must be spelled the same way as
		// the files' parents. The set's iteration order decides the order of the drop.
		int i;					
		
		// For each file get it's top level component
		for(i = 0; i < files.length; i++){
			// The top file initially is the current file
			File topFile = files[i];
			
			// Start from the lowest level
			File parentFileLevel = files[i];
			
			// Keep getting the parent file until reaching the destination
			while(
				(parentFileLevel = parentFileLevel
				.getParentFile()).equals(baseDirectory) == false
			){
				// The top file is the lower level parent
				topFile = parentFileLevel;
			}	
			
			// Add the top file to the top level files
			topLevelFiles.add(
				topFile
			);
		}
				
		return topLevelFiles;
	}
}
