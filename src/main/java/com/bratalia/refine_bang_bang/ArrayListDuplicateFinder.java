package com.bratalia.refine_bang_bang;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Matches only on the last name component, as exact, case-sensitive strings. "a.jpg" in any folder
 * of recomm_path matches a DocumentFile named "a.jpg", but not one named "A.jpg".
 */
public class ArrayListDuplicateFinder {

    /**
     * Identifies {@link DocumentFile}s whose names match the name of a file in `recomm_path`.
     *
     * The method creates a mapping between file names and their corresponding `File` objects in the `recomm_path` list, then
     * uses this mapping to check if each DocumentFile has a matching `recomm_path` file.
     *
     * @param recomm_path The list of files to compare with.
     * @param documentFile The list of DocumentFiles to check for potential duplicates.
     * @return An ArrayList of duplicate DocumentFiles.
     */
    public ArrayList<DocumentFile> findDuplicatesById(List<File> recomm_path, List<DocumentFile> documentFile) {
        // Create a map to store File objects keyed by their file names
        Map<String, File> idToFileMap = new HashMap<>();

        // Prepare a list to collect DocumentFiles that are duplicates
        ArrayList<DocumentFile> duplicates = new ArrayList<>();

        // Populate the map with file names
        for (File file : recomm_path) {
            String id = file.getName();
            // Two Files with the same name in different folders share one key, and the later one
            // replaces the earlier. That is harmless because only the keys are ever read.
            idToFileMap.put(id, file);
        }

        // Check each DocumentFile to see if it's a duplicate of any recomm_path
        for (DocumentFile file : documentFile) {
            // Every DocumentFile with a matching name is added, so two entries both named "a.jpg"
            // give two results. Output keeps the order of documentFile.
            String id = file.getName();

            // If the name exists in recomm_path, we consider it a potential duplicate
            if (idToFileMap.containsKey(id)) {

                // Add the duplicate DocumentFile to the list
                duplicates.add(file);
            }
        }

        // Empty inputs give an empty list, never null.
        return duplicates;
    }
}
