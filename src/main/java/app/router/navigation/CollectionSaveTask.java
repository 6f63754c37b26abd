/*
 * Wraps one of two deferred jobs as a no-argument function, chosen by kind, which is fixed by the
 * constructor used. Kind 0 clears the navigator's pending flag and calls navigate again with the
 * stored context, fragment, request code and callback. Kind 1 saves a collection from an edit
 * dialog: it updates the dialog's existing collection or creates a new one, with the colour
 * written as a hex string, then posts a follow-up task to the dialog's activity. The shared fields
 * first, second and third hold different types per kind, so every cast in run depends on kind
 * matching the constructor.
 */
package app.router.navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.annotation.CollectionEditDialog;

import app.annotation.ExportToDownloadsTask;

import app.dispatch.DispatchTask;

import app.result.ResultExtensionsKt;

import com.therouter.router.interceptor.NavigationCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import repository.CollectionRepository;

import routing.RouteNavigator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import zone.xinzhi.app.model.collection.edit.CollectionCreateBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.model.cos.UploadTokenBean;

public final class CollectionSaveTask extends LambdaBase implements Function0 {
   /**
    * Any value other than 0 takes the collection-save branch; only the constructors set it, to 0
    * or 1.
    */
   public final int kind;
   public final Object receiver;
   /**
    * Holds the ARGB colour for kind 1 and the request code for kind 0.
    */
   public final int code;
   public final Object first;
   public final Object second;
   public final Object third;

   public CollectionSaveTask(int color, String title, String desc, UploadTokenBean token, CollectionEditDialog dialog) {
      super(0);
      this.kind = 1;
      this.receiver = dialog;
      this.code = color;
      this.first = title;
      this.second = desc;
      this.third = token;
   }

   public CollectionSaveTask(RouteNavigator navigator, Context context, Fragment fragment, int requestCode, NavigationCallback callback) {
      super(0);
      this.kind = 0;
      this.receiver = navigator;
      this.first = context;
      this.second = fragment;
      this.code = requestCode;
      this.third = callback;
   }

   // Kind 0 resumes a navigation, kind 1 saves an edited or new collection
   public final void run() {
      switch (this.kind) {
         case 0: {
            RouteNavigator navigator = (RouteNavigator) this.receiver;
            // The flag is cleared before navigate is called, so that call finds the navigator no
            // longer marked pending.
            navigator.pending = false;
            navigator.navigate((Context) this.first, (Fragment) this.second, this.code, (NavigationCallback) this.third);
            return;
         }
         default: {
            CollectionEditDialog dialog = (CollectionEditDialog) this.receiver;
            MiniCollectionBean collection = dialog.collection;
            // The update path needs both an existing collection and expandOnShow. Otherwise a new
            // collection is created, even when the dialog holds one.
            if (collection != null && dialog.expandOnShow) {
               Intrinsics.checkNotNull(collection);
               // The mask drops the alpha byte and %06X zero-pads to six upper-case hex digits.
               // For example, 0xFF3366CC becomes "#3366CC", and 0xFF0000FF becomes "#0000FF".
               String color = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(this.code & 0xffffff)}, 1));
               String id = collection.getId();
               String title = (String) this.first;
               String desc = (String) this.second;
               UploadTokenBean token = (UploadTokenBean) this.third;
               String uri = token.getUri();
               // The update result is unwrapped against the dialog's activity and may be null; it
               // is handed to the follow-up task as it is.
               Boolean updated = (Boolean) ResultExtensionsKt.unwrapOnActivity(
                     CollectionRepository.updateCollection(id, title, desc, color, uri), dialog.getActivity());
               // The in-memory collection takes the same colour and cover that were sent, so the
               // dialog's bean matches the saved values.
               collection.setMainColor(color);
               collection.setCoverImg(token.getUri());
               ResultExtensionsKt.runOnFragmentActivity(dialog, new ExportToDownloadsTask(dialog, updated, title, collection, desc, 1));
            } else {
               String title = (String) this.first;
               String desc = (String) this.second;
               String uri = ((UploadTokenBean) this.third).getUri();
               Intrinsics.checkNotNullParameter(title, "title");
               Intrinsics.checkNotNullParameter(desc, "desc");
               Intrinsics.checkNotNullParameter(uri, "coverUri");
               // The create call is converted to a result and unwrapped. The follow-up task runs
               // only when that gives a non-null string.
               if ((String) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toResult(CollectionRepository.service()
                     .create(new CollectionCreateBean(title, desc, uri,
                     String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(this.code & 0xffffff)}, 1))))),
                     dialog.getActivity()) != null) {
                  ResultExtensionsKt.runOnFragmentActivity(dialog, new DispatchTask(title, 12, dialog));
               }
            }
            return;
         }
      }
   }

   @Override
   public final Object invoke() {
      // Both kinds run the same body and return Unit, so the split here changes nothing.
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            run();
            return unit;
         default:
            run();
            return unit;
      }
   }
}
