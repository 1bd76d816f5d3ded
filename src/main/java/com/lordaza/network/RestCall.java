package com.lordaza.network;

import com.lordaza.networkResponce.NoticeBoardResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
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
}
