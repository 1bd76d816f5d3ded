/*
 * Decides whether a document or poll attachment is of a given type by a case-insensitive substring
 * test on its file text.
 */
package com.lordaza.utils;

import com.lordaza.networkResponce.DDMDocumentResponse;
import com.lordaza.networkResponce.VotingListResponse;

/**
 * The app's own check whether an item's file has an extension: its file name or URL, ignoring
 * case, holds the extension.
 */
public final class FileExtension {

    public static boolean matches(DDMDocumentResponse.DDMList item, String extension) {
        return has(item.getDucumentFile(), extension);
    }

    public static boolean matches(VotingListResponse.Voting item, String extension) {
        return has(item.getPollAttachment(), extension);
    }

    /**
     * A null file gives false; "Report.PDF" matches "pdf", and so would any name with "pdf"
     * anywhere in it.
     */
    private static boolean has(String file, String extension) {
        return file != null && file.toLowerCase().contains(extension.toLowerCase());
    }
}
