/*
 * Supplies French text for the France locale under the base name LabelsBundle;
 * ResourceBundle.getBundle prefers it over the plain French bundle and sets that bundle as its
 * parent, so a key missing here falls back there. Every key here also exists there with identical
 * text, so this table answers those lookups itself.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_fr_FR extends ListResourceBundle {

	/**
	 * Rows are key/text pairs read into the bundle's lookup map on first use; markers such as
	 * '<filename>' come back verbatim for the caller to replace.
	 */
	static final Object[][] contents = {
			// LOCALIZE THIS
			{"filename", "Nom de fichier"},
			{"copy", "Copier"},
			{"download", "Télécharger"},
			{"yes", "Oui"},
			{"yes_to_all", "Oui pour tous"},
			{"no", "Non"},
			{"file_already_exists", "Fichier '<filename>' existe déjà."},
			{"replace_existing_file", "Voulez vous remplacer le fichier existant:"},
			{"last_modified", "Dernière modification:"},
			{"file_exists", "Le fichier existe déjà"},
			{"bytes_retrieved", "Octets reçus:"},
			{"directory_does_not_exist", "Le dossier '<directory>' n'existe pas."},
			{"downloading", "En téléchargement"},
			{"file_not_found", "Le fichier '<filename>' est introuvable"},
			{"error_occurred_during_download", "Erreur survenue durant le téléchargement du fichier '<filename>'"},
			{"permission", "Permission '<filename>'."},
			{"error_occurred", "Erreur survenue pour le fichier '<filename>'."},
			{"message", "Message"},
			{"of", "sur"},
			{"file", "Fichier:"},
			{"files", "Fichiers:"},
			{"progress", "Avancement:"},
			{"cancel", "Annuler"},
			{"size", "Taille:"},
			{"status", "Statut:"},
			{"download_completed", "Transfert terminé."},
			{"home_directory", "Home"},
			{"create_new_folder", "Crée un nouveau dossier"},
			{"choose_folder", "Choisir un dossier"},
			{"ok", "OK"},
			{"enter_folder_name", "Entrez le nom du dossier"},
			{"folder_already_exists", "Dossier existe déjà"},
			{"folder_could_not_be_created", "Dossier n'a pas pu être créé"},
			{"save_in", "Enregistrer dans"}
	};	
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public Object[][] getContents() {
        return contents;
    }
}
