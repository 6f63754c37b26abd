// Stand-in for com.tencent.cos.xml.transfer.TransferConfig (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.transfer;

/** Transfer settings; this stand-in always uploads in one request. */
public class TransferConfig {
    private TransferConfig() {}

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
