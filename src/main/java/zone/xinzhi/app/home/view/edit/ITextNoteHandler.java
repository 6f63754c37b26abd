/*
 * Callbacks for a text note flow: success after an edit, with the resulting content; success after
 * a create; and handing card content to a JS client.
 */
package zone.xinzhi.app.home.view.edit;

import androidx.annotation.Keep;

import java.util.List;

import zone.xinzhi.app.home.data.edit.IdeaBean;
import zone.xinzhi.app.model.common.content.ContentBean;

@Keep
public interface ITextNoteHandler {

     void onEditNoteSuccess(TextNoteParams params, ContentBean contentBean);

     void onCreateNoteSuccess(TextNoteParams params);

     void callJsClient(TextNoteParams params, List<IdeaBean> cardContent);
}
