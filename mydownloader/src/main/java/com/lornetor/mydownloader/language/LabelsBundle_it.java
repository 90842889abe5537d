/*
 * Supplies the Italian text for the downloader's labels and messages as a ListResourceBundle.
 * ResourceBundle.getBundle with the LabelsBundle base name picks this class for an Italian locale
 * that has no country-specific bundle, then answers getString by key from the pairs below. Values
 * keep tokens such as '<filename>' and '<directory>' exactly as written, and nothing here fills
 * them in.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_it extends ListResourceBundle {

    /**
     * Each row is a key followed by its text. ListResourceBundle loads the rows into a map the
     * first time any key is looked up, so every key must be a String and neither side may be null.
     */
    static final Object[][] contents = {
        {"filename", "Nome File"},
        {"copy", "Copia"},
        {"download", "Download"},
        {"yes", "Si"},
        {"yes_to_all", "Si per tutt"},
        {"no", "No"},
        {"file_already_exists", "Il file '<filename>' è già presente."},
        {"replace_existing_file", "Desideri sostituire il file esistente:"},
        {"last_modified", "Ultima modifica:"},
        {"file_exists", "Il file è già presente"},
        {"bytes_retrieved", "Byte ricevuti:"},
        {"directory_does_not_exist", "La cartella '<directory>' non esiste."},
        {"downloading", "Download in corso"},
        {"file_not_found", "Il file '<filename>' non può essere trovato"},
        {"error_occurred_during_download", "Si è verificato un errore durante il download del file '<filename>'"},
        {"permission", "Permessi '<filename>'."},
        {"error_occurred", "Si è verificato un errore con il file '<filename>'."},
        {"message", "Messaggio"},
        {"of", "di"},
        {"file", "File:"},
        {"files", "Files:"},
        {"progress", "Progresso:"},
        {"cancel", "Cancella"},
        {"size", "Dimensione:"},
        {"status", "Stato:"},
        {"download_completed", "Download completato."},
        // FolderChooser
        {"home_directory", "Principale"},
        {"create_new_folder", "Crea nuova cartella"},
        {"choose_folder", "Scegli cartella"},
        {"ok", "OK"},
        {"enter_folder_name", "Inserisci il nome della cartella"},
        {"folder_already_exists", "Cartella esiste già"},
        {"folder_could_not_be_created", "Cartella potrebbe non essere creato"},        
        {"save_in", "Salva in"},
    };

    /**
     * Returns the shared static table itself, not a copy.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
