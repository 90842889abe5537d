package com.lornetor.mydownloader.listeners;

import com.lornetor.mydownloader.DownloadFile;
import com.lornetor.mydownloader.MyDownloader;
import com.lornetor.mydownloader.dialog.ProgressDialog;
import com.lornetor.mydownloader.dialog.TrialDialog;
import com.lornetor.mydownloader.utils.AppConstants;
import com.lornetor.mydownloader.utils.AppletParameters;
import com.lornetor.mydownloader.utils.BackgroundTask;
import com.lornetor.mydownloader.utils.Logger;
import com.lornetor.mydownloader.utils.MessageBundle;
import com.lornetor.mydownloader.utils.TempDirectory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**************************************************************
 * Listens for downloading requests and handles them
 * by downloading the files.
 **************************************************************/
public final class DownloadListener{
	
	/**
	 * Whether or not it's finished.
	 */
	private volatile boolean finished = false;
	
	/**
	 * Whether or not the last file was downloaded successfully.
	 */
	private boolean succeeded = false;

	/**
	 * Contains a general description of the download process.
	 */
	private String status = "";

	/**
	 * The current file name.
	 */
	private String currentFileName = null;

	/**
	 * The total number of files to download.
	 */
	private int totalFiles = 0;

	/**
	 * The total number of files Started to be downloaded.
	 */
	private int startedCount = 0;

	/**
	 * The total bytes downloaded.
	 */
	private volatile long bytesDownloaded = 0;

	/**
	 * The bytes downloaded of the current file.
	 */
	private volatile long currentBytes = 0;

	/**
	 * The content length of the current file.
	 */
	private volatile long contentLength = 0;

	/**
	 * Specifies the downloaded files.
	 */
	private Vector downloadedFiles = new Vector();

	/**
	 * Specifies if the downloading is cancelled.
	 */
	private volatile boolean cancelled = false;

	/**
	 * The output stream of the current file.
	 */
	private BufferedOutputStream output = null;

	/**
	 * The input stream of the current file.
	 */
	private BufferedInputStream input = null;

	/**
	 * The progress dialog.
	 */
	private ProgressDialog progressDialog = null;

	/**
	 * The downloader.
	 */
	private MyDownloader downloader = null;

	/**
	 * The connection to be used.
	 */
	private HttpURLConnection connection = null;

	/**
	 * The destination file to save to.
	 */
	private File destination = null;

	/**
	 * Specifies if use a progress dialog.
	 */
	private boolean usesDialog = false;

	/**
	 * Specifies if downloading has failed.
	 */
	private boolean failed = false;
	
	/**
	 * Specifies if file exists.
	 */
	 private boolean fileExists = false;	
	
	/********************************************************
	 * Creates a new DownloadListener.
	 * 
	 * @param usesDialog boolean, Whether or not to use the
	 * progress dialog.
	 ********************************************************/
	public DownloadListener(
		boolean usesDialog
		){
		// Set the dialog usage
		this.usesDialog = usesDialog;
	}
		
	/********************************************************
	 * Returns whether or not to use a progress dialog.
	 * 
	 * @return boolean, Whether or not to use a progress dialog.
	 ********************************************************/
	public final boolean getUsesDialog(){
		return this.usesDialog;
	}

	/********************************************************
	 * Starts downloading the selected files to
	 * a temp directory and returns the files that
	 * have been downloaded successfully.
	 * 
	 * @param downloader MyDownloader, The downloader.
	 * 
	 * @return File[], The downloaded files. 
	 ********************************************************/
	public final File[] download(
		MyDownloader downloader
	)
	{
		// A null directory means a fresh temp directory and no overwrite prompt.
		return downloadTo(
			downloader
			, null
		);
	}

	/********************************************************
	 * Starts downloading the selected files to
	 * the specified directory and returns the files that
	 * have been downloaded successfully.
	 * 
	 * @param downloader MyDownloader, The downloader.
	 * @param directory File, The destination directory.
	 * 
	 * @return File[], The downloaded files. 
	 ********************************************************/
	public final File[] downloadTo(
		  final MyDownloader downloader
		  , File directory	
	){
		// Must be stored before handleAppletError, which passes it to the trial dialog.
		this.downloader = downloader;		

		/**
		 * Handle the free edition
		 */
		if(AppConstants.freeEdition){
			// Blocked from downloading?
			boolean blocked = handleAppletError();
			if(blocked){
				// In the free edition a block returns null before any file is touched.
				return null;
			}
		}
		
		// The finale destination
		final File finalDestination;
		
		// Check if the directory is null ?
		if(directory == null){
			// Get a fresh temp directory
			destination = TempDirectory.getFreshTempDirectory();
			// Only this path sets the destination field, so getDestination() stays null when the
			// caller supplies a directory.
			finalDestination = destination;
		}		
		else{
			finalDestination = directory;
		}
		
		DownloadFile[] downloadFiles = 
			downloader.getFiles();

		// Check if there are no files or zero files?
		if(downloadFiles == null || downloadFiles.length == 0){
			// Null rather than an empty array, so callers such as the drag listener can tell that
			// nothing was attempted.
			return null;
		}
		
		// Check if a destination was given?
		if(directory != null 
			 && confirmOverwrite(
				directory
				, downloadFiles
				) == false)
		{				
			// Cancel in the overwrite prompt aborts before any transfer starts. Skipped files were
			// disabled in place.
			return null;
		}
				
		// This count still includes disabled files; the background task replaces it after
		// filtering.
		this.totalFiles = downloadFiles.length;		

		
		// Begin the actual transfer time
		final long transferStartTime = System.currentTimeMillis();

		/**
		 * Perform the download in the background.
		 */
		final BackgroundTask backgroundTask = new BackgroundTask() {
			// Runs off the calling thread. It reads cancelled, which cancel() sets from elsewhere,
			// and it updates the counters that the progress dialog reads.
			public Object doWork() {

				int i;

				// Remove disabled files
				DownloadFile[] enabledFiles; 
				
				/**
				 * Add all enabled files to another array
				 * and treat this new array as if it was the real
				 * file array.
				 */
				
				int enableFilesCount = 0;
				// The first pass counts enabled files so that the second pass can fill an array of
				// exactly that size.
				for(i = 0
					; i < downloadFiles.length 
						&& cancelled == false
					; i++
				){
					if(downloadFiles[i].isEnabled()){
						++enableFilesCount;						
					}
				}
				
				// Make room for all enabled
				enabledFiles = new DownloadFile[enableFilesCount];
				
				enableFilesCount = 0;
				for(i = 0
					; i < downloadFiles.length 
						&& cancelled == false
					; i++
				){
					if(downloadFiles[i].isEnabled()){
						enabledFiles[enableFilesCount] 
						 = downloadFiles[i];
						++enableFilesCount;						
					}
				}													

				// Store the current total files to download
				totalFiles = enabledFiles.length;
				
				// Files are fetched one after another. downloadFile catches its own errors, so
				// one failure does not stop the rest; only cancel does.
				for(i = 0
					; i < enabledFiles.length 
						&& cancelled == false
					; i++
				)
				{
					// Download the file
					downloadFile(
						finalDestination
						, enabledFiles[i].getUrl()
						, enabledFiles[i].getName()
						, downloader.getCodeBase()
					);
				}
				// Set finished
				finished = true;
				
				// finished is set whether the files succeeded, failed or were cancelled.
				return null;
			}
		};

		/**
		 * Create a progress dialog and make it monitor the 
		 * download process.
		 */

		// Create the progress dialog
		progressDialog = new ProgressDialog(
			downloader
			, this
		);

		/**
		 * Start the background task
		 */

		backgroundTask.start();

		/**
		 * Display progress
		 */

		// Show the progress dialog in the current thread
		progressDialog.display();
				
		// Lists only files copied without error. If every file failed, this is an empty array, not
		// null.
		return (File[])downloadedFiles.toArray(
			new File[downloadedFiles.size()]
		);
	}

	/********************************************************
	 * Confirms the files to be overwritten.
	 * 
	 * @param directory File, The destination directory
	 * of the files.
	 * @param downloadFiles DownloadFile[], The files to
	 * check if they already exist.
	 * 
	 * @return boolean, Specifies whether or not to continue
	 * downloading.
	 ********************************************************/
	private boolean confirmOverwrite(
		File directory
		, DownloadFile[] downloadFiles
	){
		// Check each file to download
		int i;
		// Each existing file gets a prompt. With more than one file the prompt offers Overwrite
		// All and Skip as well.
		for(i = 0; i < downloadFiles.length; i++){
			// Get the download file
			DownloadFile downloadFile = downloadFiles[i];
			
			// Create a file object for the download file
			File file = new File(
				directory
				, downloadFile.getName()
			);

			// Check if the file exists ?
			if(file.exists()){
				// The selection
				int selection;

				// Check if there is more than one file
				if(downloadFiles.length > 1){
					// The options are: Overwrite, Overwrite All,
					//		Skip and Cancel
					selection = downloader.chooseSaveFile(
						downloadFiles[i]
						, file
						, true
					);
				}
				else{
					// The options are : Overwrite and Cancel
					selection = downloader.chooseSaveFile(
						downloadFiles[i]
						, file
						, false
					);
				}

				// Check if the selection is Cancel?
				if(selection == 4){
					// 4 is Cancel: stop everything.
					return false;
				}
				// Check if the selection is Skip?
				else if (selection == 3){
					// 3 is Skip: the file is disabled, so the background filter leaves it out.
					downloadFiles[i].setEnabled(false);
				}				
				// Check if the selection is Overwrite All?
				else if (selection == 2){
					// 2 is Overwrite All: the remaining files are not checked.
					return true;
				}
			}				
		}
		
		// Any other answer overwrites this file and checking continues.
		return true;
	}

	/********************************************************
	 * Downloads the specified file using the specified
	 * destination directory as a parent.
	 * 
	 * @param directory File, The directory.
	 * @param url URL, The download url.
	 * @param file String, The file name.
	 * @param codeBase URL, The network URL.
	 ********************************************************/
	public final void downloadFile(
		File directory
		, URL url
		, String file
		, URL codeBase
	){
		File downloadFile = null;

		// Add a listener
		downloader.addListener(this);

		// Download the specified file
		try
		{						
			/**
			 * Update status
			 */

			// Get the prefix of the status message
			status = MessageBundle.getInstance()
																				.getString("downloading") + " ...";

			// Increment the number of started files downloads.
			++startedCount;

			// Store the current file name
			currentFileName = file;

			// Reset for each file, so the permission message and getSucceeded refer only to the
			// current file.
			fileExists = false;			  
			succeeded = false;
			
			// Create a new file handle	
			downloadFile = new File(
				directory
				, file 
			);
			
			// The file has to stay within the destination directory
			if(isWithinDirectory(directory, downloadFile) == false){
				// Canonical paths reject names that climb out with "..". The IOException goes to
				// the catch below and marks the download failed.
				throw new IOException("Invalid file name: " + file);
			}
						
			// Make the path if not exists
			downloadFile.getParentFile().mkdirs();
			
			// Check if file exists?
			if(downloadFile.exists()){
				fileExists = true;
			}					
						
			// Create the main connection
			connection = (HttpURLConnection)url.openConnection();
			
			connection.setRequestMethod("GET");
			String cookieInfo = null;			
			
			/**
			 * Handle cookies for Java version 1.4
			 */
	 		
			// Get the Java version.			
			String javaVersion = System.getProperty("java.specification.version");			 	

			// Check if it's Java 1.4?
			if(javaVersion.equalsIgnoreCase("1.4")){
				// The plugin cookie class is reached by reflection, so this code does not depend
				// on it at compile time. Any failure is printed and the request goes out without
				// those cookies.
				try
				{					
					// Call PluginCookieManager.getCookieInfo(codeBase) through reflection
					Class pluginCookieClass = Class.forName(
						"sun.plugin.net.cookie.PluginCookieManager"
					);

					Method getCookieMethod = pluginCookieClass.getMethod(
						"getCookieInfo"
						, new Class[]{URL.class}
					);					
					
					Object cookie = getCookieMethod.invoke(
						pluginCookieClass.newInstance()
						, new Object[]{codeBase}
					);					
					
					cookieInfo = (String)cookie;	
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
			}
			/**
			 * Handle the cookies for other Java versions
			 */
			else{
				// CookieHandler is also reached by reflection. Only the first value of each
				// returned header is taken, and values are joined with "; ". For example, {Cookie:
				// [a=1], Cookie2: [b=2]} gives "a=1; b=2" in map order. Any failure, including no
				// default handler, is printed and ignored.
				try
				{
					// Create the URI from the url
					URI uri = new URI(url.toExternalForm());
					
					// Call CookieHandler.getDefault().get(uri, no headers) through reflection
					Class cookieHandlerClass = Class.forName(
						"java.net.CookieHandler"
					);
	
					Method getDefaultMethod = cookieHandlerClass.getMethod(
						"getDefault"
						, null
					);
	
					Object cookieHandler = getDefaultMethod.invoke(
						cookieHandlerClass
						, null						
					);
					
					Method getCookiesMethod = cookieHandlerClass.getMethod(
						"get"
						, new Class[] {URI.class, Map.class}
					);
									
					Map headers = (Map)getCookiesMethod.invoke(
						cookieHandler
						, new Object[]{uri, new HashMap()}
					);
					
					/**
					 * Get the cookies from the header
					 */
						
					// Iterate over all cookies in the header
					for(Iterator iterator = headers.keySet().iterator()
						; iterator.hasNext()
						; 
					){
						// The key
						Object key = iterator.next();						
											
						// Get the value
						List cookiesList = (List)headers.get(key);
								
						// Check if the cookies List is not null ?
						if(cookiesList != null && cookiesList.size() > 0){
							// Get the first cookie
							String singleCookie = cookiesList.get(0).toString();
						
							// Check if it the first cookie?
							if(cookieInfo == null){
								// Initialize it
								cookieInfo = singleCookie;
							}
							else{
								// Concatenate the cookies; seperate them by ;
								cookieInfo += "; " + singleCookie;
							}
						}
					}												
				}
				catch(Throwable e)
				{
					e.printStackTrace();			
				}				
			}
						
			// Check if cookie info are found
			if(cookieInfo != null && 
				cookieInfo.trim().equalsIgnoreCase("") == false)
			{
				// Check if the log cookies is enabled ?
				boolean logCookies = AppletParameters.getBoolean(
					"logCookies"
					, false
				);
				
				// Check if logging cookies is enable?
				if(logCookies == true){
						// Cookie values reach the log only when the logCookies parameter is true.
						Logger.log(
							"DownloadManager"
							, "downloadFile()"
							, "CookieInfo: " + cookieInfo
						);
				}					
				
				/**
				 * Set the cookie
				 */
				connection.setRequestProperty(
					"Cookie"
					, cookieInfo
				);
			}
			// Otherwise use the applet parameter cookie
			else{
				// Get the cookie from applet parameter
				String cookie = AppletParameters.getString(
					"cookie"
					, null	
				);
				
				// Check if cookie is not null?
				if(cookie != null){
					// Check if the log cookies is enabled ?
					boolean logCookies = AppletParameters.getBoolean(
						"logCookies"
						, false
					);
					
					// Check if logging cookies is enable?
					if(logCookies == true){
							// The applet's cookie parameter is used only when the runtime supplied
							// no non-blank cookie.
							Logger.log(
								"DownloadManager"
								, "downloadFile()"
								, "CookieInfo: " + cookie
							);
					}					

					/**
					 * Set the cookie
					 */					
					connection.setRequestProperty(
						"Cookie"
						, cookie
					);
				}
			}

			// Get the response from the server
			int responseCode = connection.getResponseCode();

			// Check if the response code is OK or 200?
			if(responseCode != HttpURLConnection.HTTP_OK){
				// Any response other than 200 ends this file before the output file is opened. It
				// shows a message and sets failed; the finally block still runs.
				String message;

				// Check if 404?
				if(responseCode == HttpURLConnection.HTTP_NOT_FOUND){		
					// Get the 404 message
					message = MessageBundle.getInstance()
						.getString("file_not_found"); 
					
					// Replace tag <filename> by the file name
					message = message.replaceAll(
						"<filename>"
						,	downloadFile.getName()
					);

					// Show the message
					message = message + " [response code: " + responseCode + "].";
				}
				else{
					// Get the error during download message
					message = MessageBundle.getInstance().getString(
						"error_occurred_during_download"
					);

					// Replace tag <filename> by the file name
					message = message.replaceAll(
						"<filename>"
						,	downloadFile.getName()
					);	
					
					// Show the message
					message = message + " [response code: "	+ responseCode + "].";
				}

				// Show the error message
				progressDialog.showMessage(message);

				// Set failure == true
				failed = true;

				// Return from the method
				return;
			}

			// Write in the log
			Logger.log(
				"DownloadManager"
				, "downloadFile"
				, "File: " + file + " " + "[Response code: " 
				+ String.valueOf(responseCode) + "]"
				);


			// The current file size, and its length until the header gives one
			currentBytes = 0;
			contentLength = 0;

			// Create the input stream
			input = new BufferedInputStream(
				connection.getInputStream()
			);

			// Create a file stream
			output = new BufferedOutputStream(
				new FileOutputStream(downloadFile)
			);
			
			/**
			 * Get the content length in bytes
			 */
			
			// Get the content length
			String contentLengthString = 
				connection.getHeaderField(
					"Content-Length"
				);									
			
			/**
			 * Check if the content length has a value ?
			 */			
			if(contentLengthString != null){
				// Store the content length
				contentLength = Long.parseLong(contentLengthString);
		
				// The bytes to be read from the input 
				long bytesLeft = Long.parseLong(contentLengthString);
				
				// The length of the read bytes
				int length = 0;
				
				// The buffer
				byte[] buffer = new byte[4096];
				
				// Read form the input
				while((length = input.read(buffer)) != -1){
					// Increment bytes downloaded
					bytesDownloaded += length;
					
					// The file byte count
					currentBytes += length;
					
					// Decrement the bytes left
					bytesLeft -= length;
						
					// Check if there are no more bytes?
					if(bytesLeft < 0){
						// Write only what's needed and stop reading
						output.write(
							buffer
							, 0
							, length + (int)bytesLeft
						);
						break;
					}
					else{
						// Write all the buffer
						output.write(
							buffer
							, 0
							, length
						);							
					}																																				
				}
			}
			else
			{
				// Stream the data from the input to the output
				int length;
				// The buffer
				byte[] buffer = new byte[1024];				
				
				// With no Content-Length, data is copied until end of stream, 1024 bytes at a
				// time.
				while ((length = input.read(buffer)) != -1)
				{
					// Increment bytes downloaded
					bytesDownloaded += length;
	
					// The file byte count
					currentBytes += length;
					
					//Write to the file
					output.write(
						buffer
						, 0
						, length
					);
				}						
			}
				
			/**
			 * Flush and close the streams
			 */

			// flush the output stream buffer and close it
			output.flush();
			// Set once the data is flushed.
			succeeded = true;
			input.close();
			
			/**
			 * Add the downloaded file
			 */
						
			// Add the downloaded file to list of downloaded files
			downloadedFiles.add(downloadFile);
			
		}
		catch (Exception exception)
		{
			// Check if downloading was cancelled!
			if(cancelled == false){
				// After cancel() the closed output makes the copy throw, so no message is shown
				// for cancellation. An existing target file is reported as a permission problem.
				String message;
				
				// Check if file exist?
				if(fileExists){
					// Permission problem, no write permission					
					message = MessageBundle.getInstance().getString(
						"permission"
					);
					
					// Replace tag <filename> by the file name
					message = message.replaceAll(
						"<filename>"
						,	downloadFile.getName()
					);
				}
				else{
					// Get the error occurred message
					message = MessageBundle.getInstance().getString(
						"error_occurred"
					);
	
					// Replace tag <filename> by the file name
					message = message.replaceAll(
						"<filename>"
						,	downloadFile.getName()
					);				
				}

				// Show the messages
				progressDialog.showMessage(
					message
				);

				// The error
				Logger.log(
					"DownloadManager"
					, "downloadFile"
					, "Error occurred with file: " + downloadFile.getName() + " " + exception
					);
			}

			// Set the downloader failure to true
			failed = true;
		}
		finally
		{

			/**
			 * Close the stream
			 */

			// Close the input
			if(input != null){
				// Close errors are ignored so that the remaining cleanup still happens.
				try
				{
					input.close();
				}
				catch (IOException inputException)
				{}
			}

			// Close the output
			if(output != null){
				try
				{
					output.close();
				}
				catch (IOException outputException)
				{}
			}
			

			/**
			 * Disconnect or close the URL connection
			 */						
			if(connection != null){
				// Disconnect
				connection.disconnect();	
			}			
			
			// Remove the listener
			downloader.removeListener(this);
		}
	}

	/********************************************************
	 * Returns whether or not the file lies within the
	 * specified directory.
	 * 
	 * @param directory File, The directory.
	 * @param file File, The file.
	 * 
	 * @return boolean, Whether or not the file lies within
	 * the directory.
	 ********************************************************/
	private static boolean isWithinDirectory(
		File directory
		, File file
	) throws IOException {
		// A null directory resolves to the current working directory.
		File base = (directory == null) ? new File("") : directory;
		String basePath = base.getCanonicalPath();
		// The trailing separator stops a sibling with a shared prefix from matching. With it,
		// /tmp/dl/ does not accept /tmp/dlx/f. The directory itself also does not match.
		if(basePath.endsWith(File.separator) == false){
			basePath += File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	/********************************************************
	 * Cancels the downloading.
	 ********************************************************/
	public final void cancel(){		
		// The flag is set before closing, so the background loop stops and the resulting write
		// error is treated as a cancel.
		try{
			/**
			 * Cancel the downloading process
			 */
			
			// Mark the listener as having been cancelled
			cancelled = true;
				 	
			// Close the output stream, once the first file has opened it
			if(output != null){
				output.close();
			}
		} 
		catch(IOException ioException){
			
		}
	}

	/********************************************************
	 * Returns the percent completion of the current file 
	 * downloading.
	 * 
	 * @return int, The percent completion of the currently
	 *	downloading file. 
	 ********************************************************/
	public final int getPercentComplete(){
		// Truncated to a whole percent; 512 of 2048 bytes gives 25.
		return (int)(((double)currentBytes / (double)contentLength) * 100d);
	}

	/********************************************************
	 * Returns the total bytes downloaded  of the whole files.
	 * 
	 * @return This total bytes downloaded of the whole files.
	 ********************************************************/
	public final synchronized long getBytesDownloaded(){
		return bytesDownloaded;
	}

	/********************************************************
	 * Returns the number of files which their downloading
	 * was started.
	 * 
	 * @return int, The number of files which their downloading
	 * was started.
	 ********************************************************/
	public final synchronized int getStartedCount(){
		return startedCount;
	}

	/********************************************************
	 * Returns the number of files to download.
	 * 
	 * @return The number of files to download.
	 ********************************************************/
	public final synchronized int getTotalFiles(){
		return totalFiles;
	}

	/********************************************************
	 * Returns whether or not this download has finished.
	 * 
	 * @return boolean, Whether or not this download 
	 * has finished.
	 ********************************************************/
	public final synchronized boolean getFinished(){
		return finished;
	}

	/********************************************************
	 * Returns a message for the user to describe what the
	 * current status.
	 * 
	 * @return String, A message for the user to describe what the
	 * current status.
	 ********************************************************/
	public final synchronized String getStatus(){
		return status;
	}

	/********************************************************
	 * Returns the name of the file.
	 * 
	 * @return String, The name of the file.
	 ********************************************************/
	public final synchronized String getCurrentFileName(){
		return currentFileName;
	}
	
	/********************************************************
	 * Shows the trial dialog and opens the vendor website
	 * in a new page if the user chose to order.
	 * 
	 * @return boolean, Whether or not blocked from 
	 * 	downloading.
	 ********************************************************/
	private boolean handleAppletError()
	{
		boolean blocked = false;

		// The trial dialog
		int result = TrialDialog.showTrialDialog(downloader);
		
		
		/** 
		 * Go to the vendor website in a new page
		 * if the user chose to order in the trial dialog.
		 */		
		if(result == 10001){
			// Only result 10001 opens the page in a new window and blocks the download. Any other
			// result continues.
			try
			{
				// Create a new URL object for the website
				URL vendorUrl = new URL("http://www.vendor.example");

				// Show the website in a new page
				downloader.getAppletContext().showDocument(
					vendorUrl
					, "_blank"
				);
				
				blocked = true;
			}
			catch(MalformedURLException e)
			{
				// Log the exception 
				Logger.log(
					"UploadActionListener", "actionPerformed"
					, e
				);
			}			
		}
				
		return blocked;
	}
	
	/********************************************************
	 * Returns the destination directory, where the
	 * downloaded files are placed.
	 * 
	 * @return File, The destination.
	 ********************************************************/
	public final File getDestination(){
		// Non-null only after download() used a temp directory.
		return destination;
	}
	
	/********************************************************
	 * Closes the input and output streams used by this 
	 * download listener.
	 ********************************************************/
	public final void closeStreams(){		
		// Each close has its own try, so an input failure still lets the output close.
		try {
			// Check if the input isn't null?
			if(input != null){
				input.close();
			}
		} catch (IOException e) {
		}
		
		try {
			// Check if the output isn't null?
			if(output != null){
				output.close();
			}
		} catch (IOException e) {
		}		
		
		// Check if connection isn't null ?
		if(connection != null){
			// Disconnect
			connection.disconnect();
		}
	}
	
	public final boolean getFailed(){
		return failed;
	}
	
	public final boolean getSucceeded(){
		return succeeded;
	}
}
