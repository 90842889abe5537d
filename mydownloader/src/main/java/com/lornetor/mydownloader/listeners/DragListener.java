package com.lornetor.mydownloader.listeners;

import com.lornetor.mydownloader.MyDownloader;

import java.awt.Cursor;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.io.File;

/**************************************************************
* Listens for drag gesture events and handles them by starting
* the downloading process.
**************************************************************/
public final class DragListener
	implements DragGestureListener{
		
	/**
	 * Contains the Downloader.
	 */
	private MyDownloader downloader = null;		
	
	/********************************************************
	 * Creates a new DragListener.
	 * 
	 * @param downloader MyDownloader, The downloader.
	 ********************************************************/
	public DragListener(
		MyDownloader downloader
	){
		// Store the downloader
		this.downloader = downloader;		
	}
	
	/********************************************************
	* Called when the drag gesture recognized.
	********************************************************/	
	public final void dragGestureRecognized(
		DragGestureEvent dge
	){																								
		// The listener for the download
		DownloadListener downloadListener 
			= new DownloadListener(false);	
		
		// Start downloading
		File [] files = downloadListener.download(
			downloader
		);
		
		// Check if successful?
		if(files == null){
			// download() saves into a fresh temp directory. It returns null when the free edition
			// blocks it or when there are no files, and then no drag starts. Otherwise
			// getDestination() gives that temp directory, which the transferable uses to work out
			// the top-level entries.
			return;
		}		
		
		// Start the drag
		dge.startDrag(
			DragSource.DefaultCopyDrop
			, new DownloadTransferable(
				files
				, downloadListener.getDestination()
				)
			);

		// Set the default cursor
		downloader.setCursor(
			Cursor.getDefaultCursor()
		);		
	}	
}
