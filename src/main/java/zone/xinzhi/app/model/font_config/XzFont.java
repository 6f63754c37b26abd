/*
 * Describes one selectable font: its identity, where to download it from, where it sits on disk,
 * and its current download progress and selection state. The local file path is built from the
 * app's files directory, the id and the font type's extension, and it is computed once in the
 * constructor, so the app context must be set before any XzFont is created. Download state,
 * progress, file and the two selection flags can change after construction; only the constructor
 * values are written to a parcel.
 */
package zone.xinzhi.app.model.font_config;

import I4.ListItem;
import I4.DataItemType;

import app.callback.AppContextNotInitializedException;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

import views.ViewFinder;

import app.network.Hosts;

import java.io.File;

@Keep
public final class XzFont implements ListItem, Parcelable {

  public static final Parcelable.Creator<XzFont> CREATOR = new TypedParcelCreator(24);

  private final String id;
  private final String displayName;
  private DownloadState downloadState;
  private File file;
  private int progress;
  private final String urlPostFix;
  private final XzFontType fontType;
  private final int imgId;
  private final String jsName;
  private boolean isSelected;
  private boolean selectOnReady;

  public XzFont(String id, String displayName, DownloadState downloadState, int progress,
      String urlPostFix, XzFontType fontType, int imgId, String jsName) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(displayName, "displayName");
    Intrinsics.checkNotNullParameter(downloadState, "downloadState");
    Intrinsics.checkNotNullParameter(urlPostFix, "urlPostFix");
    Intrinsics.checkNotNullParameter(fontType, "fontType");
    Intrinsics.checkNotNullParameter(jsName, "jsName");
    this.id = id;
    this.displayName = displayName;
    this.downloadState = downloadState;
    this.progress = progress;
    this.urlPostFix = urlPostFix;
    this.fontType = fontType;
    this.imgId = imgId;
    this.jsName = jsName;
    // Throws AppContextNotInitializedException if the app context is not yet set, because getPath
    // needs it.
    this.file = new File(getPath());
  }

  /**
   * Starts as NotDownload with progress 0. Its null checks run after the delegated constructor, so
   * a null argument is reported there under that constructor's parameter name, for example
   * displayName instead of name.
   */
  public XzFont(String id, String name, String urlPostFix, XzFontType fontType, int imgId, String jsName) {
    this(id, name, DownloadState.NotDownload, 0, urlPostFix, fontType, imgId, jsName);
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(urlPostFix, "urlPostFix");
    Intrinsics.checkNotNullParameter(fontType, "fontType");
    Intrinsics.checkNotNullParameter(jsName, "jsName");
  }

  public static void getFile$annotations() {
  }

  public static void getSelectOnReady$annotations() {
  }

  public static void isSelected$annotations() {
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  @Override
  public DataItemType getDataItemType() {
    return DataItemType.FontFamily;
  }

  public final String getDisplayName() {
    return this.displayName;
  }

  public final DownloadState getDownloadState() {
    return this.downloadState;
  }

  public final File getFile() {
    return this.file;
  }

  public final XzFontType getFontType() {
    return this.fontType;
  }

  public final String getId() {
    return this.id;
  }

  public final int getImgId() {
    return this.imgId;
  }

  public final String getJsName() {
    return this.jsName;
  }

  /**
   * Recomputed on every call from the current app context. For example, id "abc" with type Ttf
   * gives the files directory followed by /fonts/abc.ttf.
   */
  public final String getPath() {
    Context context = ViewFinder.appContext;
    if (context == null) {
      throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
    }
    File filesDir = context.getFilesDir();
    Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
    return filesDir.getAbsolutePath() + "/fonts/" + this.id + "." + this.fontType.getExt();
  }

  public final int getProgress() {
    return this.progress;
  }

  public final boolean getSelectOnReady() {
    return this.selectOnReady;
  }

  /**
   * Appends urlPostFix to the fixed font base address and passes the result through Hosts.resolve
   * before returning it.
   */
  public final String getUrl() {
    return Hosts.resolve("https://assets.example/client/font/" + this.urlPostFix);
  }

  public final String getUrlPostFix() {
    return this.urlPostFix;
  }

  /**
   * The default font is recognised only by this id.
   */
  public final boolean isDefault() {
    return Intrinsics.areEqual(this.id, "def");
  }

  /**
   * These three checks exclude each other, because downloadState is never null (the constructor
   * and setter both reject null) and holds exactly one constant.
   */
  public final boolean isDownloaded() {
    return this.downloadState == DownloadState.Downloaded;
  }

  public final boolean isDownloading() {
    return this.downloadState == DownloadState.Downloading;
  }

  public final boolean isNotDownload() {
    return this.downloadState == DownloadState.NotDownload;
  }

  public final boolean isSelected() {
    return this.isSelected;
  }

  public final void setDownloadState(DownloadState downloadState) {
    Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
    this.downloadState = downloadState;
  }

  /**
   * Replaces the file computed at construction; getPath still returns the computed path, not this
   * file.
   */
  public final void setFile(File file) {
    Intrinsics.checkNotNullParameter(file, "<set-?>");
    this.file = file;
  }

  public final void setProgress(int progress) {
    this.progress = progress;
  }

  public final void setSelectOnReady(boolean selectOnReady) {
    this.selectOnReady = selectOnReady;
  }

  public final void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.id);
    parcel.writeString(this.displayName);
    this.downloadState.writeToParcel(parcel, flags);
    parcel.writeInt(this.progress);
    parcel.writeString(this.urlPostFix);
    this.fontType.writeToParcel(parcel, flags);
    parcel.writeInt(this.imgId);
    parcel.writeString(this.jsName);
  }
}
