/*
 * Supplies the same Italian key-to-text table as LabelsBundle_it, but for the Italy locale. For
 * it_IT, getBundle tries this class before LabelsBundle_it. Because both tables hold the same
 * keys, these lookups are answered here, and LabelsBundle_it only serves as the parent in the
 * fallback chain.
 */
package com.lornetor.mydownloader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_it_IT extends ListResourceBundle {
    
    /**
     * Keys match the language-only Italian table one for one. A text changed in only one table
     * therefore reads differently for it and it_IT. A key found in no bundle of the chain makes
     * getString throw MissingResourceException.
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
     * The shared static table is handed back as is, and ListResourceBundle reads it once when it
     * builds its lookup map.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }      
}
