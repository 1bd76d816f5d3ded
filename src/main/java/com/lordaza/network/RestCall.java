/*
 * Declares the app's server API for Retrofit. Each method is one POST to the controller script
 * named in its path, resolved against the client's base URL, and the tag value selects the action
 * inside that script. Form-encoded methods send plain named fields. Multipart methods are used
 * where a file or image is sent, so each text value must be wrapped in a RequestBody and each file
 * in a MultipartBody.Part. Every method returns an RxJava 1 Observable: nothing is sent until it
 * is subscribed to, each subscription sends the request again, and the caller chooses the threads.
 */
package com.lordaza.network;

import com.lordaza.networkResponce.AccessCardResponse;
import com.lordaza.networkResponce.AssociationReferListResponse;
import com.lordaza.networkResponce.BankAccResponse;
import com.lordaza.networkResponce.BillResponse;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.networkResponce.DDMDocumentResponse;
import com.lordaza.networkResponce.DDMTypeResponse;
import com.lordaza.networkResponce.DiscussionResponse;
import com.lordaza.networkResponce.DocumentResponse;
import com.lordaza.networkResponce.EventDetailsDataResponse;
import com.lordaza.networkResponce.EventResponse;
import com.lordaza.networkResponce.FamilyMemberResponse;
import com.lordaza.networkResponce.GuestLoginResponse;
import com.lordaza.networkResponce.LostFoundResponse;
import com.lordaza.networkResponce.MaintenanceDetailsResponse;
import com.lordaza.networkResponce.MaintenanceResponse;
import com.lordaza.networkResponce.MyActivityResponse;
import com.lordaza.networkResponce.MyEventResponse;
import com.lordaza.networkResponce.NoticeBoardResponse;
import com.lordaza.networkResponce.PassResponse;
import com.lordaza.networkResponce.ProfilePicResponse;
import com.lordaza.networkResponce.ReferListResponce;
import com.lordaza.networkResponce.UploadResponse;
import com.lordaza.networkResponce.VotingListResponse;
import com.lordaza.networkResponce.WinnerHistoryResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import java.util.List;

import rx.Observable;

/**
 * The server's calls. Each sends its tag first, so the server can tell the calls apart.
 */
public interface RestCall {

    /**
     * Fetches one notice by notice_board_id, sending the unit, floor, block, society and language
     * ids too. The reply has the same type as the full board.
     */
    @FormUrlEncoded
    @POST("notice_controller.php")
    Observable<NoticeBoardResponse> getNoticeSingle(@Field("tag") String tag, @Field("unit_id") String unitId,
                                                    @Field("user_id") String userId, @Field("floor_id") String floorId,
                                                    @Field("block_id") String blockId, @Field("society_id") String societyId,
                                                    @Field("language_id") String languageId, @Field("notice_board_id") String noticeBoardId);

    /**
     * Lists notices for the member's unit, floor and block, narrowed by filter_type and a
     * from_date and to_date pair. Retrofit leaves out of the body any field passed as null.
     */
    @FormUrlEncoded
    @POST("notice_controller.php")
    Observable<NoticeBoardResponse> getNoticeBoard(@Field("tag") String tag, @Field("unit_id") String unitId,
                                                   @Field("user_id") String userId, @Field("floor_id") String floorId,
                                                   @Field("block_id") String blockId, @Field("society_id") String societyId,
                                                   @Field("language_id") String languageId, @Field("filter_type") String filterType,
                                                   @Field("from_date") String fromDate, @Field("to_date") String toDate);

    /**
     * Lists polls for the member. It takes the same location ids as the notice calls, but
     * society_id comes first and floor comes after block, so check the argument order when
     * calling.
     */
    @FormUrlEncoded
    @POST("poll_controller.php")
    Observable<VotingListResponse> getVotingList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                 @Field("block_id") String blockId, @Field("floor_id") String floorId,
                                                 @Field("language_id") String languageId);

    /**
     * Lists the user's documents; only the society and user ids are sent with the tag.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<DocumentResponse> getDocuments(@Field("tag") String tag, @Field("society_id") String societyId,
                                              @Field("user_id") String userId);

    /**
     * Deletes one document by document_id and returns only the common status reply.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<CommonResponse> deleteDocument(@Field("tag") String tag, @Field("society_id") String societyId,
                                              @Field("user_id") String userId, @Field("document_id") String documentId);

    /**
     * Uploads a document. The Java names differ from the wire names: title goes out as
     * ducument_name and documentType as share_with. The file part has no name in its annotation,
     * so it must carry its own form name.
     */
    @Multipart
    @POST("document_controller.php")
    Observable<CommonResponse> addDocument(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                           @Part("user_id") RequestBody userId, @Part("ducument_name") RequestBody title,
                                           @Part("share_with") RequestBody documentType, @Part MultipartBody.Part file);

    /**
     * Lists the DDM types of the society; getDDMDocuments below takes one type's ddm_type_id.
     */
    @FormUrlEncoded
    @POST("ddm_controller.php")
    Observable<DDMTypeResponse> getDDMTypes(@Field("tag") String tag, @Field("society_id") String societyId,
                                            @Field("user_id") String userId);

    /**
     * Lists the documents of one DDM type, chosen by ddm_type_id.
     */
    @FormUrlEncoded
    @POST("ddm_controller.php")
    Observable<DDMDocumentResponse> getDDMDocuments(@Field("tag") String tag, @Field("society_id") String societyId,
                                                    @Field("user_id") String userId, @Field("ddm_type_id") String ddmTypeId);

    /**
     * Lists discussion posts; getComments returns the same response type.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<DiscussionResponse> getDiscussion(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId);

    /**
     * Fetches one post's comments by discussion_forum_id, parsed into DiscussionResponse like the
     * post list.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<DiscussionResponse> getComments(@Field("tag") String tag, @Field("society_id") String societyId,
                                               @Field("user_id") String userId, @Field("discussion_forum_id") String discussionId);

    // One action on a post or its author: tag is reportDiscussion, reportUser, blockUnblockUser,
    // deleteDiscussion, muteDiscussion or addComment; value is the action's own value.
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> discussionAction(@Field("tag") String tag, @Field("society_id") String societyId,
                                                @Field("user_id") String userId, @Field("discussion_forum_id") String discussionId,
                                                @Field("value") String value);

    /**
     * Lists the user's own activity feed.
     */
    @FormUrlEncoded
    @POST("activity_controller.php")
    Observable<MyActivityResponse> getMyActivity(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId);

    /**
     * Clears the user's activity feed. It posts to the same script with the same ids as
     * getMyActivity, so only the tag tells the two apart.
     */
    @FormUrlEncoded
    @POST("activity_controller.php")
    Observable<CommonResponse> clearMyActivity(@Field("tag") String tag, @Field("society_id") String societyId,
                                               @Field("user_id") String userId);

    /**
     * Lists housie winners. WinnerHistory calls it with the tag getWinnerHistory and shows each
     * winner's name, prize and game date.
     */
    @FormUrlEncoded
    @POST("housie_controller.php")
    Observable<WinnerHistoryResponse> getWinnerHistory(@Field("tag") String tag, @Field("society_id") String societyId,
                                                       @Field("user_id") String userId);

    /**
     * Fetches one event by event_id; user_type, country_id and language_id are sent along with it.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<EventDetailsDataResponse> getEventDetailSingle(@Field("tag") String tag, @Field("society_id") String societyId,
                                                              @Field("unit_id") String unitId, @Field("user_id") String userId,
                                                              @Field("user_type") String userType, @Field("event_id") String eventId,
                                                              @Field("country_id") String countryId, @Field("language_id") String languageId);

    // The upcoming (tag getEventUpcoming) or completed (getEventCompleted) events of the society.
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<EventResponse> getEvents(@Field("tag") String tag, @Field("society_id") String societyId,
                                        @Field("unit_id") String unitId, @Field("user_id") String userId);

    /**
     * Lists the events of the user's unit, parsed as MyEventResponse rather than EventResponse.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<MyEventResponse> getMyEvents(@Field("tag") String tag, @Field("society_id") String societyId,
                                            @Field("unit_id") String unitId, @Field("user_id") String userId);

    /**
     * Fetches the passes for one attendance record, keyed by event_attend_id rather than by event.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<PassResponse> getEventPasses(@Field("tag") String tag, @Field("society_id") String societyId,
                                            @Field("user_id") String userId, @Field("event_attend_id") String eventAttendId);

    /**
     * Registers attendance for one event day. adult_pass, adult, child and guest are strings, so
     * the caller must turn counts into text. The reply is an EventResponse, not a CommonResponse.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<EventResponse> setAttendList(@Field("tag") String tag, @Field("society_id") String societyId,
                                            @Field("event_id") String eventId, @Field("events_day_id") String eventDayId,
                                            @Field("user_id") String userId, @Field("unit_id") String unitId,
                                            @Field("adult_pass") String adultPass, @Field("adult") String adult,
                                            @Field("child") String child, @Field("guest") String guest,
                                            @Field("notes") String notes, @Field("user_name") String userName,
                                            @Field("language_id") String languageId);

    /**
     * Cancels the unit's attendance for an event. Unlike setAttendList, it takes no day or user
     * id, only the event, the unit and user_name.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<CommonResponse> delAttendList(@Field("tag") String tag, @Field("society_id") String societyId,
                                             @Field("event_id") String eventId, @Field("unit_id") String unitId,
                                             @Field("user_name") String userName, @Field("language_id") String languageId);

    /**
     * Same fields in the same order as setAttendList, but posted to guest_event_controller.php.
     */
    @FormUrlEncoded
    @POST("guest_event_controller.php")
    Observable<EventResponse> GuestsetAttendList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("event_id") String eventId, @Field("events_day_id") String eventDayId,
                                                 @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                 @Field("adult_pass") String adultPass, @Field("adult") String adult,
                                                 @Field("child") String child, @Field("guest") String guest,
                                                 @Field("notes") String notes, @Field("user_name") String userName,
                                                 @Field("language_id") String languageId);

    /**
     * Same fields as delAttendList, posted to the guest event script.
     */
    @FormUrlEncoded
    @POST("guest_event_controller.php")
    Observable<CommonResponse> GuestdelAttendList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                  @Field("event_id") String eventId, @Field("unit_id") String unitId,
                                                  @Field("user_name") String userName, @Field("language_id") String languageId);

    /**
     * Lists the unit's bills.
     */
    @FormUrlEncoded
    @POST("bill_controller.php")
    Observable<BillResponse> getBills(@Field("tag") String tag, @Field("society_id") String societyId,
                                      @Field("unit_id") String unitId, @Field("user_id") String userId);

    /**
     * Fetches one bill by receive_bill_id and bill_master_id, with country and language ids.
     * unit_id comes before society_id here, unlike getBills, so check the argument order.
     */
    @FormUrlEncoded
    @POST("bill_controller.php")
    Observable<BillResponse> getBillListDetails(@Field("tag") String tag, @Field("unit_id") String unitId,
                                                @Field("society_id") String societyId, @Field("user_id") String userId,
                                                @Field("receive_bill_id") String receiveBillId, @Field("bill_master_id") String billMasterId,
                                                @Field("country_id") String countryId, @Field("language_id") String languageId);

    /**
     * Lists the unit's maintenance charges.
     */
    @FormUrlEncoded
    @POST("maintenance_controller.php")
    Observable<MaintenanceResponse> getMaintenanceList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                       @Field("unit_id") String unitId, @Field("user_id") String userId);

    /**
     * Fetches one maintenance entry. unit_id comes first again, and user_id sits between
     * maintenance_id and receive_maintenance_id.
     */
    @FormUrlEncoded
    @POST("maintenance_controller.php")
    Observable<MaintenanceDetailsResponse> getMaintenanceDetails(@Field("tag") String tag, @Field("unit_id") String unitId,
                                                                 @Field("society_id") String societyId, @Field("maintenance_id") String maintenanceId,
                                                                 @Field("user_id") String userId, @Field("receive_maintenance_id") String receiveMaintenanceId,
                                                                 @Field("language_id") String languageId);

    /**
     * Deletes a payment request by payment_request_id.
     */
    @FormUrlEncoded
    @POST("payment_request_controller.php")
    Observable<CommonResponse> deletePaymentRequest(@Field("tag") String tag, @Field("society_id") String societyId,
                                                    @Field("user_id") String userId, @Field("payment_request_id") String paymentRequestId,
                                                    @Field("language_id") String languageId);

    /**
     * Records a payment made outside the app as one RequestBody per field, in exactly this order,
     * plus a payment photo part. It carries maintenance, bill, penalty and balance sheet ids
     * together with flg_request_type. Retrofit leaves out any part passed as null.
     */
    @Multipart
    @POST("payment_request_controller.php")
    Observable<CommonResponse> addAlreadyPaidPayment(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                                     @Part("unit_id") RequestBody unitId, @Part("user_id") RequestBody userId,
                                                     @Part("user_name") RequestBody userName, @Part("user_type") RequestBody userType,
                                                     @Part("paid_for") RequestBody paidFor, @Part("transaction_amount") RequestBody transactionAmount,
                                                     @Part("transaction_date") RequestBody transactionDate, @Part("transaction_type") RequestBody transactionType,
                                                     @Part("transaction_remark") RequestBody transactionRemark, @Part("flg_request_type") RequestBody requestType,
                                                     @Part("maintenance_id") RequestBody maintenanceId, @Part("receive_maintenance_id") RequestBody receiveMaintenanceId,
                                                     @Part("bill_master_id") RequestBody billMasterId, @Part("receive_bill_id") RequestBody receiveBillId,
                                                     @Part("penalty_id") RequestBody penaltyId, @Part("balance_sheet_id") RequestBody balanceSheetId,
                                                     @Part("bank_name") RequestBody bankName, @Part("cheque_no") RequestBody chequeNo,
                                                     @Part MultipartBody.Part paymentPhoto);

    /**
     * Lists the family members of the unit.
     */
    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<FamilyMemberResponse> getFamilyMembers(@Field("tag") String tag, @Field("society_id") String societyId,
                                                      @Field("unit_id") String unitId, @Field("user_id") String userId);

    /**
     * Removes one member by member_id; no user_id is sent.
     */
    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<CommonResponse> removeFamilyMember(@Field("tag") String tag, @Field("society_id") String societyId,
                                                  @Field("member_id") String memberId, @Field("unit_id") String unitId,
                                                  @Field("language_id") String languageId);

    /**
     * Adds a family member as multipart. The caller's registered user id goes out as parent_id,
     * and create_login is sent along with user_mobile and country_code. Passing a null profilePic
     * sends no photo part.
     */
    @Multipart
    @POST("family_controller.php")
    Observable<CommonResponse> addNewFamilyMember(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                                  @Part("unit_id") RequestBody unitId, @Part("floor_id") RequestBody floorId,
                                                  @Part("block_id") RequestBody blockId, @Part("user_id") RequestBody userId,
                                                  @Part("member_first_name") RequestBody firstName, @Part("member_last_name") RequestBody lastName,
                                                  @Part("member_date_of_birth") RequestBody dateOfBirth, @Part("member_relation_name") RequestBody relation,
                                                  @Part("create_login") RequestBody createLogin, @Part("user_mobile") RequestBody mobile,
                                                  @Part("parent_id") RequestBody registeredUserId, @Part("country_code") RequestBody countryCode,
                                                  @Part("member_sub") RequestBody memberSub, @Part("gender") RequestBody gender,
                                                  @Part MultipartBody.Part profilePic, @Part("language_id") RequestBody languageId);

    /**
     * Same parts in the same order as addNewFamilyMember and the same script, so only the tag
     * marks the request as an update.
     */
    @Multipart
    @POST("family_controller.php")
    Observable<CommonResponse> updateFamilyMember(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                                  @Part("unit_id") RequestBody unitId, @Part("floor_id") RequestBody floorId,
                                                  @Part("block_id") RequestBody blockId, @Part("user_id") RequestBody userId,
                                                  @Part("member_first_name") RequestBody firstName, @Part("member_last_name") RequestBody lastName,
                                                  @Part("member_date_of_birth") RequestBody dateOfBirth, @Part("member_relation_name") RequestBody relation,
                                                  @Part("create_login") RequestBody createLogin, @Part("user_mobile") RequestBody mobile,
                                                  @Part("parent_id") RequestBody registeredUserId, @Part("country_code") RequestBody countryCode,
                                                  @Part("member_sub") RequestBody memberSub, @Part("gender") RequestBody gender,
                                                  @Part MultipartBody.Part profilePic, @Part("language_id") RequestBody languageId);

    /**
     * Removes a profile picture: the current picture value goes as user_profile_pic, user_profile
     * is sent alongside, and the reply is a ProfilePicResponse.
     */
    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<ProfilePicResponse> removeProfilePic(@Field("tag") String tag, @Field("user_profile_pic") String picture,
                                                    @Field("society_id") String societyId, @Field("user_id") String userId,
                                                    @Field("unit_id") String unitId, @Field("user_profile") String userProfile,
                                                    @Field("language_id") String languageId);

    /**
     * Lists the user's access cards.
     */
    @FormUrlEncoded
    @POST("access_card_controller.php")
    Observable<AccessCardResponse> getAccessCards(@Field("tag") String tag, @Field("society_id") String societyId,
                                                  @Field("user_id") String userId);

    /**
     * Adds or edits an access card in one multipart call. Each idProof part carries its own name.
     * Each vehicle list sends every element as a separate part under one bracketed name, such as
     * vehicle_type[], which PHP collects into an array, so build the four lists in the same
     * vehicle order. old_id_proof and old_applicant_photo are sent alongside the new file parts.
     */
    @Multipart
    @POST("access_card_controller.php")
    Observable<CommonResponse> AddEditAccessCard(@Part("tag") RequestBody tag, @Part("society_user_id") RequestBody societyUserId,
                                                 @Part("user_type") RequestBody userType, @Part("member_status") RequestBody memberStatus,
                                                 @Part("visitor_user_id") RequestBody visitorUserId, @Part("society_id") RequestBody societyId,
                                                 @Part("access_card_id") RequestBody accessCardId, @Part("first_name") RequestBody firstName,
                                                 @Part("middle_name") RequestBody middleName, @Part("last_name") RequestBody lastName,
                                                 @Part("emergency_contact_name") RequestBody emergencyContactName,
                                                 @Part("emergency_contact_country_code") RequestBody emergencyCountryCode,
                                                 @Part("emergency_contact_number") RequestBody emergencyContactNumber,
                                                 @Part("personal_email") RequestBody email, @Part List<MultipartBody.Part> idProof,
                                                 @Part("designation") RequestBody designation, @Part("department") RequestBody department,
                                                 @Part("work_location") RequestBody workLocation, @Part("has_vehicle") RequestBody hasVehicle,
                                                 @Part("vehicle_type[]") List<RequestBody> vehicleType, @Part("vehicle_model[]") List<RequestBody> vehicleModel,
                                                 @Part("allotted_parking_no[]") List<RequestBody> allottedParkingNo,
                                                 @Part("vehicle_rto_number[]") List<RequestBody> vehicleRtoNumber,
                                                 @Part("old_id_proof") RequestBody oldIdProof, @Part("old_applicant_photo") RequestBody oldApplicantPhoto,
                                                 @Part MultipartBody.Part applicantPhoto);

    /**
     * Lists the user's bank accounts; BankAccountListActivity calls it with the tag
     * getBankAccounts.
     */
    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<BankAccResponse> getBankAccounts(@Field("tag") String tag, @Field("society_id") String societyId,
                                                @Field("user_id") String userId);

    /**
     * Adds a bank account, with a UPI QR image part and a GST number.
     */
    @Multipart
    @POST("bank_controller.php")
    Observable<CommonResponse> addBank(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                       @Part("user_id") RequestBody userId, @Part("account_holder") RequestBody accountHolder,
                                       @Part("account_number") RequestBody accountNumber, @Part("account_type") RequestBody accountType,
                                       @Part("ifsc_code") RequestBody ifsc, @Part("bank_name") RequestBody bankName,
                                       @Part("bank_branch") RequestBody branch, @Part("swift_code") RequestBody swift,
                                       @Part("other_remark") RequestBody remark, @Part MultipartBody.Part upiQrCode,
                                       @Part("gst_number") RequestBody gstNumber, @Part("language_id") RequestBody languageId);

    /**
     * Updates an account chosen by bank_id. Besides the new QR image part, it sends the previous
     * value as old_upi_qr_code.
     */
    @Multipart
    @POST("bank_controller.php")
    Observable<CommonResponse> updateBank(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                          @Part("user_id") RequestBody userId, @Part("bank_id") RequestBody bankId, @Part("account_holder") RequestBody accountHolder,
                                          @Part("account_number") RequestBody accountNumber, @Part("account_type") RequestBody accountType,
                                          @Part("ifsc_code") RequestBody ifsc, @Part("bank_name") RequestBody bankName,
                                          @Part("bank_branch") RequestBody branch, @Part("swift_code") RequestBody swift,
                                          @Part("other_remark") RequestBody remark, @Part MultipartBody.Part upiQrCode,
                                          @Part("old_upi_qr_code") RequestBody oldUpiQrCode,
                                          @Part("gst_number") RequestBody gstNumber, @Part("language_id") RequestBody languageId);

    /**
     * Posts a lost or found item. type is the same code getLostFound returns, where
     * LostAndFoundFragment reads "1" as lost.
     */
    @Multipart
    @POST("lost_found_controller.php")
    Observable<CommonResponse> addLostFound(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                            @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                            @Part("block_id") RequestBody blockId, @Part("item_name") RequestBody itemName,
                                            @Part("description") RequestBody description, @Part("type") RequestBody type,
                                            @Part("posted_by") RequestBody postedBy, @Part MultipartBody.Part image,
                                            @Part("language_id") RequestBody languageId);

    /**
     * Lists lost and found items; LostAndFoundFragment calls it with the tag getLostFound.
     */
    @FormUrlEncoded
    @POST("lost_found_controller.php")
    Observable<LostFoundResponse> getLostFound(@Field("tag") String tag, @Field("society_id") String societyId,
                                               @Field("user_id") String userId);

    /**
     * Lists referrals made to associations.
     */
    @FormUrlEncoded
    @POST("refer_association_controller.php")
    Observable<AssociationReferListResponse> getReferAssociations(@Field("tag") String tag, @Field("society_id") String societyId,
                                                                  @Field("user_id") String userId);

    /**
     * Adds an association referral. user_id comes before society_id in this call, so count
     * positions carefully on this long line.
     */
    @FormUrlEncoded
    @POST("refer_association_controller.php")
    Observable<CommonResponse> addReferanceAssociation(@Field("tag") String tag, @Field("user_id") String userId, @Field("society_id") String societyId, @Field("association_id") String associationId, @Field("first_name") String firstName, @Field("last_name") String lastName, @Field("email") String email, @Field("country_code") String countryCode, @Field("mobile_no") String mobile, @Field("remarks") String remarks, @Field("language_id") String languageId);

    /**
     * Edits a referral chosen by association_refer_id, which comes right after the tag; the
     * remaining fields follow addReferanceAssociation's order.
     */
    @FormUrlEncoded
    @POST("refer_association_controller.php")
    Observable<CommonResponse> editReferanceAssociation(@Field("tag") String tag, @Field("association_refer_id") String associationReferId, @Field("user_id") String userId, @Field("society_id") String societyId, @Field("association_id") String associationId, @Field("first_name") String firstName, @Field("last_name") String lastName, @Field("email") String email, @Field("country_code") String countryCode, @Field("mobile_no") String mobile, @Field("remarks") String remarks, @Field("language_id") String languageId);

    /**
     * Lists vendor referrals as ReferListResponce.
     */
    @FormUrlEncoded
    @POST("refer_vendor_controller.php")
    Observable<ReferListResponce> getReferVendors(@Field("tag") String tag, @Field("society_id") String societyId,
                                                  @Field("user_id") String userId);

    /**
     * Adds a vendor referral. Here society_id comes before user_id, the reverse of the association
     * calls, and vendor_id sits just before language_id.
     */
    @FormUrlEncoded
    @POST("refer_vendor_controller.php")
    Observable<CommonResponse> addReferance(@Field("tag") String tag, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("refer_vendor_name") String vendorName, @Field("refer_vendor_company") String companyName, @Field("refer_vendor_contact_number") String contact, @Field("refer_vendor_email") String email, @Field("business_category") String category, @Field("remarks") String remarks, @Field("vendor_id") String vendorId, @Field("language_id") String languageId);

    /**
     * Edits a vendor referral chosen by refer_id, which comes after the tag; the rest matches
     * addReferance.
     */
    @FormUrlEncoded
    @POST("refer_vendor_controller.php")
    Observable<CommonResponse> editReferance(@Field("tag") String tag, @Field("refer_id") String referId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("refer_vendor_name") String vendorName, @Field("refer_vendor_company") String companyName, @Field("refer_vendor_contact_number") String contact, @Field("refer_vendor_email") String email, @Field("business_category") String category, @Field("remarks") String remarks, @Field("vendor_id") String vendorId, @Field("language_id") String languageId);

    /**
     * Registers a guest with personal, institute, location and device details. is_firebase is a
     * boolean, which Retrofit sends as the text true or false.
     */
    @FormUrlEncoded
    @POST("guest_controller.php")
    Observable<CommonResponse> guest_registration(@Field("tag") String tag, @Field("society_id") String societyId, @Field("first_name") String firstName, @Field("last_name") String lastName, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("email") String email, @Field("institute_name") String institute, @Field("position") String position, @Field("location") String location, @Field("about_us") String aboutUs, @Field("gender") String gender, @Field("device") String device, @Field("model") String model, @Field("manufacturer") String manufacturer, @Field("app_version") String appVersion, @Field("otp_type") String otpType,
                                                  @Field("is_firebase") boolean isFirebase);

    // The tag comes second in the two OTP calls.
    @FormUrlEncoded
    @POST("guest_controller.php")
    Observable<CommonResponse> get_login(@Field("society_id") String societyId, @Field("tag") String tag,
                                         @Field("country_code") String countryCode, @Field("otp_type") String otpType,
                                         @Field("mobile") String mobile, @Field("is_voice") boolean isVoice,
                                         @Field("language_id") String languageId);

    /**
     * Checks a guest's OTP and returns GuestLoginResponse. It sends the device token, model,
     * manufacturer and app_version with the code, and is_firebase goes out as true or false.
     */
    @FormUrlEncoded
    @POST("guest_controller.php")
    Observable<GuestLoginResponse> verify_guest_otp(@Field("society_id") String societyId, @Field("tag") String tag, @Field("mobile") String mobile, @Field("country_code") String countryCode, @Field("token") String token, @Field("device") String device, @Field("model") String model, @Field("manufacturer") String manufacturer, @Field("app_version") String appVersion, @Field("otp") String otp, @Field("otp_type") String otpType,
                                                    @Field("is_firebase") boolean isFirebase, @Field("language_id") String languageId);

    /**
     * Sets one privacy status. This call and the four below send the same fields in the same
     * order, so only the tag and the status value tell them apart.
     */
    @FormUrlEncoded
    @POST("privacy_controller.php")
    Observable<CommonResponse> changePrivacyVisitor(@Field("tag") String tag, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("status") String status, @Field("language_id") String languageId);

    /**
     * Same eight fields as changePrivacyVisitor.
     */
    @FormUrlEncoded
    @POST("privacy_controller.php")
    Observable<CommonResponse> privaetForGatekeeper(@Field("tag") String tag, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("status") String status, @Field("language_id") String languageId);

    /**
     * Same eight fields; status carries the new SOS alert setting.
     */
    @FormUrlEncoded
    @POST("privacy_controller.php")
    Observable<CommonResponse> updateSOSAlerts(@Field("tag") String tag, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("status") String status, @Field("language_id") String languageId);

    /**
     * Same eight fields as the other privacy calls.
     */
    @FormUrlEncoded
    @POST("privacy_controller.php")
    Observable<CommonResponse> updatePrivacy(@Field("tag") String tag, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("status") String status, @Field("language_id") String languageId);

    /**
     * Same eight fields; the visitor group variant.
     */
    @FormUrlEncoded
    @POST("privacy_controller.php")
    Observable<CommonResponse> changePrivacyVisitorGroup(@Field("tag") String tag, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("status") String status, @Field("language_id") String languageId);

    /**
     * Creates a chat group with a name and an icon part; a null icon part is left out.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> createGroupProfile(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                                  @Part("user_id") RequestBody userId, @Part("group_name") RequestBody groupName,
                                                  @Part MultipartBody.Part groupIcon, @Part("language_id") RequestBody languageId);

    /**
     * Uploads chat files. Each part in the list carries its own name, and no user or unit id is
     * sent.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<UploadResponse> uploadChatFiles(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                               @Part List<MultipartBody.Part> files);
}
