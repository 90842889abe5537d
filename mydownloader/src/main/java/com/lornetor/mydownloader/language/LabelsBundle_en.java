/*
 * Provides English display strings for the en locale as a ListResourceBundle keyed by short
 * identifiers. ResourceBundle.getBundle picks it for English locales when no closer match exists,
 * and it chains to the base LabelsBundle as parent for any key missing here.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_en extends ListResourceBundle {

	/**
	 * Same keys and values as the base bundle except choose_folder, which reads 'Choose folder'
	 * with a lowercase f.
	 */
	static final Object[][] contents = { { "filename", "File name" },
			{ "copy", "Copy" }, { "download", "Download" }, { "yes", "Yes" },
			{ "yes_to_all", "Yes to all" }, { "no", "No" },
			{ "file_already_exists", "File '<filename>' already exists." },
			{ "replace_existing_file",
					"Do you want to replace the existing file:" },
			{ "last_modified", "Last modified:" },
			{ "file_exists", "File already exists" },
			{ "bytes_retrieved", "Bytes retrieved:" },
			{ "directory_does_not_exist",
					"Directory '<directory>' does not exist." },
			{ "downloading", "Downloading" },
			{ "file_not_found", "File '<filename>' cannot be found" },
			{ "error_occurred_during_download",
					"Error occurred during download of file '<filename>'" },
			{ "permission", "Permission '<filename>'." },
			{ "error_occurred", "Error occurred with file '<filename>'." },
			{ "message", "message" }, { "of", "of" }, { "file", "File:" },
			{ "files", "Files:" }, { "progress", "Progress:" },
			{ "cancel", "Cancel" }, { "size", "Size:" },
			{ "status", "Status:" }, { "download_completed",
					"Download completed." }, { "home_directory",
					"Home directory" }, { "create_new_folder",
					"Create new folder" }, { "choose_folder", "Choose folder" },
			{ "ok", "OK" }, { "enter_folder_name", "Enter folder name" },
			{ "folder_already_exists", "Folder already exists" },
			{ "folder_could_not_be_created", "Folder could not be created" },
			{ "save_in", "Save in" } };

	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself; ListResourceBundle reads it once, on the first
		// lookup, to build its key table.
		return contents;
	}

}
