/*
 * Supplies the same German text as the language-only German bundle, tied to the Germany locale.
 * For de_DE, ResourceBundle.getBundle tries this class first, so each key here shadows the same
 * key in the de bundle. Keys absent here would fall through to that parent.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_de_DE extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		// Hands the static table straight to ListResourceBundle, which builds its lookup map from
		// it once, on first use.
		return contents;
	}
	
	/**
	 * Each row is a key followed by its value. Placeholder tokens such as '<directory>' come back
	 * unchanged.
	 */
	static final Object[][] contents = { 
			{ "filename", "Dateiname" }, { "copy", "Kopieren" }, { "download", "Download" },
			{ "yes", "Ja" }, { "yes_to_all", "Ja für alle" }, { "no", "Nein" },
			{ "file_already_exists", "Datei '<filename>' exisiert bereits." },
			{ "replace_existing_file", "Wollen Sie die existierende Datei ersetzen:" },
			{ "last_modified", "Zuletzt geändert:" }, { "file_exists", "Datei existiert bereits" },
			{ "bytes_retrieved", "Bytes erhalten:" },
			{ "directory_does_not_exist", "Verzeichnis '<directory>' existiert nicht." },
			{ "downloading", "Lade" }, { "file_not_found", "Datei '<filename>' kann nicht gefunden werden" },
			{ "error_occurred_during_download", "Ein Fehler trat beim Download auf '<filename>'" },
			{ "permission", "Berechtigung '<filename>'." },
			{ "error_occurred", "Fehler in dieser Datei '<filename>'." }, { "message", "Nachricht" },
			{ "of", "von"}, { "file", "Datei:"}, { "files", "Dateien:" },
			{ "progress", "Fortschritt:" }, {"cancel", "Abbrechen" }, {"size", "Grösse:"},
			{"status", "Status:"}, {"download_completed", "Download vollständig."}, {"home_directory", "Home"},
			{"create_new_folder", "Neuen Ordner erstellen"}, {"choose_folder", "Wählen Sie Ordner"}, {"ok", "OK"},
			{"enter_folder_name", "Geben Sie Ordnernamen"}, {"folder_already_exists", "Ordner ist bereits vorhanden"},
			{"folder_could_not_be_created", "Ordner konnte nicht erstellt werden"}, 
			{"save_in", "Speichern in"}
		};

}
