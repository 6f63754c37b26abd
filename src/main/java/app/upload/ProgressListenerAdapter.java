/*
 * Each onProgress call forwards both byte counts, boxed as Long, to target without filtering;
 * CosUploader attaches one only when a progress callback exists.
 */
package app.upload;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

import kotlin.jvm.functions.Function2;

// 包装函数，将 CosXmlProgressListener 的进度转发给 (Long, Long) 函数
public final class ProgressListenerAdapter implements CosXmlProgressListener {
    public final Function2 target;

    public ProgressListenerAdapter(Function2 target) {
        this.target = target;
    }

    @Override public final void onProgress(long progress, long total) {
        target.invoke(progress, total);
    }
}
