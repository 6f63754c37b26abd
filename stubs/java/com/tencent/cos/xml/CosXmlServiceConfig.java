// Stand-in for com.tencent.cos.xml.CosXmlServiceConfig (not served by the registry): only the members this app calls.
package com.tencent.cos.xml;

/**
 * Where uploads go. Objects are PUT to {@code <scheme>://<bucket>.cos.<region>.myqcloud.com/<key>};
 * when the system property {@value #ENDPOINT_PROPERTY} is set (e.g. {@code http://127.0.0.1:8080/cos}),
 * they are PUT to {@code <that URL>/<key>} instead, so a local server can take them.
 */
public class CosXmlServiceConfig {
    public static final String ENDPOINT_PROPERTY = "cos.endpoint";

    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    /** The URL an object with this key in this bucket is uploaded to. */
    public String getObjectUrl(String bucket, String key) {
        String path = encodePath(key == null ? "" : key);
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint != null && !endpoint.isEmpty()) {
            String base = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
            return base + "/" + path;
        }
        return (https ? "https://" : "http://") + bucket + ".cos." + region + ".myqcloud.com/" + path;
    }

    private static String encodePath(String key) {
        String trimmed = key.startsWith("/") ? key.substring(1) : key;
        String[] segments = trimmed.split("/", -1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) {
                out.append('/');
            }
            try {
                out.append(java.net.URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out.toString();
    }

    public static class Builder {
        private String region = "ap-guangzhou";
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
