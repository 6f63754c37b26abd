package annotation.first.callbacks;

import app.net.api.AnnotationApi;
import app.network.MainApiClient;
import app.ui.ToastHelper;
import kotlin.jvm.functions.Function0;

/**
 * Two small functions by kind. INSTANCE (0) creates the AnnotationApi the annotation list uses;
 * DEFAULT (1) tells the user an export came back without a file.
 */
public final class PresenterFactory implements Function0<Object> {
    public static final PresenterFactory INSTANCE = new PresenterFactory(0);
    public static final PresenterFactory DEFAULT = new PresenterFactory(1);

    public final int kind;

    public PresenterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return MainApiClient.api.create(AnnotationApi.class);
        }
        ToastHelper.showErrorText("导出失败：服务器没有返回文件");
        return kotlin.Unit.INSTANCE;
    }
}
