// Stand-in for com.tencent.cos.xml.listener.CosXmlProgressListener (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.listener;

/** Upload progress in bytes sent so far and bytes in total. */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
