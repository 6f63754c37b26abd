/*
 * Declares the note-writing endpoints as Retrofit calls. Creating a note and adding an annotation
 * answer only with a Boolean, while an edit returns a ContentBean, so only editing gives the
 * caller content back to show.
 */
package app.note.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.Call;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.home.data.edit.CreateNoteForAnotherReq;
import zone.xinzhi.app.home.data.edit.CreateNoteReq;
import zone.xinzhi.app.home.data.edit.EditNoteReq;
import zone.xinzhi.app.model.common.content.ContentBean;

public interface NoteEditApi {

    @POST("/api/note/create")
    Call<BaseResponse<Boolean>> createNote(@Body CreateNoteReq createNoteReq);

    @PUT("/api/note/edit")
    Call<BaseResponse<ContentBean>> editNote(@Body EditNoteReq editNoteReq);

    @POST("/api/note/detail/annotation")
    Call<BaseResponse<Boolean>> createAnnotation(@Body CreateNoteForAnotherReq createNoteReq);

}
