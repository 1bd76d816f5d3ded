/*
 * Extends CommonResponse with a list of folder entries under ddm_type_list, each holding an id, a
 * name and an icon String. The list is null when the key is missing.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The folders of the society's documents.
 */
public class DDMTypeResponse extends CommonResponse {
    @SerializedName("ddm_type_list")
    private List<DdmType> ddmTypeList;

    public List<DdmType> getDdmTypeList() {
        return ddmTypeList;
    }

    /**
     * One folder.
     */
    public static class DdmType implements Serializable {
        @SerializedName("ddm_type_id")
        private String ddmTypeId;
        @SerializedName("ddm_name")
        private String ddmName;
        /**
         * Icon value kept as sent; no URL is built from it here.
         */
        @SerializedName("document_icon")
        private String documentIcon;

        public String getDdmTypeId() {
            return ddmTypeId;
        }

        public String getDdmName() {
            return ddmName;
        }

        public String getDocumentIcon() {
            return documentIcon;
        }
    }
}
