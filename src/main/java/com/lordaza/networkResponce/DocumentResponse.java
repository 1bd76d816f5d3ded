/*
 * Extends CommonResponse with one list of Document entries read from the list key.
 * DDMDocumentResponse reads the same key but with different entry fields. Every field here is a
 * String returned as sent.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's documents and those shared with the user.
 */
public class DocumentResponse extends CommonResponse {
    @SerializedName("list")
    private List<Document> list;

    public List<Document> getList() {
        return list;
    }

    /**
     * One document; ducument_file is its URL.
     */
    public static class Document implements Serializable {
        @SerializedName("document_id")
        private String documentId;
        /**
         * The keys ducument_name, ducument_description and uploade_date are read only by exactly
         * these spellings. ducument_name also differs from DDMList's ducument_title.
         */
        @SerializedName("ducument_name")
        private String ducumentName;
        @SerializedName("ducument_description")
        private String ducumentDescription;
        @SerializedName("uploade_date")
        private String uploadeDate;
        /**
         * shareWith, type and userId are kept as text, and nothing here interprets or checks them.
         */
        @SerializedName("share_with")
        private String shareWith;
        @SerializedName("type")
        private String type;
        @SerializedName("user_id")
        private String userId;
        /**
         * Held as a plain String; no URL is checked or built here.
         */
        @SerializedName("ducument_file")
        private String ducumentFile;

        public String getDocumentId() {
            return documentId;
        }

        public String getDucumentName() {
            return ducumentName;
        }

        public String getDucumentDescription() {
            return ducumentDescription;
        }

        public String getUploadeDate() {
            return uploadeDate;
        }

        public String getShareWith() {
            return shareWith;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getDucumentFile() {
            return ducumentFile;
        }
    }
}
