package com.lordaza.network;

import com.lordaza.networkResponce.BillResponse;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.networkResponce.DDMDocumentResponse;
import com.lordaza.networkResponce.DDMTypeResponse;
import com.lordaza.networkResponce.DiscussionResponse;
import com.lordaza.networkResponce.DocumentResponse;
import com.lordaza.networkResponce.EventDetailsDataResponse;
import com.lordaza.networkResponce.EventResponse;
import com.lordaza.networkResponce.MaintenanceDetailsResponse;
import com.lordaza.networkResponce.MaintenanceResponse;
import com.lordaza.networkResponce.MyActivityResponse;
import com.lordaza.networkResponce.MyEventResponse;
import com.lordaza.networkResponce.NoticeBoardResponse;
import com.lordaza.networkResponce.PassResponse;
import com.lordaza.networkResponce.VotingListResponse;
import com.lordaza.networkResponce.WinnerHistoryResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The server's calls. Each sends its tag first, so the server can tell the calls apart.
 */
public interface RestCall {

    @FormUrlEncoded
    @POST("notice_controller.php")
    Observable<NoticeBoardResponse> getNoticeSingle(@Field("tag") String tag, @Field("unit_id") String unitId,
                                                    @Field("user_id") String userId, @Field("floor_id") String floorId,
                                                    @Field("block_id") String blockId, @Field("society_id") String societyId,
                                                    @Field("language_id") String languageId, @Field("notice_board_id") String noticeBoardId);

    @FormUrlEncoded
    @POST("notice_controller.php")
    Observable<NoticeBoardResponse> getNoticeBoard(@Field("tag") String tag, @Field("unit_id") String unitId,
                                                   @Field("user_id") String userId, @Field("floor_id") String floorId,
                                                   @Field("block_id") String blockId, @Field("society_id") String societyId,
                                                   @Field("language_id") String languageId, @Field("filter_type") String filterType,
                                                   @Field("from_date") String fromDate, @Field("to_date") String toDate);

    @FormUrlEncoded
    @POST("poll_controller.php")
    Observable<VotingListResponse> getVotingList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                 @Field("block_id") String blockId, @Field("floor_id") String floorId,
                                                 @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<DocumentResponse> getDocuments(@Field("tag") String tag, @Field("society_id") String societyId,
                                              @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<CommonResponse> deleteDocument(@Field("tag") String tag, @Field("society_id") String societyId,
                                              @Field("user_id") String userId, @Field("document_id") String documentId);

    @Multipart
    @POST("document_controller.php")
    Observable<CommonResponse> addDocument(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                           @Part("user_id") RequestBody userId, @Part("ducument_name") RequestBody title,
                                           @Part("share_with") RequestBody documentType, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("ddm_controller.php")
    Observable<DDMTypeResponse> getDDMTypes(@Field("tag") String tag, @Field("society_id") String societyId,
                                            @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("ddm_controller.php")
    Observable<DDMDocumentResponse> getDDMDocuments(@Field("tag") String tag, @Field("society_id") String societyId,
                                                    @Field("user_id") String userId, @Field("ddm_type_id") String ddmTypeId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<DiscussionResponse> getDiscussion(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId);

    // One action on a post or its author: tag is reportDiscussion, reportUser, blockUnblockUser,
    // deleteDiscussion, muteDiscussion or addComment; value is the action's own value.
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> discussionAction(@Field("tag") String tag, @Field("society_id") String societyId,
                                                @Field("user_id") String userId, @Field("discussion_forum_id") String discussionId,
                                                @Field("value") String value);

    @FormUrlEncoded
    @POST("activity_controller.php")
    Observable<MyActivityResponse> getMyActivity(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("activity_controller.php")
    Observable<CommonResponse> clearMyActivity(@Field("tag") String tag, @Field("society_id") String societyId,
                                               @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("housie_controller.php")
    Observable<WinnerHistoryResponse> getWinnerHistory(@Field("tag") String tag, @Field("society_id") String societyId,
                                                       @Field("user_id") String userId);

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

    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<MyEventResponse> getMyEvents(@Field("tag") String tag, @Field("society_id") String societyId,
                                            @Field("unit_id") String unitId, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<PassResponse> getEventPasses(@Field("tag") String tag, @Field("society_id") String societyId,
                                            @Field("user_id") String userId, @Field("event_attend_id") String eventAttendId);

    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<EventResponse> setAttendList(@Field("tag") String tag, @Field("society_id") String societyId,
                                            @Field("event_id") String eventId, @Field("events_day_id") String eventDayId,
                                            @Field("user_id") String userId, @Field("unit_id") String unitId,
                                            @Field("adult_pass") String adultPass, @Field("adult") String adult,
                                            @Field("child") String child, @Field("guest") String guest,
                                            @Field("notes") String notes, @Field("user_name") String userName,
                                            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<CommonResponse> delAttendList(@Field("tag") String tag, @Field("society_id") String societyId,
                                             @Field("event_id") String eventId, @Field("unit_id") String unitId,
                                             @Field("user_name") String userName, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("guest_event_controller.php")
    Observable<EventResponse> GuestsetAttendList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("event_id") String eventId, @Field("events_day_id") String eventDayId,
                                                 @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                 @Field("adult_pass") String adultPass, @Field("adult") String adult,
                                                 @Field("child") String child, @Field("guest") String guest,
                                                 @Field("notes") String notes, @Field("user_name") String userName,
                                                 @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("guest_event_controller.php")
    Observable<CommonResponse> GuestdelAttendList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                  @Field("event_id") String eventId, @Field("unit_id") String unitId,
                                                  @Field("user_name") String userName, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("bill_controller.php")
    Observable<BillResponse> getBills(@Field("tag") String tag, @Field("society_id") String societyId,
                                      @Field("unit_id") String unitId, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("bill_controller.php")
    Observable<BillResponse> getBillListDetails(@Field("tag") String tag, @Field("unit_id") String unitId,
                                                @Field("society_id") String societyId, @Field("user_id") String userId,
                                                @Field("receive_bill_id") String receiveBillId, @Field("bill_master_id") String billMasterId,
                                                @Field("country_id") String countryId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("maintenance_controller.php")
    Observable<MaintenanceResponse> getMaintenanceList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                       @Field("unit_id") String unitId, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("maintenance_controller.php")
    Observable<MaintenanceDetailsResponse> getMaintenanceDetails(@Field("tag") String tag, @Field("unit_id") String unitId,
                                                                 @Field("society_id") String societyId, @Field("maintenance_id") String maintenanceId,
                                                                 @Field("user_id") String userId, @Field("receive_maintenance_id") String receiveMaintenanceId,
                                                                 @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("payment_request_controller.php")
    Observable<CommonResponse> deletePaymentRequest(@Field("tag") String tag, @Field("society_id") String societyId,
                                                    @Field("user_id") String userId, @Field("payment_request_id") String paymentRequestId,
                                                    @Field("language_id") String languageId);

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
}
