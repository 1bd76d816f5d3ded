/*
 * Extends CommonResponse with one list of document entries read from the list key. Every entry
 * field is a String handed back as sent, and an absent list makes getList return null.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The documents of one folder.
 */
public class DDMDocumentResponse extends CommonResponse {
    @SerializedName("list")
    private List<DDMList> list;

    public List<DDMList> getList() {
        return list;
    }

    /**
     * One document; ducument_file is its file or link.
     */
    public static class DDMList implements Serializable {
        @SerializedName("ddm_document_id")
        private String ddmDocumentId;
        /**
         * The keys spell ducument and uploade, and the annotation strings must match them exactly
         * even if the fields are renamed.
         */
        @SerializedName("ducument_title")
        private String ducumentTitle;
        @SerializedName("ducument_description")
        private String ducumentDescription;
        @SerializedName("uploade_date")
        private String uploadeDate;
        /**
         * type is kept as text, and nothing here interprets its values.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("ducument_file")
        private String ducumentFile;

        public String getDdmDocumentId() {
            return ddmDocumentId;
        }

        public String getDucumentTitle() {
            return ducumentTitle;
        }

        public String getDucumentDescription() {
            return ducumentDescription;
        }

        public String getUploadeDate() {
            return uploadeDate;
        }

        public String getType() {
            return type;
        }

        public String getDucumentFile() {
            return ducumentFile;
        }
    }
}
